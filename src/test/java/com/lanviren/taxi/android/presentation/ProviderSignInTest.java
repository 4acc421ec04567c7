/*
 * Drives the driver app's sign-in in Robolectric against a StandInServer. Each test starts the
 * server with port 0 and writes its address to the app's "serverUrls" setting. It then builds
 * LauncherActivity and the SignInStatusActivity it started, and waits until the account reports
 * LoginRequired. The provider tests walk from that status screen to SmsCodeActivity and
 * OAuthActivity and check the token, result and failure texts. The social tests open
 * SocialActivity over a SocialLinking and check its lists, titles and messages, and tearDown
 * resets the static OAuthService flag, client and log forest so that no test sees another's state.
 */
package com.lanviren.taxi.android.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import app.core.sdk.main.domain.SocialLinking;
import app.core.sdk.main.state.SocialEvent;
import app.locale.pt.PortugueseStrings;
import app.ui.flow.RouteContext;
import com.app.core.feature.model.StepTypes;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import core.logging.LogTree;
import e.f.a.b.auth.oauth.OAuthPresenter;
import e.f.a.b.signin.SignInFlow;
import et.com.lole.ethiopia.driver.R;
import standin.OAuthService;
import standin.PhoneAuthService;
import standin.StandInServer;

/**
 * The provider's sign-in from the SMS code screen, and the social screen, against the stand-in
 * server and the provider stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderSignInTest {
    /**
     * The number typed on the SMS code screen; the first test checks that the token shown decodes
     * back to this same number through PhoneAuthService.phoneOf.
     */
    private static final String PHONE = "+251911000002";
    private final StandInServer server = new StandInServer();
    /**
     * Expected texts come from PortugueseStrings, so the assertions compare against the same
     * strings the screens use instead of literals.
     */
    private final PortugueseStrings strings = new PortugueseStrings();
    /**
     * Each later screen is read from the intents that this status screen started, so every next()
     * call takes shadowOf(status).
     */
    private SignInStatusActivity status;
    /**
     * The shared account actor from LauncherActivity.environment, whose reason the waits poll.
     */
    private AuthenticationActor auth;

    @Before
    public void setUp() throws InterruptedException {
        // The setting is written before the launcher is built, so that the launcher reads this
        // server's address.
        server.start(0);
        AppConnection.settings().edit().putString("serverUrls", server.url()).commit();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Robolectric only records the launcher's start request, so the test builds the status
        // screen itself from that intent.
        status = Robolectric.buildActivity(SignInStatusActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        auth = LauncherActivity.environment.account;
        // Waits up to 10 seconds for the first connection; signInWithProvider relies on the
        // login-required state reached here.
        MainLooper.until("the login-required screen", 10_000, () -> auth.reason == AuthFailureReason.LoginRequired);
    }

    @After
    public void tearDown() {
        // The failure test clears this static flag, and it would carry over to later tests in the
        // same JVM if it were not set back.
        OAuthService.available = true;
        LauncherActivity.client.stop();
        // Cleared so that no later test reuses this test's client.
        LauncherActivity.client = null;
        LogTree.FOREST.clear();
        server.stop();
    }

    /**
     * Checks the target class before creating the screen, so a wrong navigation fails here with
     * both class names instead of later on a cast or a missing view.
     */
    private <A extends Activity> A next(Class<A> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * LOGIN, the phone, then the provider's button of the SMS code screen.
     */
    private SmsCodeActivity signInWithProvider() {
        // The secondary button starts SmsCodeActivity, which is read next from status's started
        // intents.
        status.onSecondaryClick();
        SmsCodeActivity sms = next(SmsCodeActivity.class, shadowOf(status).getNextStartedActivity());
        ((EditText) sms.findViewById(R.id.sms_code_input)).setText(PHONE);
        // The OAuth button starts OAuthActivity, which is also recorded on status and read by the
        // caller.
        sms.findViewById(R.id.sms_code_oauth).performClick();
        return sms;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        // Keeps child order; every child of group must be a TextView, or the cast throws.
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void theProvidersTokenSignsInAndTheSocialScreenShowsTheServersLinks() {
        // Marks the server's first driver as already linked to FACEBOOK, so the social screen
        // later gets one item from the server.
        server.drivers.values().iterator().next().linked.add("FACEBOOK");
        SmsCodeActivity sms = signInWithProvider();
        // Kept so that the same intent can build a second OAuthActivity below.
        Intent oauthIntent = shadowOf(status).getNextStartedActivity();
        OAuthActivity oauth = next(OAuthActivity.class, oauthIntent);

        MainLooper.until("the sign-in", 5_000, () -> auth.reason == AuthFailureReason.SignedIn);
        assertEquals(PHONE, PhoneAuthService.phoneOf(text(oauth, R.id.oauth_token)));
        // Only the prefix is fixed, so the result may go on after the redirect address.
        assertTrue(text(oauth, R.id.oauth_result).startsWith("Google: https://oauth.stand-in/google?redirect_uri=driver://oauth"));
        assertEquals(View.GONE, oauth.findViewById(R.id.oauth_progress).getVisibility());
        assertEquals(View.VISIBLE, sms.findViewById(R.id.sms_code_done).getVisibility());

        // A view attached later gets the stored state again, but not the result, shown once.
        OAuthActivity again = next(OAuthActivity.class, oauthIntent);
        assertEquals(text(oauth, R.id.oauth_token), text(again, R.id.oauth_token));
        assertEquals("", text(again, R.id.oauth_result));

        // After sign-in, status opens SocialActivity before the main screen.
        SocialActivity social = next(SocialActivity.class, shadowOf(status).getNextStartedActivity());
        // The items fill in from the server after the screen opens, so the test polls for them.
        MainLooper.until("the links", 5_000, () -> texts(social.items).equals(List.of("FACEBOOK")));
        assertEquals(strings.ok(), text(social, R.id.social_title));
        // Three networks here, while the test below shows four with nothing linked: FACEBOOK,
        // already linked, is left out.
        assertEquals(List.of("TWITTER", "INSTAGRAM", "VK"), texts(social.networks));

        // The signed-in driver lands on the main screen once the social page is closed.
        assertNull(shadowOf(status).getNextStartedActivity());
        social.onBackPressed();
        // Back on the social screen is what starts DriverMainActivity, since nothing was started
        // before it.
        assertEquals(DriverMainActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedProviderRequestDispatchesTheFailureAndTheStepsReachThePhoneSignIn() {
        // Makes the provider unreachable for this test only; tearDown sets it back.
        OAuthService.available = false;
        SmsCodeActivity sms = signInWithProvider();
        OAuthActivity oauth = next(OAuthActivity.class, shadowOf(status).getNextStartedActivity());
        // The failure reaches the SMS code screen's message as well as the OAuth screen's error.
        MainLooper.until("the failure", 5_000, () -> text(sms, R.id.sms_code_message).equals(strings.googleConnectionFailed()));
        assertEquals("Google sign-in can't be reached.", text(oauth, R.id.oauth_error));

        // The OAuth screen's callback is an OAuthPresenter, so the phone sign-in is driven through
        // its dispatcher with SignInFlow steps.
        OAuthPresenter channel = (OAuthPresenter) oauth.getCallback();
        channel.dispatcher.dispatch(new SignInFlow(SignInFlow.Step.SELECT_REGION, "+251"));
        // Region "+251" and this number are joined, so the code is expected to be sent to
        // "+251911000003".
        channel.dispatcher.dispatch(new SignInFlow(SignInFlow.Step.PHONE_VALUE_CHANGED, "911000003"));
        channel.dispatcher.dispatch(new SignInFlow(SignInFlow.Step.REQUEST_CODE));
        MainLooper.until("the code sent", 5_000, () -> text(sms, R.id.sms_code_message).equals(strings.codeSentBySms("+251911000003")));
        // EXIT has to finish the SMS code screen.
        channel.dispatcher.dispatch(new SignInFlow(SignInFlow.Step.EXIT));
        assertTrue(sms.isFinishing());
    }

    private SocialActivity social(SocialLinking linking) {
        // Opens a route for the linking and shows the SOCIAL step on status, then requests the
        // links and builds the SocialActivity that status started.
        status.showStep(RouteContext.open(linking), StepTypes.Step.SOCIAL);
        linking.request(null, null);
        return next(SocialActivity.class, shadowOf(status).getNextStartedActivity());
    }

    @Test
    public void eachSocialCallbackDoesItsAction() {
        // The same first driver whose linked set the server changes on each click.
        StandInServer.Driver driver = server.drivers.values().iterator().next();
        SocialLinking linking = new SocialLinking(LauncherActivity.environment);
        SocialActivity screen = social(linking);
        // With nothing linked all four networks show, and the items list stays hidden while it is
        // empty.
        MainLooper.until("the networks", 5_000, () -> screen.networks.getChildCount() == 4);
        assertEquals(View.GONE, screen.items.getVisibility());

        // Index 1 is TWITTER, as the next waits show; the click links it on the server.
        screen.networks.getChildAt(1).performClick();
        MainLooper.until("the link", 5_000, () -> texts(screen.items).equals(List.of("TWITTER")));
        assertEquals(List.of("TWITTER"), new ArrayList<>(driver.linked));
        assertEquals(View.VISIBLE, screen.items.getVisibility());
        assertEquals(strings.ok(), text(screen, R.id.social_title));

        // Status NONE (ordinal 0) has no title.
        screen.items.getChildAt(0).performClick();
        // Clicking the only linked item unlinks it, which empties both the list and the server's
        // set.
        MainLooper.until("the unlink", 5_000, () -> screen.items.getChildCount() == 0);
        assertTrue(driver.linked.isEmpty());
        assertEquals("", text(screen, R.id.social_title));

        screen.findViewById(R.id.social_powered_by).performClick();
        assertEquals(strings.copyright() + "\n" + strings.termsAndConditions(), text(screen, R.id.social_info));

        screen.onBackPressed();
        // Back closes the linking as well as finishing the screen.
        assertTrue(linking.closed);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDisabledAppHasNoTitleButItsMessageAndAViewAttachedLaterGetsTheState() {
        // Set on the server before the screen opens, so the first status received is APP_DISABLED.
        server.drivers.values().iterator().next().socialStatus = SocialLinking.Status.APP_DISABLED;
        SocialLinking linking = new SocialLinking(LauncherActivity.environment);
        SocialActivity screen = social(linking);
        MainLooper.until("the status", 5_000, () -> text(screen, R.id.social_message).equals(strings.appOutOfService()));
        assertEquals("", text(screen, R.id.social_title));

        // Pushes EXPIRED straight into the linking's channel, with no server involved.
        linking.channel.handleEvent(new SocialEvent(SocialEvent.Type.STATUS, SocialLinking.Status.EXPIRED));
        // A new screen finds the same linking by its id in EXTRA_ROUTE.
        Intent intent = new Intent(status, SocialActivity.class).putExtra(SmsCodeActivity.EXTRA_ROUTE, linking.id);
        SocialActivity again = next(SocialActivity.class, intent);
        // The later screen shows the latest status: the EXPIRED title, no message, and the four
        // networks already loaded.
        assertEquals(strings.expired(), text(again, R.id.social_title));
        assertEquals("", text(again, R.id.social_message));
        assertEquals(4, again.networks.getChildCount());
    }
}
