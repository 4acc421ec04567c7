/*
 * Walks the phone sign-in flow. setUp launches LauncherActivity, follows it to
 * SignInStatusActivity and waits for the account to report LoginRequired; each test then opens
 * SmsCodeActivity through LOGIN. Codes come from PhoneAuthService when it is available and from
 * the server's SMS passwords when it is not, and success shows as auth.reason becoming SignedIn.
 * PhoneAuthService.available, LauncherActivity.client and LogTree.FOREST are static, so tearDown
 * resets them. Two further tests cover FlowContext's auth step and a signIn with no connection.
 */
package com.lanviren.taxi.android.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.MainLooper;
import app.auth.AuthenticationActor;
import app.auth.AuthenticationActor.AuthFailureReason;
import app.connection.AppConnection;
import app.locale.pt.PortugueseStrings;
import app.ui.flow.RouteContext;
import auth.flow.steps.AuthRouteContext;
import auth.flow.steps.FlowContext;
import com.app.core.feature.model.StepTypes;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import core.logging.LogTree;
import et.com.lole.ethiopia.driver.R;
import io.reactivex.observers.TestObserver;
import standin.PhoneAuthService;
import standin.StandInServer;

/**
 * The phone sign-in from the account status screen's LOGIN, against the stand-in server and the
 * phone-auth stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {
    private static final String PHONE = "+251911000001";
    private final StandInServer server = new StandInServer();
    private final PortugueseStrings strings = new PortugueseStrings();
    private SignInStatusActivity status;
    private AuthenticationActor auth;

    @Before
    public void setUp() throws InterruptedException {
        server.start(0);
        AppConnection.settings().edit().putString("serverUrls", server.url()).commit();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher's next started activity is the status screen, built from that intent.
        status = Robolectric.buildActivity(SignInStatusActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        auth = LauncherActivity.environment.account;
        // LOGIN is only offered once the account settles on LoginRequired, which may take up to 10
        // seconds here.
        MainLooper.until("the login-required screen", 10_000, () -> auth.reason == AuthFailureReason.LoginRequired);
    }

    @After
    public void tearDown() {
        // Turned back on so that a test which switches the phone-auth service off does not affect
        // the next one.
        PhoneAuthService.available = true;
        LauncherActivity.client.stop();
        LauncherActivity.client = null;
        LogTree.FOREST.clear();
        server.stop();
    }

    /**
     * LOGIN, as the status screen's button does, opens the SMS code screen.
     */
    private SmsCodeActivity login() {
        status.onSecondaryClick();
        return Robolectric.buildActivity(SmsCodeActivity.class, shadowOf(status).getNextStartedActivity()).setup().get();
    }

    private static void enter(SmsCodeActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.sms_code_input)).setText(text);
    }

    /**
     * Clicks and then lets the main looper run, so work posted by the click goes ahead before the
     * caller checks the screen.
     */
    private static void click(SmsCodeActivity screen, int id) {
        screen.findViewById(id).performClick();
        MainLooper.run(20);
    }

    /**
     * Signed in, the screen shows the flow's end; done closes it.
     */
    private static void done(SmsCodeActivity screen) {
        assertFalse(screen.isFinishing());
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.sms_code_done).getVisibility());
        click(screen, R.id.sms_code_done);
        assertTrue(screen.isFinishing());
    }

    private static String message(SmsCodeActivity screen) {
        return screen.message.getText().toString();
    }

    @Test
    public void theCodeFromThePhoneAuthServiceSignsIn() {
        SmsCodeActivity screen = login();
        // The spaces around the number are dropped, since the sent message names PHONE without
        // them.
        enter(screen, " " + PHONE + " ");
        click(screen, R.id.sms_code_request);
        MainLooper.until("the code sent", 5_000, () -> message(screen).equals(strings.codeSentBySms(PHONE)));
        // PhoneAuthService.sent records the code issued for each number.
        String code = PhoneAuthService.sent.get(PHONE);

        // Appending 0 makes the code wrong. The error shows and the screen stays open, and the
        // right code is accepted afterwards.
        enter(screen, code + "0");
        click(screen, R.id.sms_code_next);
        MainLooper.until("the wrong code's error", 5_000, () -> message(screen).equals(strings.invalidVerificationCode()));
        assertFalse(screen.isFinishing());

        enter(screen, code);
        click(screen, R.id.sms_code_next);
        MainLooper.until("the sign-in", 5_000, () -> auth.reason == AuthFailureReason.SignedIn);
        done(screen);
        // The status screen's presenter also learns of the sign-in and starts DriverMainActivity.
        assertEquals(AuthFailureReason.SignedIn, status.presenter.authReason);
        assertEquals(DriverMainActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
        // The value saved under the com.google.firebase settings key maps back to PHONE through
        // phoneOf.
        assertEquals(PHONE, PhoneAuthService.phoneOf(AppConnection.settings().getString("com.google.firebase", null)));
    }

    @Test
    public void whenThePhoneAuthServiceFailsTheServersSmsPasswordSignsIn() {
        // With the phone-auth service off, the request falls back to the server, which stores a
        // password per number in smsPasswords. The failure is logged as a warning by
        // FirebasePhoneController.
        PhoneAuthService.available = false;
        SmsCodeActivity screen = login();
        enter(screen, PHONE);
        click(screen, R.id.sms_code_request);
        MainLooper.until("the SMS password sent", 5_000, () -> message(screen).equals(strings.codeSentBySms(PHONE)));
        assertTrue(ShadowLog.getLogsForTag("FirebasePhoneController").stream()
                .anyMatch(line -> line.type == Log.WARN && line.msg.startsWith("Error on sending sms code via Firebase")));

        String password = server.smsPasswords.get(PHONE);
        enter(screen, password);
        click(screen, R.id.sms_code_next);
        MainLooper.until("the sign-in", 5_000, () -> auth.reason == AuthFailureReason.SignedIn);
        done(screen);
        // After the fallback sign-in, the phone setting holds the number and the password joined
        // by a colon.
        assertEquals(PHONE + ":" + password, AppConnection.settings().getString("phone", null));
    }

    @Test
    public void aWrongSmsPasswordIsRefusedAndTheScreenStays() {
        PhoneAuthService.available = false;
        SmsCodeActivity screen = login();
        enter(screen, PHONE);
        click(screen, R.id.sms_code_request);
        // Waits until the server has stored a password for PHONE.
        MainLooper.until("the SMS password sent", 5_000, () -> server.smsPasswords.containsKey(PHONE));

        // Appending 0 makes the password wrong, and the refusal leaves the account at
        // LoginRequired.
        enter(screen, server.smsPasswords.get(PHONE) + "0");
        click(screen, R.id.sms_code_next);
        MainLooper.until("the refusal", 5_000, () -> message(screen).equals(strings.invalidVerificationCode()));
        assertFalse(screen.isFinishing());
        assertEquals(AuthFailureReason.LoginRequired, auth.reason);
    }

    @Test
    public void anEmptyPhoneOrACodeBeforeAnyWasSentIsAnError() {
        SmsCodeActivity screen = login();
        enter(screen, "  ");
        click(screen, R.id.sms_code_request);
        // The blank-phone message is set by the click itself, so no wait is needed.
        assertEquals(strings.enterValidPhoneNumber(), message(screen));

        // No code was asked for, so there is no verification id.
        enter(screen, "123456");
        click(screen, R.id.sms_code_next);
        MainLooper.until("the error", 5_000, () -> message(screen).equals(strings.invalidVerificationCode()));
        assertFalse(screen.isFinishing());
        assertEquals(AuthFailureReason.LoginRequired, auth.reason);
    }

    @Test
    public void theAuthStepPushesItsPageThenShowsItAgain() {
        List<String> shown = new ArrayList<>();
        // FlowContext takes the environment and a callback for each page shown, and each call is
        // recorded as route and step.
        FlowContext flow = new FlowContext(LauncherActivity.environment, (route, step) -> shown.add(route + " " + step));
        flow.start();
        AuthRouteContext page = flow.authStep.authPage;
        assertNotNull(page);
        // Starting the flow registers the auth page in the static RouteContext.routes under its
        // id.
        assertEquals(page, RouteContext.routes.get(page.id));
        assertEquals(List.of(page.id + " AUTH"), shown);

        // A second start shows the same page again instead of making a new one, and marks its
        // flow's step as updated.
        flow.start();
        assertEquals(List.of(page.id + " AUTH", page.id + " AUTH"), shown);
        assertEquals(StepTypes.Step.AUTH, page.step);
        assertEquals(StepTypes.Step.AUTH, page.authFlow.step);
        assertTrue(page.authFlow.stepUpdated);

        // Signed in, the step has nothing to ask.
        auth.publish(AuthFailureReason.SignedIn);
        // A new flow started after SignedIn shows nothing, so the list keeps its two entries.
        new FlowContext(LauncherActivity.environment, (route, step) -> shown.add("skipped " + step)).start();
        assertEquals(2, shown.size());
    }

    @Test
    public void aSignInWithoutAConnectionEndsInNoConnection() {
        // With the session's connection removed, signIn completes rather than failing. The account
        // ends in NoConnection with the reason Reconnecting.
        LauncherActivity.session.connection = null;
        TestObserver<Void> signIn = auth.signIn(() -> PHONE, () -> "phone", () -> PHONE + ":1").test();
        MainLooper.until("the attempt's end", 5_000, () -> signIn.completions() == 1);
        assertEquals(AuthenticationActor.State.NoConnection, auth.state);
        assertEquals(AuthFailureReason.Reconnecting, auth.reason);
    }
}
