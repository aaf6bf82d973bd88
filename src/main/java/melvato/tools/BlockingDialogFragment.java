package melvato.tools;

import android.app.DialogFragment;
import android.content.DialogInterface;

public class BlockingDialogFragment extends DialogFragment {

	// Lock for synchronization
	Object lock = null;

	//Result of the dialog. It is set by subclass with protected setResult method
	boolean result = false;

	// Function for the lock wake up - when dialog is dismissed
	public void onDismiss(DialogInterface dialog) {
		// Wakes one thread waiting on lock; it does nothing unless lock was set.
		if (lock != null) {
			synchronized (lock) {
				lock.notify();
			}
		}
		super.onDismiss(dialog);
	}


	/**
	 * result stays false unless a subclass calls this.
	 */
	protected void setResult(boolean result) {
		this.result = result;
	}



}
