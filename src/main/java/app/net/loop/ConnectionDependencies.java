package app.net.loop;

import app.core.common.logging.Logger;
import app.core.managers.LocalizedManager;

import java.util.List;

/**
 * What every connection's handler shares: the loop state, the log tags of the connection's lines,
 * the logger, and the manager that takes the messages that the loop does not handle itself.
 */
public class ConnectionDependencies {
    public final LoopState loopState;
    public final List<String> logTags;
    public final Logger logger;
    public final LocalizedManager manager;

    public ConnectionDependencies(LoopState loopState, List<String> logTags, Logger logger,
            LocalizedManager manager) {
        this.loopState = loopState;
        this.logTags = logTags;
        this.logger = logger;
        this.manager = manager;
    }

    /**
     * Called when a round of dialling ended with no server reached.
     */
    public void handleConnectFailure() {
        logger.warn("No server could be reached.");
    }
}
