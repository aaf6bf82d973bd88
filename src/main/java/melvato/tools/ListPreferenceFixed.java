/*
 * A list preference whose summary can show the chosen entry, and which redraws on a value change
 * on older platform releases too.
 */
package melvato.tools;

import android.content.Context;
import android.os.Build;
import android.preference.ListPreference;
import android.text.TextUtils;
import android.util.AttributeSet;

public class ListPreferenceFixed extends ListPreference
{
    public ListPreferenceFixed(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ListPreferenceFixed(Context context)
    {
        super(context);
    }

    @Override
    public void setValue(String value)
    {
        // From KitKat on, change notification is left to the platform's setValue. Below KitKat,
        // notifyChanged runs only when the new value differs, compared null-safely, so the summary
        // is redrawn.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            super.setValue(value);
        }
        else
        {
            final String oldValue = getValue();
            super.setValue(value);
            if(!TextUtils.equals(value, oldValue))
            {
                notifyChanged();
            }
        }
    }

    @Override
    public CharSequence getSummary()
    {
        // A preference with no summary shows none.
        if(super.getSummary() == null)
            return null;
        String summary = super.getSummary().toString();
        //if summary contains %s, then format it with the current entry or value
        if(summary.contains("%s"))
        {
            // Summary "Mode: %s" gives "Mode: Fast" when the value maps to the entry "Fast". A
            // value with no matching entry is shown as it is, and a null value as "null".
            if(this.getEntry() == null)
                summary = String.format(summary, this.getValue());
            else
                summary = String.format(summary, this.getEntry());
        }

        return summary;
    }
}
