/*
 * Shows a list of preset minute counts, followed by an "other" row. A TimeSelectPresenter made
 * with this screen is the callback. Each time the presenter's result emits, the screen's result
 * becomes RESULT_OK with the time under EXTRA_TIME. Row clicks go to TimeSelectItemClickListener.
 * Back goes to TimeSelectBackAction.
 */
package com.lanviren.taxi.driver.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanviren.taxi.android.presentation.LauncherActivity;

import java.util.ArrayList;

import app.auth.AuthenticationActor;
import app.driver.listeners.TimeSelectBackAction;
import app.driver.listeners.TimeSelectItemClickListener;
import app.driver.screens.TimeSelectPresenter;
import app.driver.screens.TimeSelectView;
import app.presentation.payment.BaseActivity;
import app.ui.actor.ChildManager;

import et.com.lole.ethiopia.driver.R;

/**
 * The time select screen: a row for each preset of minutes, then a row for a time of one's own.
 * The time picked, in milliseconds, is the screen's result (EXTRA_TIME).
 */
public class DriverTimeSelectActivity extends BaseActivity<AuthenticationActor, ChildManager, TimeSelectView.Listener>
        implements TimeSelectView {
    public static final String EXTRA_TIME = "time";
    public TimeSelectPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_time_select);
        presenter = new TimeSelectPresenter(this);
        getCallbackHolder().setCallback(presenter);
        // Each emitted time replaces the pending result. The emitted value must be a Long for the
        // cast and putExtra to work.
        presenter.result.subscribe(time -> setResult(RESULT_OK, new Intent().putExtra(EXTRA_TIME, (Long) time)));
        ArrayList<String> rows = new ArrayList<>();
        // One row per preset. For example, 15 gives "15 " followed by the short word for minutes.
        for (int minutes : presenter.minuteOptions) {
            rows.add(minutes + " " + LauncherActivity.environment.strings.minutesShort());
        }
        // The "other" row comes last, so its position equals the number of presets.
        rows.add(getString(R.string.time_select_other));
        ListView list = findViewById(R.id.time_select_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new TimeSelectItemClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. The callback decides what back does.
        TimeSelectBackAction.INSTANCE.accept(getCallback());
    }
}
