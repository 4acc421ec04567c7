/*
 * Shows the SMS code page of a login route. The intent carries the route's id, and the
 * AuthRouteContext stored under that id in RouteContext.routes becomes both this screen's callback
 * and the route this view attaches to. Typed codes, the request, next, help and done buttons go to
 * their listeners. The OAuth button sends an OAUTH_SIGN_IN event straight to the route. The route
 * answers through setMessage, showComplete and close.
 */
package com.lanviren.taxi.android.presentation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.android.listener.SafeClickListener;
import app.android.widget.EditTextWidget;
import app.auth.AuthenticationActor;
import app.presentation.payment.BaseActivity;
import app.presentation.payment.CompleteConsumer;
import app.presentation.payment.ShowHelpConsumer;
import app.presentation.payment.SmsCodeRequestClickListener;
import app.presentation.payment.SmsCodeEnteredConsumer;
import app.presentation.payment.SmsCodeNextClickListener;
import app.ui.actor.ChildManager;
import app.ui.flow.RouteContext;
import app.ui.flow.auth.SmsCodeView;
import auth.firebase.phone.AuthProvider;
import auth.flow.steps.AuthRouteContext;
import e.f.a.b.signin.SignInFlow;

import et.com.lole.ethiopia.driver.R;

/**
 * The SMS code screen, the page of the login flow's route whose id the intent carries.
 */
public class SmsCodeActivity extends BaseActivity<AuthenticationActor, ChildManager, SmsCodeView.Callback>
        implements SmsCodeView {
    /**
     * The intent key of the route id. SignInStatusActivity writes it, and SocialActivity reads it
     * too.
     */
    public static final String EXTRA_ROUTE = "route";

    public AuthRouteContext route;
    public TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_code);
        message = findViewById(R.id.sms_code_message);
        // Each change of the typed code is passed to SmsCodeEnteredConsumer.
        new EditTextWidget(findViewById(R.id.sms_code_input)).setOnValueChanged(new SmsCodeEnteredConsumer(this)::accept);
        findViewById(R.id.sms_code_request).setOnClickListener(new SmsCodeRequestClickListener(this));
        findViewById(R.id.sms_code_next).setOnClickListener(new SmsCodeNextClickListener(this));
        findViewById(R.id.sms_code_help).setOnClickListener(new SafeClickListener(new ShowHelpConsumer(this)));
        findViewById(R.id.sms_code_oauth).setOnClickListener(
                view -> route.onEvent(new SignInFlow(SignInFlow.Step.OAUTH_SIGN_IN, AuthProvider.Google)));
        // The done button shows only after showComplete. It hands the callback of that moment to
        // CompleteConsumer.
        findViewById(R.id.sms_code_done).setOnClickListener(new SafeClickListener(view -> CompleteConsumer.INSTANCE.accept(getCallback())));

        // An intent without the extra looks up the id -1.
        route = (AuthRouteContext) RouteContext.routes.get(getIntent().getIntExtra(EXTRA_ROUTE, -1));
        getCallbackHolder().setCallback(route);
        route.attach(this);
    }

    @Override
    protected void onDestroy() {
        // The route's view is cleared only while it still points at this screen, so a newer screen
        // attached to the same route keeps its link.
        if (route.view == this) {
            route.view = null;
        }
        super.onDestroy();
    }

    @Override
    public void setMessage(String text) {
        message.setText(text);
    }

    @Override
    public void showComplete() {
        // Reveals the done button, which the layout leaves hidden until the route reports
        // completion.
        findViewById(R.id.sms_code_done).setVisibility(View.VISIBLE);
    }

    @Override
    public void close() {
        finish();
    }
}
