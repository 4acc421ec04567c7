package app.driver.screens;

import app.core.main.host.PresenterHost;
import app.core.main.ui.base.Event;
import app.core.main.ui.presenter.BasePresenter;
import app.core.main.ui.view.BaseView;
import app.driver.profile.userinfo.UserInfoView;

/**
 * The personal information screen's channel: it keeps the licence that the driver typed, and sends
 * the screen's events to its controller.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoView, Object, Event, Object, PresenterHost>
        implements UserInfoView.Listener {
    public final LicenseState licenseState = new LicenseState();

    public UserInfoPresenter(PresenterHost host, BaseView.Factory controller) {
        super(host, controller);
    }

    @Override
    public void handleEvent(Event event) {
    }

    public static class LicenseState {
        public String license;
    }
}
