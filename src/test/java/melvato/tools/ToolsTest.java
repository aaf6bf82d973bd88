/*
 * Robolectric tests for the app's tool classes: MessageDialog buttons, callbacks and restoring
 * after recreation, parcelling GarminSatteliteData, summary formatting in the preference
 * subclasses, and DetailedExceptionParser descriptions. The helpers show and click idle the main
 * looper after each step, so fragment transactions and button handlers have run before the test
 * asserts anything. The results list gathers each value the shared callback reports, in the order
 * the clicks happen.
 */
package melvato.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import melvato.garmin.GarminSatteliteData;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * JUnit builds a new instance for each test, so this list starts empty in every test and holds
     * only that test's callback results.
     */
    final List<Boolean> results = new ArrayList<Boolean>();
    final MessageDialog.ResultCallback callback = new MessageDialog.ResultCallback() {
        @Override
        public void onResult(boolean result) {
            results.add(result);
        }
    };

    static AlertDialog show(Activity activity, MessageDialog dialog) {
        dialog.show(activity.getFragmentManager(), null);
        // Showing a DialogFragment commits a fragment transaction that runs only when the looper
        // is idled, so getDialog would still be null without this step.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) dialog.getDialog();
    }

    static void click(AlertDialog dialog, int button) {
        // The click handler and the dismissal run through the main looper, so it is idled before
        // callers check isShowing or the results.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messageDialogReportsYesNoAndOk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageDialog.Builder builder = new MessageDialog.Builder(activity).setTitle("Delete")
                .setMessage("Sure?").setType(MessageDialog.ButtonType.DLG_YESNO).setCallback(callback);
        AlertDialog dialog = show(activity, builder.build());
        assertEquals("Sure?", shadowOf(dialog).getMessage().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // A second dialog built by the same builder reports its positive button, which adds true
        // after the earlier false.
        click(show(activity, builder.build()), DialogInterface.BUTTON_POSITIVE);

        // The null argument is the title, so only the message "Done" and an OK button are shown.
        MessageDialog.show2(activity, null, "Done", callback);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ok = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("OK", ok.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // A dialog with only OK hides its negative button instead of leaving it out.
        assertEquals(View.GONE, ok.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        click(ok, DialogInterface.BUTTON_POSITIVE);
        // The order matches the clicks: No gives false, Yes gives true, OK gives true.
        assertEquals(List.of(false, true, true), results);
    }

    @Test
    public void messageDialogIsRecreatedWithItsTitleMessageAndButtons() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        MessageDialog.Builder builder = new MessageDialog.Builder(controller.get()).setTitle("Delete")
                .setMessage("Sure?").setType(MessageDialog.ButtonType.DLG_YESNO);
        show(controller.get(), builder.build());
        // Recreating destroys the activity and builds it again, and the fragment manager restores
        // the dialog fragment. The checks below pass only if the title, message and button type
        // come back after that, with no help from the builder.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Delete", shadowOf(dialog).getTitle().toString());
        assertEquals("Sure?", shadowOf(dialog).getMessage().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void garminSatteliteDataIsReadBackFromAParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new GarminSatteliteData(), 0);
        // Writing leaves the position at the end, so it is rewound to read the same bytes back.
        parcel.setDataPosition(0);
        assertTrue(parcel.readParcelable(GarminSatteliteData.class.getClassLoader()) instanceof GarminSatteliteData);
        parcel.recycle();
    }

    @Test
    public void preferenceSummariesAreFormattedWithValue() {
        EditTextPreferenceFixed text = new EditTextPreferenceFixed(RuntimeEnvironment.getApplication(), null);
        text.getEditText().setHint("not set");
        // With no text stored, the summary falls back to the edit field's hint.
        assertEquals("not set", text.getSummary());
        text.setText("30");
        // Once a value is stored but no summary is set, the summary is null rather than the value.
        assertNull(text.getSummary());
        text.setSummary("Every %s s");
        // The summary works as a format string: %s is replaced by the stored text "30".
        assertEquals("Every 30 s", text.getSummary());

        ListPreferenceFixed list = new ListPreferenceFixed(RuntimeEnvironment.getApplication());
        list.setEntries(new CharSequence[] {"Normal", "Satellite"});
        list.setEntryValues(new CharSequence[] {"1", "2"});
        list.setSummary("Map: %s");
        list.setValue("2");
        // The value "2" is at index 1 of the entry values, so %s becomes the entry at the same
        // index, "Satellite", not the raw value.
        assertEquals("Map: Satellite", list.getSummary().toString());
    }

    static Exception nested() {
        // The root cause is created in this method, so its top frame is ToolsTest.nested, a class
        // inside the melvato.tools package given to the parser.
        return new RuntimeException("outer", new IllegalStateException("inner"));
    }

    @Test
    public void exceptionDescriptionNamesRootCauseFrameAndThread() {
        DetailedExceptionParser parser = new DetailedExceptionParser(RuntimeEnvironment.getApplication(),
                List.of("melvato.tools"));
        String desc = parser.getDescription("main", nested());
        // The description names the root cause, not the outer RuntimeException, followed by the
        // chosen frame as class:method:line and the thread name in braces.
        assertTrue(desc, desc.startsWith("IllegalStateException (@melvato.tools.ToolsTest:nested:"));
        assertTrue(desc, desc.endsWith(") {main}"));
        Exception bare = new IllegalArgumentException();
        // With an empty stack trace there is no frame, and with a null thread there is no name, so
        // only the simple class name is left.
        bare.setStackTrace(new StackTraceElement[0]);
        assertEquals("IllegalArgumentException", parser.getDescription(null, bare));
    }
}
