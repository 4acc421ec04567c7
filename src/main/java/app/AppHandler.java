package app;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the app's tasks on the main thread.
 */
public class AppHandler extends Handler {
    public AppHandler() {
        super(Looper.getMainLooper());
    }
}
