/*
 * Sets the map's bottom padding from the bottom panel's top offset rather than from a view
 * position: the container's bottom minus that offset, minus the activity's bottom offset.
 */
package e.f.e.h.ui;

import app.taxi.platform.view.maps.fragment.MapFragment;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

public final class BottomOffsetUpdater
implements Runnable {
    public final DriverMainActivity.BottomPanel bottomPanel;

    public BottomOffsetUpdater(DriverMainActivity.BottomPanel bottomPanel) {
        this.bottomPanel = bottomPanel;
    }

    @Override
    public final void run() {
        DriverMainActivity.BottomPanel bottomPanel = this.bottomPanel;
        MapFragment mapFragment = bottomPanel.activity.mapFragment;
        float bottom = bottomPanel.activity.container.getBottom();
        float topOffset = bottomPanel.getTopOffset();
        int bottomOffset = bottomPanel.activity.bottomOffset;
        // The subtraction is done in float and the result is truncated toward zero, so 1800 minus
        // 1249.7 minus 100 gives 450.
        mapFragment.setBottomPadding((int) (bottom - topOffset - bottomOffset));
    }
}
