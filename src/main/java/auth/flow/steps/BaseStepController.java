package auth.flow.steps;

import com.app.core.feature.flow.Navigator;

/**
 * A step of the login flow: begin enters it, prepare enters it again.
 */
public abstract class BaseStepController {
    public final FlowContext flow;

    public BaseStepController(FlowContext flow) {
        this.flow = flow;
    }

    public Navigator view() {
        return flow.navigator;
    }

    public abstract boolean canSkip();

    public abstract void begin();

    public abstract void prepare();

    public abstract String getStepName();
}
