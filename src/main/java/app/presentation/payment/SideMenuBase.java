package app.presentation.payment;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.lanviren.taxi.android.presentation.GetInTouchActivity;
import com.lanviren.taxi.android.presentation.ProfileActivity;
import com.lanviren.taxi.android.presentation.WalletActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;

import et.com.lole.ethiopia.driver.R;

/**
 * A side menu in a drawer screen: its items go into the drawer's container, and it opens the
 * screens that its items lead to.
 */
public class SideMenuBase<L> {
    public final Context context;
    public final ViewGroup container;

    public SideMenuBase(DrawerActivity<?> activity) {
        this.context = activity;
        this.container = activity.findViewById(R.id.side_menu_container);
    }

    public void openProfile() {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }

    public void openWallet() {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    public void openScheduledJobs() {
        context.startActivity(new Intent(context, DriverScheduledJobsActivity.class));
    }

    public void openGetInTouch() {
        context.startActivity(new Intent(context, GetInTouchActivity.class));
    }
}
