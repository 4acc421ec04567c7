package e.f.e.h.ui;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

public final class HideRunner
implements Runnable {
    public final DriverMainActivity.BottomPanel bottomPanel;

    public HideRunner(DriverMainActivity.BottomPanel bottomPanel) {
        this.bottomPanel = bottomPanel;
    }

    @Override
    public final void run() {
        // 8 is View.GONE, so the panel also stops taking up layout space.
        this.bottomPanel.panelView.setVisibility(8);
    }
}
