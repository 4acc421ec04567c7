package app.driver.screens;

/**
 * The time input screen: the minutes' text and the Set button.
 */
public interface TimeInputView {
    void setTime(String time);

    void setApplyEnabled(boolean enabled);

    void finish();

    interface Listener {
    }
}
