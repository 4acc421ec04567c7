/*
 * Sets the map padding on the on-the-way screen each time the observed view is laid out. In
 * portrait, the view's height becomes top padding, capped at 90% of the details view's height. In
 * landscape, the view's width becomes left padding while the map's height divided by the view's
 * height stays below a resource ratio. Otherwise the uncapped height becomes top padding.
 */
package e.f.e.h.ui;

import android.content.res.Configuration;
import android.view.View;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import et.com.lole.ethiopia.driver.R;

public final class OnTheWayLayoutListener
implements View.OnLayoutChangeListener {
    public final DriverOnTheWayActivity activity;

    public OnTheWayLayoutListener(DriverOnTheWayActivity driverOnTheWayActivity) {
        this.activity = driverOnTheWayActivity;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        DriverOnTheWayActivity driverOnTheWayActivity = this.activity;
        int orientation = driverOnTheWayActivity.getResources().getConfiguration().orientation;
        int height = bottom - top;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            View detailsView = driverOnTheWayActivity.detailsFragment.getView();
            // Without a details view, the height is used uncapped.
            if (detailsView != null) {
                double detailsHeight = detailsView.getHeight();
                // Cap the padding at 90% of the details view height
                int maxHeight = (int) (detailsHeight * 0.9);
                if (height > maxHeight) {
                    height = maxHeight;
                }
            }
        } else {
            int width = right - left;
            View mapView = driverOnTheWayActivity.mapFragment.getView();
            int mapHeight = mapView != null ? mapView.getHeight() : 0;
            int ratioLimit = driverOnTheWayActivity.getResources().getInteger(R.integer.land_on_the_way_ratio_for_padding);
            // This is integer division: a 1000-pixel map over a 400-pixel view gives a ratio of 2.
            // The height check avoids dividing by zero.
            int ratio = height > 0 ? mapHeight / height : 0;
            // In landscape, pad from the left while the map is not tall enough relative to this view
            if (height != 0 && ratio < ratioLimit) {
                driverOnTheWayActivity.mapFragment.setMapPadding(width, 0, 0, 0);
                return;
            }
        }
        driverOnTheWayActivity.mapFragment.setMapPadding(0, height, 0, 0);
    }
}
