/*
 * Binds a car activity to the MultiSpinner listener type. It declares no methods of its own and
 * only keeps the activity it was built with.
 */
package app.driver.listeners;

import com.lanviren.taxi.android.presentation.MultiSpinner;
import com.lanviren.taxi.driver.view.DriverCarActivity;

public final class CarSpinnerListener implements MultiSpinner.Listener {
    public final DriverCarActivity activity;

    public CarSpinnerListener(DriverCarActivity activity) {
        this.activity = activity;
    }
}
