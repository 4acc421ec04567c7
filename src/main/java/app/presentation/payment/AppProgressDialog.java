package app.presentation.payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress shown while a screen waits for its work; a cancel goes to cancelCallback.
 */
public class AppProgressDialog extends ProgressDialog {
    public CancelListener cancelCallback;

    public AppProgressDialog(Context context) {
        super(context);
        setOnCancelListener(dialog -> {
            final CancelListener callback = cancelCallback;
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    /**
     * Shows the dialog over the activity, unless the activity is going away.
     */
    public void show(Activity activity) {
        if (!activity.isFinishing()) {
            show();
        }
    }

    public interface CancelListener {
        void onCancel();
    }
}
