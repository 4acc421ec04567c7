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
import app.core.common.level.LogLevel;
import app.core.common.log.Log;
import app.core.common.log.LogFactory;
import app.core.common.log.LogSink;

import d.h.b.m_2;

import et.com.lole.ethiopia.driver.R;

/**
 * Started service that keeps the process in the foreground, showing a status notification on
 * channel "channel_status_change".
 */
public class ForegroundNotificationService extends Service {

    public static final Log LOG = LogFactory.getLog(ForegroundNotificationService.class);

    @SuppressLint("StaticFieldLeak")
    public static Service instance;
    public Intent contentIntent;

    @Override
    public void onCreate() {
        super.onCreate();

        ((LogSink) LOG).log(LogLevel.INFO, null, "ForegroundNotificationService onCreate");
        instance = this;

        // On Android O and later, this posts a placeholder notification with empty title and text.
        // The service is in the foreground before onStartCommand supplies the real content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            m_2 builder = new m_2(this, "channel_status_change");

            if (contentIntent == null) {
                contentIntent = new Intent(this, LauncherActivity.class)
                        .setAction(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_LAUNCHER);

                if (contentIntent == null) {
                    throw new RuntimeException("LazyUtil: Creator did't create object");
                }
            }

            builder.r.icon = R.drawable.ic_notification_normal;
            builder.d("");
            builder.c("");
            builder.f = PendingIntent.getActivity(this, -1, contentIntent, 0);
            builder.r.when = System.currentTimeMillis();
            builder.h(null);
            builder.e(0);
            builder.f(2, true);
            builder.i = 0;

            // Uses id 1, the same id as in onStartCommand, so the later notification replaces this
            // one instead of adding a second.
            startForeground(1, builder.a());
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ((LogSink) LOG).log(LogLevel.INFO, null, "ForegroundNotificationService onStartCommand");

        // Title, text and icon all come from the starting intent. A missing notificationIconId
        // yields -1 as the icon.
        String title = intent.getStringExtra("notificationTitle");
        String text = intent.getStringExtra("notificationText");
        int iconId = intent.getIntExtra("notificationIconId", -1);


        m_2 builder = new m_2(this, "channel_status_change");

        if (contentIntent == null) {
            contentIntent = new Intent(this, LauncherActivity.class)
                    .setAction(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER);

            if (contentIntent == null) {
                throw new RuntimeException("LazyUtil: Creator did't create object");
            }
        }

        builder.r.icon = iconId;
        builder.d(title);
        builder.c(text);
        builder.f = PendingIntent.getActivity(this, -1, contentIntent, 0);
        builder.r.when = System.currentTimeMillis();
        builder.h(null);
        builder.e(0);
        builder.f(2, true);
        builder.i = 0;

        startForeground(1, builder.a());

        // Posted to this thread's looper, so the task runs after onStartCommand returns and the
        // service is already in the foreground.
        new Handler().post(new ForegroundStartedTask(this));

        ((LogSink) LOG).log(LogLevel.INFO, null, "ForegroundNotificationService started");
        // If the process is killed, the system restarts the service and delivers this same intent
        // again. The notification is then rebuilt with its title, text and icon.
        return Service.START_REDELIVER_INTENT;
    }

}
