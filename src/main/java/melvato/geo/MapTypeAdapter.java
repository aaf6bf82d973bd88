/*
 * Spinner adapter over the fragment's MapTypeEntry list. It shows each entry's name in a 20sp
 * TextView and maps a saved name back to a position.
 */
package melvato.geo;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class MapTypeAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context context;
    ArrayList<MapTypeEntry> entries;

    MapTypeAdapter(Context ctx, ArrayList<MapTypeEntry> e) {
        context = ctx;
        // The list is shared, not copied, so adapter positions match the fragment's mapTypes
        // indexes.
        entries = e;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return entries.size();
    }

    public Object getItem(int index) {
        return entries.get(index);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; only a newly created one gets the text size set.
        TextView r = (TextView) convertView;
        if (r == null) {
            r = new TextView(context);
            r.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        r.setText(entries.get(position).name);
        return r;
    }

    /**
     * Linear search by exact name. An unknown or empty name yields 0, the first entry: a missing
     * preference "" selects "normal".
     */
    public int indexOfName(String name) {
        int i = 0;
        for (MapTypeEntry e : entries) {
            if (e.name.equals(name))
                return i;
            i++;
        }
        return 0;
    }
}
