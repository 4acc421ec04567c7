/*
 * Flow step for the authorization page. begin pushes a route whose factory creates the
 * AuthRouteContext and keeps a reference to it. prepare later copies the flow's current step into
 * that page and its AuthFlow, then shows the page. canSkip follows the session settings flag.
 */
package auth.flow.steps;

import com.app.core.feature.flow.Navigator;
import app.ui.flow.RouteContext;
import com.app.core.feature.model.StepTypes;

/**
 * <p>StepController of authorization step.</p>
 */
public class AuthStepController extends BaseStepController {

	public AuthRouteContext authPage;

	public AuthStepController(FlowContext context) {
		super(context);
	}

	@Override
	public boolean canSkip() {
		return flow.session.settings.isEnabled();
	}

	@Override
	public void begin() {
		flow.busy = false;
		flow.pushRoute(new Navigator.PageFactory() {
			@Override
			public RouteContext createRoute() {
				// The page is kept here so prepare can reach it; until createRoute has run,
				// prepare does nothing.
				authPage = new AuthRouteContext(flow);
				return authPage;
			}

			@Override
			public void showPage(int route) {
				StepTypes.Step step = flow.step;
				flow.logEvent("showAuthPage", new Object[]{route, step});
				view().showStep(route, step);
			}
		});
	}

	@Override
	public void prepare() {
		AuthRouteContext authPage = this.authPage;
		if (authPage != null) {
			// The same step object goes to the page and, when an AuthFlow exists, to it as well,
			// before show is called.
			StepTypes.Step step = authPage.step = flow.step;
			AuthFlow authFlow = authPage.authFlow;
			if (authFlow != null) {
				authFlow.step = step;
				authFlow.stepUpdated = true;
			}
			authPage.show();
		}
	}

	@Override
	public String getStepName() {
		return "AuthStep";
	}
}
