/*
 * Shows the state of the connection and of the driver's sign-in, and leaves for the main screen
 * once the driver is signed in. The ConfigPresenter built by the AccountFlowPresenter drives the
 * views through the set methods, and it is attached only between onStart and onStop. In onCreate,
 * a listener is put on the shared account actor and called at once with the current reason. When
 * the reason is SignedIn, the listener opens DriverMainActivity, waiting first for the social
 * page's result if one was shown. The secondary button starts the login flow. showStep opens each
 * step's screen, passing the route id.
 */
package com.lanviren.taxi.android.presentation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.app.core.feature.flow.Navigator;
import com.app.core.feature.model.StepTypes;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;

import io.reactivex.Completable;

import java.util.List;

import app.auth.AuthenticationActor;
import app.config.view.ConfigPresenter;
import app.config.view.ConfigView;
import app.presentation.payment.BaseActivity;
import app.presentation.payment.SignInButtonClickListener;
import app.presentation.payment.UpdateAvailableSwitchListener;
import app.ui.actor.ChildManager;
import app.ui.event.UiEvent;
import app.ui.flow.AccountFlowPresenter;
import app.ui.flow.AccountFlowView;
import app.ui.flow.RouteContext;
import auth.flow.steps.FlowContext;

import et.com.lole.ethiopia.driver.R;

/**
 * The account status screen: the state of the connection and of the driver's sign-in, with the
 * buttons that act on it. A signed-in driver goes on to the main screen.
 */
