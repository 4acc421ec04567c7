/*
 * Checks what SignInStatusActivity shows for each AuthFailureReason while the app talks to a
 * StandInServer named in the "serverUrls" setting. setUp builds LauncherActivity, which must
 * finish at once, and then the status screen from the intent the launcher left. Most tests push a
 * reason with auth.publish and read the button labels in child order, so both the labels and their
 * positions must match. One test stops the server and restarts it on the same port to follow the
 * reconnect countdown. The last test builds an AccountFlowPresenter by hand and counts
 * subscriptions to its primary action.
 */
package com.lanviren.taxi.android.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.MainLooper;
import app.auth.AuthenticationActor;
import app.auth.AuthenticationActor.AuthFailureReason;
import app.connection.AppConnection;
import app.config.view.ConfigPresenter;
import app.model.profile.ProfileStatus;
import app.ui.actor.ChildManager;
import app.ui.event.UiEvent;
import app.ui.flow.AccountFlowPresenter;
import app.ui.flow.AccountFlowView;
import io.reactivex.Completable;
import core.logging.LogTree;
import et.com.lole.ethiopia.driver.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SignInStatusActivityTest {
    private final StandInServer server = new StandInServer();
    private SignInStatusActivity activity;
    private AuthenticationActor auth;

    @Before
    public void setUp() throws InterruptedException {
        server.start(0);
        AppConnection.settings().edit().putString("serverUrls", server.url()).commit();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher hands off and finishes itself.
        assertTrue(launcher.isFinishing());
        activity = Robolectric.buildActivity(SignInStatusActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        auth = LauncherActivity.environment.account;
    }

    @After
    public void tearDown() {
        LauncherActivity.client.stop();
        LauncherActivity.client = null;
        LogTree.FOREST.clear();
        server.stop();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<String> buttons() {
        List<String> labels = new ArrayList<>();
        // Labels in child order; click() uses their index to find the child.
        for (int i = 0; i < activity.buttons.getChildCount(); i++) {
            labels.add(((Button) activity.buttons.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    private void click(String label) {
        // A label that is not shown gives index -1, getChildAt returns null and the click throws,
        // which fails the test.
        activity.buttons.getChildAt(buttons().indexOf(label)).performClick();
    }

    @Test
    public void theConnectedAppShowsTheLoginRequiredScreen() {
        // Waits up to 10 seconds for the first connection and the login-required reply.
        MainLooper.until("the login-required screen", 10_000, () -> buttons().contains("Iniciar sessão"));
        assertEquals("Falha na Autenticação", text(R.id.sign_in_status_title));
        assertEquals("Parece que já está registado.\nDeseja fazer o Login?", text(R.id.sign_in_status_text));
        assertEquals(View.GONE, activity.progress.getVisibility());
    }

    @Test
    public void aStoppedServerShowsTheCountdownAndReconnectNowDialsAtOnce() throws InterruptedException {
        MainLooper.until("the login-required screen", 10_000, () -> buttons().contains("Iniciar sessão"));
        // Kept so that the restart listens on the same port the app has in its settings.
        int port = server.port();
        server.stop();

        // The client finds the connection and then the next attempt idle before it waits to dial.
        MainLooper.until("the countdown", 30_000, () -> text(R.id.sign_in_status_countdown).startsWith("Próxima tentativa de ligação em "));
        assertEquals("Sem ligação", text(R.id.sign_in_status_title));
        String first = text(R.id.sign_in_status_countdown);
        // The countdown must change within 3 seconds, which shows it ticks.
        MainLooper.until("a tick", 3_000, () -> !text(R.id.sign_in_status_countdown).equals(first));

        server.start(port);
        // The reconnect button dials at once instead of waiting out the countdown, and the
        // 8-second wait depends on that.
        click("Ligar agora");
        MainLooper.until("the connection", 8_000, () -> buttons().contains("Iniciar sessão"));
        // The countdown clears once the app has connected again.
        assertEquals("", text(R.id.sign_in_status_countdown));
    }

    @Test
    public void theUpdateSwitchWritesThePreference() {
        // publish updates the screen at once, so these checks need no wait.
        auth.publish(AuthFailureReason.UpdateAvailable);
        assertEquals(View.VISIBLE, activity.updateAvailable.getVisibility());
        assertEquals(List.of("Ignorar", "Atualizar"), buttons());

        ((CompoundButton) activity.findViewById(R.id.sign_in_status_update_available_switch)).setChecked(false);
        // Turning the switch off stores "true" under the do-not-show key and swaps the label for
        // its off text.
        assertEquals("true", AppConnection.settings().getString("app_update_available_do_not_show_more", null));
        assertEquals(activity.getString(R.string.SignInStatus_ShowUpdateAvailableSwitch_Off), text(R.id.sign_in_status_update_available_label));
    }

    @Test
    public void backLeavesOnlyWhileExitIsOffered() {
        auth.publish(AuthFailureReason.LoginRequired);
        // With LoginRequired, back leaves the screen open; with UpdateRequired, which offers
        // "Sair", back finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        auth.publish(AuthFailureReason.UpdateRequired);
        assertEquals(List.of("Sair", "Atualizar"), buttons());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMigratedProfileShowsTheProductionImageAndLogsOut() {
        // Set before publishing, so that ProfileAccessDenied shows the migrated variant.
        auth.profileStatus = ProfileStatus.MIGRATED;
        // A stored phone that the switch-account button must clear.
        AppConnection.settings().edit().putString("phone", "a:1").commit();
        auth.publish(AuthFailureReason.ProfileAccessDenied);
        assertEquals("", text(R.id.sign_in_status_title));
        assertEquals("Viva! Você foi transferido para versão operacional!", text(R.id.sign_in_status_text));
        assertEquals(View.VISIBLE, activity.modeImage.getVisibility());
        assertEquals(List.of("Trocar de conta"), buttons());

        click("Trocar de conta");
        assertEquals(null, AppConnection.settings().getString("phone", null));
        // After the logout, no action is left pending.
        assertFalse(activity.presenter.actionPending);
    }

    @Test
    public void aPendingLogoutBlocksASecondTapUntilTheScreenGoes() {
        // An array so that the lambda can count subscriptions.
        int[] subscriptions = {0};
        // The primary action never completes, so a logout stays pending for the rest of the test.
        AccountFlowPresenter<AuthenticationActor, ChildManager> presenter = new AccountFlowPresenter<>(LauncherActivity.environment, new SignInStatusActivity() {
            @Override
            public Completable getPrimaryAction() {
                return Completable.never().doOnSubscribe(d -> subscriptions[0]++);
            }
        });
        // The ConfigPresenter whose events carry the button clicks into the flow.
        ConfigPresenter channel = (ConfigPresenter) presenter.createPresenter();
        // ProfileUnavailable is published first, so that the LOGOUT_ACCOUNT_OR_SWITCH_PROFILE
        // click has its effect.
        presenter.onLoginStateChanged(AuthFailureReason.ProfileUnavailable);
        UiEvent logout = new UiEvent(UiEvent.Type.BUTTON_CLICKED, AccountFlowView.Button.LOGOUT_ACCOUNT_OR_SWITCH_PROFILE);
        channel.events.emit(logout);
        channel.events.emit(logout);
        // Two taps give one subscription, because the second tap is dropped while the first is
        // pending.
        assertEquals(1, subscriptions[0]);
        assertEquals(AuthFailureReason.LogoutAccount, presenter.authReason);

        // Destroying clears the pending flag even though the action never finished.
        presenter.onDestroy();
        assertFalse(presenter.actionPending);
    }
}
