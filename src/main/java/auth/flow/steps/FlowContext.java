package auth.flow.steps;

import com.app.core.feature.flow.Navigator;
import com.app.core.feature.model.StepTypes;

import java.util.Arrays;

import app.auth.AuthenticationActor;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;
import app.data.DataSource;
import app.ui.PresenterContext;
import app.ui.actor.ChildManager;
import app.ui.flow.RouteContext;

/**
 * The login flow: its step is the phone sign-in, whose page the navigator shows.
 */
public class FlowContext {
    public final PresenterContext<AuthenticationActor, ChildManager> environment;
    public final Navigator navigator;
    public final Session session = new Session();
    public final AuthStepController authStep = new AuthStepController(this);
    public final Log logger = LoggerFactory.getLogger(this);
    /**
     * Where the driver's profiles are read from, and the signed-in account's environment (its
     * settings).
     */
    public final DataSource repository;
    public final PresenterContext<AuthenticationActor, ChildManager> account;
    public boolean busy;
    public StepTypes.Step step;

    public FlowContext(PresenterContext<AuthenticationActor, ChildManager> environment, Navigator navigator) {
        this.environment = environment;
        this.navigator = navigator;
        this.account = environment;
        this.repository = new DataSource(environment.account.session, environment.scheduler);
    }

    /**
     * Enters the auth step; a page already open is shown again.
     */
    public void start() {
        step = StepTypes.Step.AUTH;
        logEvent("startStep", authStep.getStepName());
        if (authStep.canSkip()) {
            return;
        }
        if (authStep.authPage == null || authStep.authPage.closed) {
            authStep.begin();
        } else {
            authStep.prepare();
        }
    }

    public void pushRoute(Navigator.PageFactory factory) {
        factory.showPage(RouteContext.open(factory.createRoute()));
    }

    public void logEvent(String name, Object... args) {
        logger.info(name + " " + Arrays.toString(args));
    }

    public class Session {
        /**
         * Enabled while the driver is signed in: then there is nothing to ask.
         */
        public final Settings settings = () -> environment.account.reason == AuthenticationActor.AuthFailureReason.SignedIn;
    }

    public interface Settings {
        boolean isEnabled();
    }
}
