package app.driver.profile.userinfo;

/**
 * The driver's personal information screen.
 */
public interface UserInfoView {
    interface Listener {
    }
}
