/*
 * Shows the OAuth presenter of an open auth page. The route id in the intent selects the
 * AuthRouteContext, whose oauth presenter becomes this activity's callback. The presenter is
 * attached from onStart to onStop, and through the view methods it fills the token, result and
 * error texts and toggles the progress indicator.
 */
package com.lanviren.taxi.android.presentation;

import android.os.Bundle;
import android.widget.TextView;

import app.auth.AuthenticationActor;
import app.presentation.payment.BaseActivity;
import app.ui.actor.ChildManager;
import app.ui.flow.RouteContext;
import app.util.Utils;
import auth.firebase.phone.AuthProvider;
import auth.flow.steps.AuthRouteContext;
import e.f.a.b.auth.oauth.OAuthPresenter;
import e.f.a.b.auth.oauth.OAuthView;

import et.com.lole.ethiopia.driver.R;

/**
 * The OAuth screen, on the channel of the auth page whose route id the intent carries.
 */
public class OAuthActivity extends BaseActivity<AuthenticationActor, ChildManager, OAuthView.Factory> implements OAuthView {
    public OAuthPresenter channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oauth);
        // A missing extra gives -1. The cast and the read of oauth assume the route is an open
        // auth page on which signInWith has already created the presenter.
        channel = ((AuthRouteContext) RouteContext.routes.get(getIntent().getIntExtra(SmsCodeActivity.EXTRA_ROUTE, -1))).oauth;
        getCallbackHolder().setCallback(channel);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with detach in onStop, so the presenter only drives the views while the screen is
        // visible.
        channel.attach(this);
    }

    @Override
    protected void onStop() {
        channel.detach(this);
        super.onStop();
    }

    @Override
    public void setToken(String text) {
        ((TextView) findViewById(R.id.oauth_token)).setText(text);
    }

    @Override
    public void showAuthResult(AuthProvider provider, String url, String redirectUrl, boolean primaryFlag, boolean secondaryFlag) {
        ((TextView) findViewById(R.id.oauth_result)).setText(provider + ": " + url + " -> " + redirectUrl);
    }

    @Override
    public void showError(String text) {
        ((TextView) findViewById(R.id.oauth_error)).setText(text);
    }

    @Override
    public void setLoading(boolean loading) {
        // Shows the progress indicator while loading is true and hides it otherwise.
        Utils.setVisible(findViewById(R.id.oauth_progress), loading);
    }
}
