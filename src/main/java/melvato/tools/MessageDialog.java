/*
 * Shows a message in an alert dialog with either an OK button or No and Yes buttons, and reports
 * the choice to an optional callback: false for No, true for Yes or OK. Dialogs are made through
 * Builder or show2. Title, message and button type are saved with the instance state and restored
 * when the system recreates the dialog, but the callback is lost, so a recreated dialog reports to
 * no one.
 */
package melvato.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import melvato.resources.ResourceIds;

public class MessageDialog extends BlockingDialogFragment {
    public interface ResultCallback {
        void onResult(boolean result);
    }

	private String message = null;
	private String title = null;
	private ButtonType type=ButtonType.DLG_OK;
    /**
     * Null when none was given; each button checks it before calling.
     */
    private ResultCallback callback;

    enum ButtonType {
		DLG_OK,
		DLG_YESNO
	}

	public static class Builder {
		String message = null;
		String title = null;
		/**
		 * Stays null unless setType is called; build then copies that null over the DLG_OK
		 * default, and onCreateDialog treats it as OK-only because only DLG_YESNO gives two
		 * buttons.
		 */
		ButtonType type;
		Context context;
		boolean cancelable = false;
        ResultCallback callback;

		public Builder(Context context) {
			super();
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setType(ButtonType type) {
			this.type = type;
			return this;
		}
        public Builder setCallback(ResultCallback callback) {
            this.callback = callback;
            return this;
        }

		public MessageDialog build() {
			return new MessageDialog(this);
		}

	}

	/**
	 * For the system, which recreates a shown dialog with this and hands it its saved state. The
	 * callback is not kept.
	 */
	public MessageDialog() {
	}

	private MessageDialog(Builder builder) {
		this.message = builder.message;
		this.title = builder.title;
        this.callback = builder.callback;
		this.type=builder.type;


	}


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putSerializable("type", type);
    }

    @Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Restores what onSaveInstanceState stored, filling the empty fields of a dialog made by
		// the no-argument constructor.
		if (savedInstanceState != null) {
			title = savedInstanceState.getString("title");
			message = savedInstanceState.getString("message");
			type = (ButtonType) savedInstanceState.getSerializable("type");
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		if(type==ButtonType.DLG_YESNO) {
			builder.setNegativeButton(ResourceIds.Str.no,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Dismisses first, so the callback runs after the dialog's removal has
							// been requested.
							MessageDialog.this.dismiss();
                            if(callback!=null) callback.onResult(false);
                        }
					});
			builder.setPositiveButton(ResourceIds.Str.yes,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							MessageDialog.this.dismiss();
                            if(callback!=null) callback.onResult(true);
						}
					});
		} else {
			builder.setPositiveButton(ResourceIds.Str.ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							MessageDialog.this.dismiss();
                            if(callback!=null) callback.onResult(true);
						}
					});
		}
		if (title != null) {
			builder.setTitle(title);
		}
		if (message != null) {
			builder.setMessage(message);
		}
		return builder.create();
	}

    /**
     * Shows an OK-only dialog whose callback receives true when OK is pressed; a null title,
     * message or callback is left unset.
     */
    public static void show2(Activity activity,String title,String message,ResultCallback callback) {
        MessageDialog.Builder b = new MessageDialog.Builder(activity).setType(ButtonType.DLG_OK);
        if (title != null)
            b.setTitle(title);
        if (message != null)
            b.setMessage(message);
        if (callback!=null)
            b.setCallback(callback);
        MessageDialog dlg = b.build();
        // With a null tag, the fragment cannot be found by tag later.
        dlg.show(activity.getFragmentManager(), null);
    }


}
