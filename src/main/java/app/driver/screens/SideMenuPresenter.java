package app.driver.screens;

import app.auth.AuthenticationActor;
import app.data.DataSource;
import app.messages.ProfileResponse;
import app.ui.PresenterContext;
import app.ui.actor.ChildManager;
import app.ui.flow.BasePresenter;
import app.ui.widget.ViewElement;

/**
 * The side menu's presenter: fills the menu from the driver's profile on the server; the avatar
 * opens the profile, the credit the wallet, the orders the scheduled jobs, the contact block get in
 * touch.
 */
public class SideMenuPresenter extends BasePresenter<AuthenticationActor, ChildManager, SideMenu> implements SideMenu.Listener {
    public final SideMenu view;
    public final DataSource profile;

    public SideMenuPresenter(PresenterContext<AuthenticationActor, ChildManager> environment, SideMenu view, DataSource profile) {
        super(environment);
        this.view = view;
        this.profile = profile;
        view.avatar().setClickAction(view::openProfile);
    }

    public void onStart() {
        disposables.add(profile.load().subscribe(this::show, error -> view.showMessage(getStrings().errorTryAgain())));
    }

    /**
     * The blocks show by the profile's bits, in the order credit, subscription, channels, orders,
     * get in touch, new version.
     */
    public void show(ProfileResponse driver) {
        view.avatar().setValue(driver.photo);
        view.name().setValue(driver.name);
        view.phone().setValue(driver.phone);
        view.companyName().setValue(driver.company);
        view.carColorAndModel().setValue(driver.car);
        view.numberPlate().setValue(driver.plate);
        view.creditAmount().setValue(driver.credit);
        view.creditNotification().setValue(driver.creditNotification);
        view.creditNotification().setVisible(driver.creditNotification != null);
        ViewElement[] blocks = {view.creditInfo(), view.subscriptionDetails(), view.channels(), view.orders(),
                view.getInTouch(), view.newVersionAvailable()};
        for (int i = 0; i < blocks.length; i++) {
            blocks[i].setVisible((driver.blocks & 1 << i) != 0);
        }
    }

    @Override
    public void creditClicked() {
        logEvent(true, "creditClicked");
        view.openWallet();
    }

    @Override
    public void ordersClicked() {
        logEvent(true, "ordersClicked");
        view.openScheduledJobs();
    }

    @Override
    public void getInTouchClicked() {
        logEvent(true, "getInTouchClicked");
        view.openGetInTouch();
    }
}
