/*
 * Sets the map's top padding to where the top panel ends: the panel's offset plus its height,
 * measured from the container's top.
 */
package e.f.e.h.ui;

import app.taxi.platform.view.maps.fragment.MapFragment;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

public final class HeightUpdateRunner
implements Runnable {
    public final DriverMainActivity.TopPanel topPanel;

    public HeightUpdateRunner(DriverMainActivity.TopPanel topPanel) {
        this.topPanel = topPanel;
    }

    @Override
    public final void run() {
        DriverMainActivity.TopPanel topPanel = this.topPanel;
        MapFragment mapFragment = topPanel.activity.mapFragment;
        int offset = (int) topPanel.getPanelOffset();
        int height = topPanel.panelView.getHeight();
        offset += height;
        int top = topPanel.activity.container.getTop();
        offset -= top;
        // For example, an offset of 40, a height of 300 and a container top of 60 give a padding
        // of 280. The float offset is truncated to an int first.
        mapFragment.setTopPadding(offset);
    }
}
