/*
 * Checks how MapFragment hands its map over. Padding set before attachment is applied at once,
 * while the layout listener hears that the view is available only after the main looper runs
 * layout. From then on each padding change is applied to the map and reported again.
 */
package app.taxi.platform.view.maps.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import core.maps.view.MapLayoutListener;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {

    @Test
    public void theMapIsHandedOnceLaidOutAndEachPaddingChangeReachesIt() {
        List<String> told = new ArrayList<>();
        MapFragment fragment = new MapFragment();
        fragment.layoutListener = new MapLayoutListener() {
            @Override
            public void onViewAvailable() {
                told.add("view");
            }

            @Override
            public void onPaddingApplied() {
                told.add("padding");
            }
        };
        // Bottom padding is set before the fragment is attached, yet the map shows it right after
        // commitNow.
        fragment.setBottomPadding(80);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // commitNow creates the view but layout has not run, so its width is still 0 and
        // my-location stays off.
        assertEquals(0, fragment.getView().getWidth());
        assertArrayEquals(new int[] {0, 0, 0, 80}, fragment.googleMap.padding);
        assertFalse(fragment.googleMap.myLocationEnabled);
        assertEquals(List.of("padding"), told);

        // Idling the main looper runs layout, after which a second padding notice and then the
        // view notice arrive, and my-location turns on.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getView().getWidth() > 0);
        assertTrue(fragment.googleMap.myLocationEnabled);
        assertEquals(List.of("padding", "padding", "view"), told);

        // A later top padding joins the bottom one, giving 0, 120, 0, 80.
        fragment.setTopPadding(120);
        assertArrayEquals(new int[] {0, 120, 0, 80}, fragment.googleMap.padding);
        assertEquals(List.of("padding", "padding", "view", "padding"), told);
    }
}
