/*
 * Shows a social linking page. The intent's route id finds a SocialLinking in RouteContext.routes,
 * and that linking's SocialPresenter becomes both the callback and the presenter attached from
 * onStart to onStop. The presenter fills in the title, message, items, networks, info, flags,
 * errors and loading. Clicks go back through getCallback as an item index, a network, powered-by,
 * or an exit on back. SignInStatusActivity waits for this linking's result before it opens the
 * main screen.
 */
package com.lanviren.taxi.android.presentation;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import app.auth.AuthenticationActor;
import app.core.sdk.main.domain.SocialLinking;
import app.presentation.payment.BaseActivity;
import app.presentation.util.ActivityUtils;
import app.ui.actor.ChildManager;
import app.ui.flow.RouteContext;
import app.util.Utils;
import e.f.a.b.auth.social.SocialPresenter;
import e.f.a.b.auth.social.SocialView;

import et.com.lole.ethiopia.driver.R;

/**
 * The social screen, on the channel of the social linking whose route id the intent carries.
 */
public class SocialActivity extends BaseActivity<AuthenticationActor, ChildManager, SocialView.Factory> implements SocialView {
    public SocialPresenter channel;
    public ViewGroup items;
    public ViewGroup networks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social);
        items = findViewById(R.id.social_items);
        networks = findViewById(R.id.social_networks);
        findViewById(R.id.social_powered_by).setOnClickListener(view -> getCallback().onPoweredByClicked());
        // The key is SmsCodeActivity.EXTRA_ROUTE, the one SignInStatusActivity writes. The route
        // stored under the id must be a SocialLinking, or the cast throws.
        channel = ((SocialLinking) RouteContext.routes.get(getIntent().getIntExtra(SmsCodeActivity.EXTRA_ROUTE, -1))).channel;
        getCallbackHolder().setCallback(channel);
    }

    @Override
    protected void onStart() {
        super.onStart();
        channel.attach(this);
    }

    @Override
    protected void onStop() {
        channel.detach(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // The presenter is told of the exit first, and then the default back finishes the screen.
        getCallback().onExit();
        super.onBackPressed();
    }

    /**
     * Sets the text of the view with the given id, which must be a TextView.
     */
    public void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void setStatusTitle(String text) {
        setText(R.id.social_title, text);
    }

    @Override
    public void setStatusMessage(String text) {
        setText(R.id.social_message, text);
    }

    @Override
    public void setItems(List<String> list) {
        items.removeAllViews();
        // A null list leaves the row empty. The index is copied to a final variable so each button
        // reports its own position; for example, the second button calls onItemSelected(1).
        for (int i = 0; list != null && i < list.size(); i++) {
            final int index = i;
            Button item = new Button(this);
            item.setText(list.get(i));
            item.setOnClickListener(view -> getCallback().onItemSelected(index));
            items.addView(item);
        }
    }

    @Override
    public void setSocialNetworks(List<SocialNetwork> list) {
        networks.removeAllViews();
        for (int i = 0; list != null && i < list.size(); i++) {
            final SocialNetwork network = list.get(i);
            Button button = new Button(this);
            // Each button is labelled with the network's name() and reports that same network when
            // clicked.
            button.setText(network.name());
            button.setOnClickListener(view -> getCallback().onSocialClicked(network));
            networks.addView(button);
        }
    }

    /**
     * The networks are offered while one can be linked, the items while one can be unlinked.
     */
    @Override
    public void setFlags(boolean primary, boolean secondary) {
        Utils.setVisible(networks, primary);
        Utils.setVisible(items, secondary);
    }

    @Override
    public void showInfo(String title, String text, String link) {
        // The title and text go on two lines, with the link on a third only when it is not null.
        // For example, ("A", "B", null) gives "A\nB".
        setText(R.id.social_info, link == null ? title + "\n" + text : title + "\n" + text + "\n" + link);
    }

    @Override
    public void showError(String text) {
        // Errors and messages both go through the same ActivityUtils.showMessage helper.
        ActivityUtils.showMessage(this, text);
    }

    @Override
    public void showMessage(String text) {
        ActivityUtils.showMessage(this, text);
    }

    @Override
    public void setLoading(boolean loading) {
        Utils.setVisible(findViewById(R.id.social_progress), loading);
    }
}
