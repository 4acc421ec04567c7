package app.presentation.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.GetInTouchActivity;
import com.lanviren.taxi.android.presentation.ProfileActivity;
import com.lanviren.taxi.android.presentation.WalletActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.MainLooper;
import app.connection.AppConnection;
import et.com.lole.ethiopia.driver.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {
    private final StandInServer server = new StandInServer();
    private AppConnection app;

    @After
    public void tearDown() {
        app.stop();
        server.stop();
    }

    /**
     * Reads the text of a TextView in the drawer by its resource id.
     */
    private static String text(DrawerActivity<?> drawer, int id) {
        return ((TextView) drawer.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view and returns the class name of the next activity the shadow recorded as
     * started; performClick runs the click listener whatever the view's visibility.
     */
    private static String next(DrawerActivity<?> drawer, View clicked) {
        clicked.performClick();
        return shadowOf(drawer).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theSideMenuShowsTheServersProfileAndItsBlocksOpenTheirScreens() throws InterruptedException {
        app = AppConnection.start(server);
        StandInServer.Driver driver = server.drivers.values().iterator().next();
        driver.name = "Ana";
        driver.phone = "+251911000001";
        driver.company = "Taxi Sul";
        driver.car = "White Corolla";
        driver.plate = "AA-12345";
        driver.credit = "120.00 ETB";
        // The mask 1 | 4 is 5, and with it the channels block is expected to show and the orders
        // block to be hidden.
        driver.blocks = 1 | 4;
        DrawerActivity<?> drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // Only the name is awaited; the other fields are read at once, so they are expected to
        // have arrived together with it.
        MainLooper.until("the profile", 5_000, () -> text(drawer, R.id.sidemenu_profile_name).equals("Ana"));

        assertEquals("+251911000001", text(drawer, R.id.sidemenu_profile_phone));
        assertEquals("Taxi Sul", text(drawer, R.id.sidemenu_profileitem_company_name));
        assertEquals("White Corolla", text(drawer, R.id.sidemenu_caritem_text_colorandmodel));
        assertEquals("AA-12345", text(drawer, R.id.sidemenu_caritem_text_numberplate));
        assertEquals("120.00 ETB", text(drawer, R.id.sidemenu_credit_info_amount));
        assertEquals(View.GONE, drawer.findViewById(R.id.sidemenu_credit_info_notification_container).getVisibility());
        assertEquals(View.VISIBLE, drawer.sideMenu.channelsBlock.target.getVisibility());
        assertEquals(View.GONE, drawer.sideMenu.ordersBlock.target.getVisibility());

        // Earlier starts are dropped so that each call to next reads the activity its own click
        // started.
        shadowOf(drawer).clearNextStartedActivities();
        assertEquals(ProfileActivity.class.getName(), next(drawer, drawer.findViewById(R.id.userinfo_button_avatar)));
        assertEquals(WalletActivity.class.getName(), next(drawer, drawer.sideMenu.creditInfoBlock.target));
        // The orders block is GONE under this mask, yet clicking it still opens the scheduled jobs
        // screen.
        assertEquals(DriverScheduledJobsActivity.class.getName(), next(drawer, drawer.sideMenu.ordersBlock.target));
        assertEquals(GetInTouchActivity.class.getName(), next(drawer, drawer.sideMenu.contactBlock.target));
    }
}
