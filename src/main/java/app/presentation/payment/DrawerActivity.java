/*
 * onCreate builds the menu view and its presenter, wires the menu blocks' clicks to presenter
 * methods and installs a drawer listener. onStart lets the presenter fill the menu, and onDestroy
 * disposes the presenter's subscriptions. The listener's slide flag links two events: the state
 * changes record whether a drag took place, and the open event reports that flag to analytics. The
 * exact-class check in onCreate decides whether the drawer starts open.
 */
package app.presentation.payment;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lanviren.taxi.android.presentation.LauncherActivity;

import app.analytics.location.SourceReporter;
import app.auth.AuthenticationActor;
import app.core.common.model.analytics.AnalyticsTracker;
import app.core.common.model.event.AnalyticsContext;
import app.data.DataSource;
import app.driver.listeners.RunnableClickListener;
import app.driver.listeners.SideMenuView;
import app.driver.screens.SideMenuPresenter;
import app.ui.actor.ChildManager;

import et.com.lole.ethiopia.driver.R;

/**
 * A screen with the side menu in its drawer, filled from the driver's profile each time the screen
 * starts. Opened by itself it shows the menu open. Each time the driver opens the menu, by a slide or
 * by a button, it is tracked with its source.
 */
public class DrawerActivity<TCallback> extends BaseActivity<AuthenticationActor, ChildManager, TCallback> {
    public SideMenuView sideMenu;
    public SideMenuPresenter sideMenuPresenter;
    public DrawerLayout drawer;
    public final AnalyticsContext analytics = new AnalyticsContext();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer);
        sideMenu = new SideMenuView(this);
        // Built from LauncherActivity's static environment and session, so both must be set before
        // this screen is created.
        sideMenuPresenter = new SideMenuPresenter(LauncherActivity.environment, sideMenu,
                new DataSource(LauncherActivity.session, LauncherActivity.environment.scheduler));
        sideMenu.creditInfoBlock.target.setOnClickListener(new RunnableClickListener(sideMenuPresenter::creditClicked));
        sideMenu.ordersBlock.target.setOnClickListener(new RunnableClickListener(sideMenuPresenter::ordersClicked));
        sideMenu.contactBlock.target.setOnClickListener(new RunnableClickListener(sideMenuPresenter::getInTouchClicked));
        drawer = findViewById(R.id.drawer_layout);
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            // Becomes true once any drag starts and stays true until the drawer opens or closes. A
            // slide that ends open therefore reports true, and an open that never enters the
            // dragging state reports false.
            boolean slide;

            @Override
            public void onDrawerStateChanged(int state) {
                // The OR keeps the flag true through the settling state that follows a drag.
                slide |= state == DrawerLayout.STATE_DRAGGING;
            }

            @Override
            public void onDrawerOpened(View view) {
                AnalyticsTracker.track(analytics, "Side Menu Opened", new SourceReporter(slide));
                slide = false;
            }

            @Override
            public void onDrawerClosed(View view) {
                // A drag that ends closed is cleared here as well, so it cannot mark the next open
                // as a slide.
                slide = false;
            }
        });
        // This is an exact class test, so subclasses start with the drawer closed; false opens it
        // without animation.
        if (getClass() == DrawerActivity.class) {
            drawer.openDrawer(GravityCompat.START, false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        sideMenuPresenter.onStart();
    }

    @Override
    protected void onDestroy() {
        // The presenter's subscriptions are disposed before the activity itself is torn down.
        sideMenuPresenter.disposables.dispose();
        super.onDestroy();
    }
}
