/*
 * Foreground service that keeps an ongoing notification on id 1. On API 26 and above, onCreate
 * puts it in the foreground at once with an empty placeholder. onStartCommand then rebuilds the
 * notification from the intent's title, text and icon extras, which replaces the placeholder
 * because the id is the same. Both paths share one lazily built content intent that opens the
 * launcher activity. After each start a ForegroundStartedTask is posted to run once onStartCommand
 * has returned.
 */
package com.lanviren.taxi.android.platform.service;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.lanviren.taxi.android.presentation.LauncherActivity;

import app.core.client.android.service.foreground.ForegroundStartedTask;
import androidx.core.app.NotificationCompat;

import app.core.common.log.LogLevel;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;

import et.com.lole.ethiopia.driver.R;

public class ForegroundNotificationService extends Service {

    public static final Log LOG = LoggerFactory.getLogger(ForegroundNotificationService.class);

    /**
     * Set in onCreate so other code can reach the running service.
     */
    @SuppressLint("StaticFieldLeak")
    public static Service instance;
    /**
     * Built on first use and reused for every later notification.
     */
    public Intent contentIntent;

    @Override
    public void onCreate() {
        super.onCreate();

        LOG.log(LogLevel.INFO, null, "ForegroundNotificationService onCreate");
        instance = this;

        // Below API 26 no foreground notification is posted here; the first onStartCommand does
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_status_change");

            if (contentIntent == null) {
                contentIntent = new Intent(this, LauncherActivity.class)
                        .setAction(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_LAUNCHER);

                if (contentIntent == null) {
                    throw new RuntimeException("LazyUtil: Creator did't create object");
                }
            }

            builder.setSmallIcon(R.drawable.ic_notification_normal);
            // Empty title and text only hold the slot until onStartCommand supplies real values.
            builder.setContentTitle("");
            builder.setContentText("");
            builder.setContentIntent(PendingIntent.getActivity(this, -1, contentIntent, 0));
            builder.setWhen(System.currentTimeMillis());
            builder.setSound(null);
            builder.setDefaults(0);
            builder.setOngoing(true);
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

            startForeground(1, builder.build());
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LOG.log(LogLevel.INFO, null, "ForegroundNotificationService onStartCommand");

        String title = intent.getStringExtra("notificationTitle");
        String text = intent.getStringExtra("notificationText");
        // Defaults to -1 when the caller gives no icon id.
        int iconId = intent.getIntExtra("notificationIconId", -1);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_status_change");

        if (contentIntent == null) {
            contentIntent = new Intent(this, LauncherActivity.class)
                    .setAction(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER);

            if (contentIntent == null) {
                throw new RuntimeException("LazyUtil: Creator did't create object");
            }
        }

        builder.setSmallIcon(iconId);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setContentIntent(PendingIntent.getActivity(this, -1, contentIntent, 0));
        builder.setWhen(System.currentTimeMillis());
        builder.setSound(null);
        builder.setDefaults(0);
        builder.setOngoing(true);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

        startForeground(1, builder.build());

        // new Handler() binds to the looper of the calling thread, so the task runs on a later
        // turn of that loop, after onStartCommand returns.
        new Handler().post(new ForegroundStartedTask(this));

        LOG.log(LogLevel.INFO, null, "ForegroundNotificationService started");
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so the extras are rebuilt.
        return Service.START_REDELIVER_INTENT;
    }

}
