package auth.flow.steps;

import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;

/**
 * The choice among the driver's profiles, dismissed when it cannot be shown.
 */
public abstract class SelectProfileController {
    public final Log logger = LoggerFactory.getLogger(this);

    public abstract void dismiss();
}
