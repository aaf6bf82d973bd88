/*
 * Shows the stored text in the preference summary. With no text it shows the edit field's hint;
 * otherwise it uses the declared summary as a format pattern for the text.
 */
package melvato.tools;

import android.content.Context;
import android.preference.EditTextPreference;
import android.text.TextUtils;
import android.util.AttributeSet;

public class EditTextPreferenceFixed extends EditTextPreference
{
    public EditTextPreferenceFixed(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public EditTextPreferenceFixed(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public CharSequence getSummary()
    {
        CharSequence summ = null;

        String text = getText();
        if(TextUtils.isEmpty(text))
        {
            summ = getEditText().getHint();
        }
        else
        {
            // Summary "Server: %s" with text "host1" gives "Server: host1". The summary must be a
            // valid format string, and with no summary set the result is null.
            CharSequence pattern = super.getSummary();
            if(pattern != null)
                summ = String.format(pattern.toString(), text);
        }
        return summ;
    }
}
