package app.net.loop;

import app.core.common.logging.Logger;

import java.util.List;

/**
 * What every connection's handler shares: the loop state, the log tags of the connection's lines
 * and the logger.
 */
public class ConnectionDependencies {
    public final LoopState context;
    public final List<String> settings;
    public final Logger logger;

    public ConnectionDependencies(LoopState context, List<String> settings, Logger logger) {
        this.context = context;
        this.settings = settings;
        this.logger = logger;
    }

    /**
     * Called when a round of dialling ended with no server reached.
     */
    public void handleConnectFailure() {
        logger.warn("No server could be reached.");
    }
}
