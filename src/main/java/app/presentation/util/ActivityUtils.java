/*
 * Static helpers that each screen calls with itself as the argument. The toolbar helpers cast to
 * AppCompatActivity and throw ClassCastException for any other activity. setHomeIcon also uses
 * getSupportActionBar, which is null until an action bar exists, for example one set by
 * initToolbar.
 */
package app.presentation.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import et.com.lole.ethiopia.driver.R;

public final class ActivityUtils {
    public static void setContentLayout(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    /**
     * The layout's view toolbar becomes the screen's action bar, without its own title.
     */
    public static void initToolbar(Activity activity) {
        AppCompatActivity compatActivity = (AppCompatActivity) activity;
        compatActivity.setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
        // setSupportActionBar must run first so that this getter returns the toolbar's action bar.
        compatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public static void setHomeIcon(Activity activity, int iconId) {
        AppCompatActivity compatActivity = (AppCompatActivity) activity;
        compatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        compatActivity.getSupportActionBar().setHomeAsUpIndicator(iconId);
    }

    public static void showKeyboard(Activity activity, View view) {
        // The view takes focus first so the input method has a focused view to show the keyboard
        // for; SHOW_IMPLICIT is a request the system may decline.
        view.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Shows a long toast; the activity serves only as its context.
     */
    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
