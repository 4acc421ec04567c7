/*
 * Checks the payout screen's info panel: the info item opens it, and it closes either through
 * cancel or through a tap on the amount label. The label path also moves focus to the input field.
 */
package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import et.com.lole.ethiopia.driver.R;

@RunWith(RobolectricTestRunner.class)
public class DriverPayoutActivityTest {
    @Test
    public void theInfoItemOpensAndCancelOrTheAmountReturnsToEditing() {
        DriverPayoutActivity payout = Robolectric.buildActivity(DriverPayoutActivity.class).setup().get();
        payout.findViewById(R.id.payout_info_item).performClick();
        assertEquals(View.VISIBLE, payout.info.getVisibility());
        payout.findViewById(R.id.payout_cancel).performClick();
        assertEquals(View.GONE, payout.info.getVisibility());

        // The panel is reopened so the second way of closing it starts from the same open state.
        payout.findViewById(R.id.payout_info_item).performClick();
        payout.findViewById(R.id.payout_amount_label).performClick();
        assertEquals(View.GONE, payout.info.getVisibility());
        assertTrue(payout.inputField.hasFocus());
    }
}
