/*
 * Sets the map's bottom padding to the distance from the given view's top down to the container's
 * bottom, minus the activity's bottom offset.
 */
package e.f.e.h.ui;

import android.view.View;

import app.taxi.platform.view.maps.fragment.MapFragment;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

public final class BottomOffsetRunner
implements Runnable {
    public final DriverMainActivity.BottomPanel bottomPanel;
    public final View view;

    public BottomOffsetRunner(DriverMainActivity.BottomPanel bottomPanel, View view) {
        this.bottomPanel = bottomPanel;
        this.view = view;
    }

    @Override
    public final void run() {
        DriverMainActivity.BottomPanel bottomPanel = this.bottomPanel;
        View view = this.view;
        MapFragment mapFragment = bottomPanel.activity.mapFragment;
        int offset = bottomPanel.activity.container.getBottom();
        int top = view.getTop();
        // For example, a container bottom of 1800, a view top of 1200 and a bottom offset of 100
        // give a padding of 500.
        offset -= top;
        int bottomOffset = bottomPanel.activity.bottomOffset;
        mapFragment.setBottomPadding(offset - bottomOffset);
    }
}
