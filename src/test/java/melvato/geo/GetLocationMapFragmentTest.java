package melvato.geo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import melvato.resources.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class GetLocationMapFragmentTest {

    @Test
    public void showsMapWithMyLocationLayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GetLocationMapFragment fragment = new GetLocationMapFragment();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        final GoogleMap[] map = new GoogleMap[1];
        ((MapView) activity.findViewById(ResourceIds.Id.map)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(map[0].isMyLocationEnabled());
        activity.getFragmentManager().beginTransaction().remove(fragment).commitNow();
    }
}
