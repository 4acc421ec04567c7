package e.f.e.h.ui;

import android.view.View;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

public final class HideRunner
implements Runnable {
    public final DriverMainActivity.BottomPanel bottomPanel;

    public HideRunner(DriverMainActivity.BottomPanel bottomPanel) {
        this.bottomPanel = bottomPanel;
    }

    @Override
    public final void run() {
        // The panel is gone, so it also stops taking up layout space.
        this.bottomPanel.panelView.setVisibility(View.GONE);
    }
}
