package auth.flow.steps;

import com.app.core.feature.flow.ProfileState;

import java.util.List;

import app.model.profile.ProfileItem;

/**
 * The login flow's profile step: the driver's profiles on the server, read again after a failure.
 */
public abstract class ProfileFlowController extends BaseStepController {
    public ProfileFlowController(FlowContext flow) {
        super(flow);
    }

    public abstract ProfileState<List<ProfileItem>> state();

    public abstract void retry();
}
