package com.lanviren.taxi.android.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Starts the app in its host, Robolectric, as the system would: creates the manifest's content
 * providers, launches LauncherActivity, creates the activities and runs the services that the app starts, and prints the screen on top. With -Dstart.seconds=N it keeps the app
 * running for N seconds, the main looper following the real clock; -Dserver.urls sets the app's
 * server addresses, separated by spaces. With -Dstart.input=FILE each line that is added to the
 * file while the app runs is done on the top screen, or on its dialog while one shows: a button's
 * text clicks the button (or the view that shows the text, or has it as its id's name) if it is
 * enabled, as a finger would (a control that is off is printed with "off"), any other text is
 * typed into the screen's field ("name=text" into the field of that id's name), "back" presses
 * back, "gps LAT,LNG" sets the device's place, and "photo FILE" picks the file in the gallery that
 * the screen opened. A permission that a screen asks for is allowed, as the user would. Not a
 * test: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private static final Set<Activity> stopped = new HashSet<>();
    /** The screen under each started one, and the request code of each start for a result. */
    private static final Map<Activity, Activity> callers = new HashMap<>();
    private static final Map<Intent.FilterComparison, Integer> requests = new HashMap<>();
    private static final Set<ShadowActivity.PermissionsRequest> allowed = new HashSet<>();

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        // as with "setprop log.tag.X DEBUG" on a device
        ShadowLog.setLoggable("ConnectionManager", android.util.Log.DEBUG);
        ShadowLog.setLoggable("WebSocketConnector", android.util.Log.DEBUG);
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name));
        }
        if (System.getProperty("server.urls") != null) {
            app.getSharedPreferences("settings", 0).edit().putString("serverUrls", System.getProperty("server.urls")).commit();
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, LauncherActivity.class.getName());
        List<Activity> activities = new ArrayList<>();
        start(activities, Robolectric.buildActivity(LauncherActivity.class, launch));
        Path input = System.getProperty("start.input") == null ? null : Paths.get(System.getProperty("start.input"));
        int done = 0;
        boolean changed = false;
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 0) * 1000;
        do {
            startActivities(app, activities);
            startServices(app);
            allow(app, top(activities));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle(activities);
            draw(top(activities));
            Thread.sleep(100);
            if (changed) {
                printScreen(top(activities));
                changed = false;
            }
            List<String> lines = input != null && Files.exists(input) ? Files.readAllLines(input) : Collections.emptyList();
            // One line at a time, so that a screen that it opens is there for the next.
            if (done < lines.size()) {
                System.out.println("== do: " + lines.get(done));
                if (lines.get(done++).equals("back")) {
                    top(activities).onBackPressed();
                } else if (lines.get(done - 1).startsWith("gps ")) {
                    String[] place = lines.get(done - 1).substring(4).split(",");
                    Location fix = new Location(LocationManager.GPS_PROVIDER);
                    fix.setLatitude(Double.parseDouble(place[0]));
                    fix.setLongitude(Double.parseDouble(place[1]));
                    fix.setTime(System.currentTimeMillis());
                    shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
                } else if (lines.get(done - 1).startsWith("photo ")) {
                    pick(top(activities), lines.get(done - 1).substring(6));
                } else {
                    act(window(activities), lines.get(done - 1));
                }
                changed = true;
            }
        } while (System.currentTimeMillis() < end);
        printScreen(top(activities));
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("== notification: " + notification.extras.getString(Notification.EXTRA_TITLE)
                    + " | " + notification.extras.getString(Notification.EXTRA_TEXT));
        }
    }

    /**
     * Creates the activities that the app started, in the order it started them (the shadow hands
     * out the last one first), as the system would.
     */
    @SuppressWarnings("unchecked")
    private static void startActivities(Application app, List<Activity> activities) {
        List<Intent> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(0, intent);
        }
        for (ShadowActivity.IntentForResult request; (request = shadowOf(top(activities)).getNextStartedActivityForResult()) != null; ) {
            if (request.requestCode >= 0) {
                requests.put(new Intent.FilterComparison(request.intent), request.requestCode);
            }
        }
        for (Intent intent : started) {
            if (intent.getComponent() == null) {
                System.out.println("== opens another app: " + intent.getAction());
                continue;
            }
            try {
                Class<? extends Activity> type =
                        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                start(activities, Robolectric.buildActivity(type, intent));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Allows the permissions that the screen asked for last, as the user would, and gives it the answer.
     */
    private static void allow(Application app, Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && allowed.add(request)) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
    }

    /**
     * Stops the screen on top and starts the new one over it.
     */
    private static void start(List<Activity> activities, ActivityController<? extends Activity> started) {
        if (!activities.isEmpty() && !top(activities).isFinishing() && stopped.add(top(activities))) {
            controllers.get(top(activities)).pause().stop();
        }
        callers.put(started.get(), activities.isEmpty() ? null : top(activities));
        controllers.put(started.setup().get(), started);
        activities.add(started.get());
    }

    /**
     * Destroys the finished screens, hands the result of one started for a result to the screen that
     * started it, and starts again the one that they uncover. From the top down, so that a result
     * that a screen forwards as its own (card.io's) reaches the screen under it at once.
     */
    private static void settle(List<Activity> activities) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.isFinishing() && !activity.isDestroyed()) {
                if (!stopped.remove(activity)) {
                    controllers.get(activity).pause().stop();
                }
                controllers.get(activity).destroy();
                Integer request = requests.remove(new Intent.FilterComparison(activity.getIntent()));
                if (request != null && callers.get(activity) != null) {
                    shadowOf(callers.get(activity)).callOnActivityResult(request,
                            shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
            }
        }
        if (stopped.remove(top(activities))) {
            controllers.get(top(activities)).restart().resume();
        }
    }

    /**
     * The last started activity that has not finished, else the last one.
     */
    private static Activity top(List<Activity> activities) {
        for (int i = activities.size() - 1; i > 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return activities.get(0);
    }

    /**
     * The frame that the host would draw, which moves what scrolls as it draws, such as a drawer.
     */
    private static void draw(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /**
     * The gallery that the screen opened answers with the file that the user picks there.
     */
    private static void pick(Activity activity, String file) {
        for (Intent.FilterComparison request : requests.keySet()) {
            if (Intent.ACTION_GET_CONTENT.equals(request.getIntent().getAction())) {
                shadowOf(activity).callOnActivityResult(requests.remove(request), Activity.RESULT_OK,
                        new Intent().setData(Uri.fromFile(new File(file))));
                return;
            }
        }
    }

    /**
     * The dialog that shows, else the top screen.
     */
    private static View window(List<Activity> activities) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top(activities).getWindow().getDecorView();
    }

    /**
     * Clicks the button with the text, else the view that shows the text or has it as its id's
     * name (nothing, if that one is off), else types the text into the screen's field.
     */
    private static void act(View root, String text) {
        View button = find(root, view -> view instanceof Button && ((Button) view).getText().toString().equals(text));
        View shown = find(root, view -> !(view instanceof EditText) && (view instanceof TextView
                && ((TextView) view).getText().toString().equals(text) || name(view).equals(text)));
        while (button == null && shown != null) {
            if (shown.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) shown.getParent();
                int position = list.getPositionForView(shown);
                list.performItemClick(shown, position, list.getItemIdAtPosition(position));
                return;
            }
            button = shown.isClickable() ? shown : null;
            shown = shown.getParent() instanceof View ? (View) shown.getParent() : null;
        }
        String[] named = text.split("=", 2);
        View field = find(root, view -> view instanceof EditText && named.length == 2 && name(view).equals(named[0]));
        if (field != null) {
            ((EditText) field).setText(named[1]);
            return;
        }
        field = find(root, view -> view instanceof EditText);
        if (button != null) {
            if (button.isEnabled()) {
                button.performClick();
            }
        } else if (field != null) {
            ((EditText) field).setText(text);
        }
    }

    private static String name(View view) {
        // An id under 0x01000000 (package 0) is set in code, not a resource.
        return view.getId() > 0xFFFFFF ? view.getResources().getResourceEntryName(view.getId()) : "";
    }

    private static View find(View view, Predicate<View> match) {
        if (view.getVisibility() == View.VISIBLE && match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void printScreen(Activity activity) {
        System.out.println("== screen " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    @SuppressWarnings("unchecked")
    private static void startServices(Application app) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            try {
                Class<? extends Service> type =
                        (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String off = view.isEnabled() ? "" : " off";
        if (view instanceof CompoundButton) {
            System.out.println("  [" + (((CompoundButton) view).isChecked() ? "x" : " ") + "] " + ((TextView) view).getText() + off);
        } else if (view instanceof EditText) {
            System.out.println("  " + name(view) + ": " + ((TextView) view).getText() + off);
        } else if (view instanceof Button) {
            System.out.println("  (" + ((TextView) view).getText() + ")" + off);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            // a picture, such as a photo, where a placeholder is a plain shape
            Bitmap picture = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            System.out.println("  <picture " + picture.getWidth() + "x" + picture.getHeight() + ">");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