public class SignInStatusActivity extends BaseActivity<AuthenticationActor, ChildManager, ConfigView.ConfigViewFactory>
        implements ConfigView, AccountFlowPresenter.ActionHandler, Navigator {
    public static final int DEFAULT_MODE = 0;

    /**
     * Hears each login state change before the screen reacts to it, builds the channel, and is
     * destroyed in onDestroy.
     */
    public AccountFlowPresenter<AuthenticationActor, ChildManager> presenter;
    /**
     * Kept in a field so that onDestroy can tell whether the actor still holds this screen's
     * listener.
     */
    public app.core.function.Consumer<AuthenticationActor.AuthFailureReason> reasonListener;
    /**
     * The callback of this screen. It is attached from onStart to onStop, and back presses go to
     * its event stream.
     */
    public ConfigPresenter channel;
    public TextView title;
    public TextView text;
    public TextView countdown;
    public View progress;
    public View modeImage;
    public ViewGroup buttons;
    public View updateAvailable;
    public TextView updateAvailableLabel;
    /**
     * The login flow that LOGIN started; its pages are shown over this screen.
     */
    public FlowContext flow;
    /**
     * The flow's social page, if it showed one: the main screen opens once it is closed.
     */
    public RouteContext social;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_in_status);
        title = findViewById(R.id.sign_in_status_title);
        text = findViewById(R.id.sign_in_status_text);
        countdown = findViewById(R.id.sign_in_status_countdown);
        progress = findViewById(R.id.sign_in_status_progress);
        modeImage = findViewById(R.id.sign_in_status_mode_image);
        buttons = findViewById(R.id.sign_in_status_buttons);
        updateAvailable = findViewById(R.id.sign_in_status_update_available);
        updateAvailableLabel = findViewById(R.id.sign_in_status_update_available_label);
        ((CompoundButton) findViewById(R.id.sign_in_status_update_available_switch))
                .setOnCheckedChangeListener(new UpdateAvailableSwitchListener(this));

        // Built on the shared launcher environment, which also supplies the account actor and the
        // reconnect used by onRetry.
        presenter = new AccountFlowPresenter<>(LauncherActivity.environment, this);
        // createPresenter must return a ConfigPresenter, or the cast throws ClassCastException.
        channel = (ConfigPresenter) presenter.createPresenter();
        getCallbackHolder().setCallback(channel);
        AuthenticationActor auth = LauncherActivity.environment.account;
        reasonListener = reason -> {
            presenter.onLoginStateChanged(reason);
            if (reason == AuthenticationActor.AuthFailureReason.SignedIn) {
                (social == null ? Completable.complete() : social.result.ignoreElement())
                        .subscribe(() -> startActivity(new Intent(this, DriverMainActivity.class)));
            }
        };
        // This replaces any listener the actor held before, so only the newest status screen hears
        // the changes.
        auth.listener = reasonListener;
        // Called with the reason the actor holds now, so a driver who is already signed in goes on
        // without waiting for a change.
        reasonListener.accept(auth.reason);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attached only while visible, so the channel updates views that are on screen.
        channel.attach(this);
    }

    @Override
    protected void onStop() {
        // Detached before super.onStop so that no update arrives while the activity is stopping.
        channel.detach(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        AuthenticationActor auth = LauncherActivity.environment.account;
        // The listener is cleared only while the actor still holds this instance's listener. A
        // newer instance that has already put in its own keeps it.
        if (auth.listener == reasonListener) {
            auth.listener = null;
        }
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * The presenter decides: back leaves only while EXIT is offered.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. The screen closes only if the presenter answers with
        // onExit.
        channel.events.emit(new UiEvent(UiEvent.Type.BACK_PRESSED, null));
    }

    @Override
    public void setTitles(String title, String subtitle) {
        this.title.setText(title);
        this.text.setText(subtitle);
    }

    /**
     * Enabled is the progress shown while the app works.
     */
    @Override
    public void setEnabled(boolean enabled) {
        progress.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setItems(List<AccountFlowView.Button> items) {
        // The row is cleared before each rebuild, so a null list leaves no buttons.
        buttons.removeAllViews();
        if (items == null) {
            return;
        }
        for (AccountFlowView.Button item : items) {
            Button button = new Button(this);
            // The label is the account_buttons entry at the button's ordinal, so the array must
            // follow the enum's order. For example, the constant at ordinal 2 takes the third
            // string, and an array shorter than the enum throws.
            button.setText(getResources().getStringArray(R.array.account_buttons)[item.ordinal()]);
            SignInButtonClickListener listener = new SignInButtonClickListener(this, item);
            button.setOnClickListener(listener::accept);
            buttons.addView(button);
        }
    }

    @Override
    public void setLabel(String label) {
        countdown.setText(label);
    }

    @Override
    public void setVisible(boolean visible) {
        updateAvailable.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMode(ConfigMode mode) {
        // The mode image shows only for PROD_MODE_ENABLED. Every other mode hides it.
        modeImage.setVisibility(mode == ConfigMode.PROD_MODE_ENABLED ? View.VISIBLE : View.GONE);
    }

    /**
     * The address of the app's update, opened once.
     */
    @Override
    public void setText(String text) {
        // A null address opens nothing. Any other address is parsed and handed to a VIEW intent.
        if (text != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
        }
    }

    @Override
    public Completable getPrimaryAction() {
        return LauncherActivity.environment.account.logout();
    }

    @Override
    public Completable getSecondaryAction() {
        return LauncherActivity.environment.account.logout();
    }

    @Override
    public void onPrimaryClick() {
        finish();
    }

    @Override
    public void onSecondaryClick() {
        // The flow is made on the first secondary click and reused after that. Each click calls
        // start on the same context.
        if (flow == null) {
            flow = new FlowContext(LauncherActivity.environment, this);
        }
        flow.start();
    }

    /**
     * Each step's page is its screen, which finds the page by the route id.
     */
    @Override
    public void showStep(int route, StepTypes.Step step) {
        // The social route is replaced only on a SOCIAL step. Other steps keep the last one, so a
        // later SignedIn still waits for that page.
        social = step == StepTypes.Step.SOCIAL ? RouteContext.routes.get(route) : social;
        // OAUTH opens OAuthActivity and SOCIAL opens SocialActivity. Every other step opens
        // SmsCodeActivity.
        Class<?> screen = step == StepTypes.Step.OAUTH ? OAuthActivity.class
                : step == StepTypes.Step.SOCIAL ? SocialActivity.class : SmsCodeActivity.class;
        // The route id goes under SmsCodeActivity.EXTRA_ROUTE, the key that SmsCodeActivity and
        // SocialActivity read back.
        startActivity(new Intent(this, screen).putExtra(SmsCodeActivity.EXTRA_ROUTE, route));
    }

    @Override
    public void onRetry() {
        LauncherActivity.environment.reconnectNow();
    }

    @Override
    public void onExit() {
        finish();
    }

    @Override
    public void onDismiss() {
        finish();
    }
}
