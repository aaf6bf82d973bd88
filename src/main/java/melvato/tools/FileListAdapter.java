/*
 * Supplies a list view with one row per entry, showing the entry's name and a folder or file icon.
 * It keeps the list it was given, not a copy, so the owner edits that list and calls
 * notifyDataSetChanged to refresh the rows.
 */
package melvato.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import melvato.resources.ResourceIds;

import java.util.ArrayList;

class FileListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<FileEntry> files;

    FileListAdapter(Context context, ArrayList<FileEntry> files) {
        this.context = context;
        inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // Reuses a recycled row when one is passed in and inflates a new row only otherwise. The
        // row layout must contain the text and image views looked up below.
        if(convertView==null)
          vi = inflater.inflate(ResourceIds.Layout.file_list_row, parent, false);

        FileEntry fd = files.get(position);

        TextView text = (TextView) vi.findViewById(ResourceIds.Id.fdrowtext);
        text.setText(fd.name);
        ImageView img = (ImageView) vi.findViewById(ResourceIds.Id.fdrowimage);
        img.setImageResource(fd.directory?ResourceIds.Drawable.ic_folder:ResourceIds.Drawable.ic_file);
        return vi;
    }
}
