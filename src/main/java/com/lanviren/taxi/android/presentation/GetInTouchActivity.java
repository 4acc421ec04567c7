/*
 * Builds the contact screen from presenter calls. addItem and addSocialLink each append a new
 * button to one of two containers. Each button's listener, like the toolbar's back arrow, sends a
 * consumer to the presenter through toCallback. open starts a view intent for an address, and
 * onDestroy disposes the presenter's subscriptions.
 */
package com.lanviren.taxi.android.presentation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.auth.AuthenticationActor;
import app.core.function.Consumer;
import app.data.DataSource;
import app.presentation.payment.BaseActivity;
import app.presentation.payment.CloseConsumer;
import app.presentation.payment.GetInTouchItemConsumer;
import app.presentation.payment.GetInTouchLinkConsumer;
import app.ui.actor.ChildManager;
import app.ui.support.contact.GetInTouchPresenter;
import app.ui.support.contact.GetInTouchView;

import et.com.lole.ethiopia.driver.R;

/**
 * Get in touch: a button for each way to reach the company and for each of its social links; the
 * toolbar's arrow closes it.
 */
public class GetInTouchActivity extends BaseActivity<AuthenticationActor, ChildManager, GetInTouchView.Callback>
        implements GetInTouchView {
    public GetInTouchPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_in_touch);
        ((TextView) findViewById(R.id.toolbar_title)).setText(LauncherActivity.environment.strings.contactUs());
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_header_back_arrow_a);
        // The back arrow goes through the presenter rather than finishing directly; close then
        // finishes.
        toolbar.setNavigationOnClickListener(view -> toCallback(CloseConsumer.INSTANCE));
        // The presenter gets its own DataSource built on the shared session.
        presenter = new GetInTouchPresenter(LauncherActivity.environment, this,
                new DataSource(LauncherActivity.session, LauncherActivity.environment.scheduler));
        getCallbackHolder().setCallback(presenter);
    }

    @Override
    protected void onDestroy() {
        presenter.disposables.dispose();
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    public void toCallback(Consumer consumer) {
        // Skips the action when getCallback returns null, so a click with no presenter set does
        // nothing.
        if (getCallback() != null) {
            consumer.accept(getCallback());
        }
    }

    /**
     * list is the id of a container view. Buttons are appended in call order, so the presenter's
     * call order is their order on screen.
     */
    public void add(int list, String label, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(listener);
        ((ViewGroup) findViewById(list)).addView(button);
    }

    @Override
    public void addItem(String label, String value) {
        add(R.id.get_in_touch_items, label, new ItemClickListener(value));
    }

    @Override
    public void addSocialLink(String link) {
        add(R.id.get_in_touch_links, link, new SocialClickListener(link));
    }

    @Override
    public void open(String address) {
        // The address is parsed as a URI; if no app can handle it, startActivity throws
        // ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }

    @Override
    public void close() {
        finish();
    }

    public class ItemClickListener implements View.OnClickListener {
        public final Object value;

        public ItemClickListener(Object value) {
            this.value = value;
        }

        @Override
        public void onClick(View view) {
            // The consumer receives this listener, and with it the value the button was made for.
            toCallback(new GetInTouchItemConsumer(this));
        }
    }

    public class SocialClickListener implements View.OnClickListener {
        public final Object value;

        public SocialClickListener(Object value) {
            this.value = value;
        }

        @Override
        public void onClick(View view) {
            // Same pattern as ItemClickListener, but for social links.
            toCallback(new GetInTouchLinkConsumer(this));
        }
    }
}
