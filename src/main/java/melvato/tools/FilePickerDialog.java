/*
 * Lets the user browse the file system from a start directory and pick a file, or, when the OK
 * button is shown, the current directory. Clicking a directory reloads the listing in place;
 * clicking a file or OK passes the absolute path to the listener and closes the dialog. The
 * listing lives in one list shared with the adapter, so loadEntries refills that list and notifies
 * the adapter. With a preference key, each directory shown is stored under that key, and the next
 * opening starts there.
 */
package melvato.tools;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import melvato.resources.ResourceIds;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FilePickerDialog extends BlockingDialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private String title;
    private boolean showOkButton;
    private String currentPath;
    private TextView currentDirView;
    private ListView fileListView;
    private OnPathSelectedListener listener;
    private String selectedPath;
    private FileListAdapter adapter;
    private String prefKey;
    private SharedPreferences preferences;
    /**
     * Shared by reference with the adapter made in onCreateView; loadEntries clears and refills
     * this same list.
     */
    private ArrayList<FileEntry> entries = new ArrayList<FileEntry>();

    public interface OnPathSelectedListener {
        public void onPathSelected(String path);
    }

    /**
     * A null path means external storage, and a null prefKey means the directory is not
     * remembered.
     */
    public static FilePickerDialog newInstance(String title, String prefKey,String path, boolean showOkButton, OnPathSelectedListener listener) {
        FilePickerDialog dlg = new FilePickerDialog();
        dlg.title = title;
        dlg.currentPath = path;
        dlg.showOkButton = showOkButton;
        dlg.listener = listener;
        dlg.prefKey = prefKey;
        return dlg;
    }

    /**
     * Uses the adapter, list view, directory label and preferences set up in onCreateView, so it
     * must not run before that.
     */
    private void loadEntries() {
        entries.clear();
        File cd = new File(currentPath);
        // A directory that no longer exists falls back to the external storage root.
        if(!cd.exists()) {
            cd = new File(Environment.getExternalStorageDirectory().getPath());
            currentPath = cd.getPath();
        }
        File[] files = cd.listFiles();
        // listFiles returns null when the path cannot be read or is not a directory, which leaves
        // the list empty apart from "..".
        if(files != null) {
            for(File f : files) {
                entries.add(new FileEntry(f.getName(), f.isDirectory()));
            }
        }
        // Directories sort before files, then names sort case-insensitively: files "b.txt" and
        // "a.txt" with directory "Zed" become "Zed", "a.txt", "b.txt".
        Collections.sort(entries, new Comparator() {
            @Override
            public int compare(Object lhsp, Object rhsp) {
                FileEntry lhs = (FileEntry) lhsp;
                FileEntry rhs = (FileEntry) rhsp;

                if(lhs.directory != rhs.directory) {
                    return lhs.directory ? -1 : 1;
                }
                return lhs.name.compareToIgnoreCase(rhs.name);
            }
        });
        // ".." is inserted after sorting so it stays first, and it is left out at the root, which
        // has no parent.
        if(!cd.getAbsolutePath().equals("/")) {
            entries.add(0, new FileEntry("..", true));
        }
        adapter.notifyDataSetChanged();
        fileListView.setSelection(0);
        currentDirView.setText(cd.getAbsolutePath());
        if(prefKey != null) {
            // commit writes the preference synchronously on the calling thread.
            preferences.edit().putString(prefKey, cd.getAbsolutePath()).commit();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == ResourceIds.Id.btFileDialogCancel) {
            dismiss();
        } else if(v.getId() == ResourceIds.Id.btFileDialogOk) {
            selectPath(currentPath);
            dismiss();
        }
    }

    /**
     * Keeps the settings and the shown directory for the dialog that the system recreates. The
     * listener is not kept.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("prefKey", prefKey);
        // onCreateView reads these back under the same keys.
        outState.putString("currentPath", currentPath);
        outState.putBoolean("showOkButton", showOkButton);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            prefKey = savedInstanceState.getString("prefKey");
            currentPath = savedInstanceState.getString("currentPath");
            showOkButton = savedInstanceState.getBoolean("showOkButton");
        }
        View view = inflater.inflate(ResourceIds.Layout.file_list_dialog, container, false);
        if(title != null)
            getDialog().setTitle(title);
        view.findViewById(ResourceIds.Id.btFileDialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilePickerDialog.this.dismiss();
            }
        });
        view.findViewById(ResourceIds.Id.btFileDialogCancel).setOnClickListener(this);
        View okBt = view.findViewById(ResourceIds.Id.btFileDialogOk);
        okBt.setOnClickListener(this);
        okBt.setVisibility(showOkButton ? View.VISIBLE : View.GONE);
        currentDirView = (TextView)view.findViewById(ResourceIds.Id.currentDir);
        fileListView = (ListView)view.findViewById(ResourceIds.Id.fileList);
        adapter = new FileListAdapter(getActivity(),entries);
        AppLog.debug(""+entries);
        fileListView.setAdapter(adapter);
        fileListView.setOnItemClickListener(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The start directory is the stored preference if there is one, then the given or restored
        // path, then external storage.
        if(currentPath == null) {
            currentPath = Environment.getExternalStorageDirectory().getPath();
        }
        if(prefKey != null) {
            currentPath = preferences.getString(prefKey, currentPath);
        }
        loadEntries();
        return view;
    }

    /**
     * The result is set before dismiss, so the base class's onDismiss, which notifies the lock if
     * one is set, runs after the result is already true.
     */
    void selectPath(String path) {
        this.selectedPath = path;
        if(listener != null) {
            listener.onPathSelected(this.selectedPath);
        }
        setResult(true);
        dismiss();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        FileEntry entry = (FileEntry)parent.getItemAtPosition(position);
        if(entry.directory) {
            if(entry.name.equals("..")) {
                // ".." is never listed at the root, so a parent exists here.
                currentPath =  new File(currentPath).getParentFile().getAbsolutePath();
            } else {
                currentPath = new File(currentPath,entry.name).getAbsolutePath();
            }
            loadEntries();
        } else {
            selectPath(new File(currentPath,entry.name).getAbsolutePath());
        }
    }
}
