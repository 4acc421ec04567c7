package app.core.client.android.service.foreground;

import android.app.Service;

import app.core.common.log.LogLevel;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;

/**
 * Posted by the foreground service once it has called startForeground; reports that the service
 * now runs in the foreground.
 */
public class ForegroundStartedTask implements Runnable {
    public static final Log LOG = LoggerFactory.getLogger(ForegroundStartedTask.class);

    public final Service service;

    public ForegroundStartedTask(Service service) {
        this.service = service;
    }

    @Override
    public void run() {
        LOG.log(LogLevel.INFO, null, service.getClass().getSimpleName() + " is in the foreground");
    }
}
