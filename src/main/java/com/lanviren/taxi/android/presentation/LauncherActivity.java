package com.lanviren.taxi.android.presentation;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanviren.taxi.android.platform.service.ForegroundNotificationService;

import app.logging.CrashlyticsTree;
import core.logging.LogTree;

import et.com.lole.ethiopia.driver.R;

/**
 * The app's start: sets up the parts that live as long as the process, then keeps the process in
 * the foreground with the status notification.
 */
public class LauncherActivity extends AppCompatActivity {
    public static boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!started) {
            started = true;
            LogTree.plant(new CrashlyticsTree());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    "channel_status_change", getString(R.string.status_channel_name),
                    NotificationManager.IMPORTANCE_LOW));
        }
        startService(new Intent(this, ForegroundNotificationService.class)
                .putExtra("notificationTitle", getString(R.string.status_notification_title))
                .putExtra("notificationText", getString(R.string.status_notification_text))
                .putExtra("notificationIconId", R.drawable.ic_notification_normal));
    }
}
