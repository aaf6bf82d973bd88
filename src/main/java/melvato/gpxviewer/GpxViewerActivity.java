package melvato.gpxviewer;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.Window;

import melvato.tools.AppLog;

public class GpxViewerActivity  extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this has to come before
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        AppLog.info("Intent:"+intent.getDataString());

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // The data string is null when no file came with the intent; the fragment then starts with
        // an empty map. A recreated activity keeps the fragment that Android restores, which loads
        // the file again: one put in its place would leave that load waiting for a map for ever.
        if (savedInstanceState == null)
            ft.replace(android.R.id.content, GpxViewerFragment.newInstance(intent.getDataString()));
        ft.commit();

        getSupportActionBar().show();
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
}
