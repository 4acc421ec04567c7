package app.driver.screens;

import android.content.Intent;

/**
 * The time select screen: it opens the custom time input and closes.
 */
public interface TimeSelectView {
    void startActivity(Intent intent);

    void finish();

    interface Listener {
    }
}
