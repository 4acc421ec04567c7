/*
 * Forms the base of screen presenters. It holds the shared context, a CompositeDisposable for
 * subscriptions and a logger for each instance. Commands go to whatever channel bindChannel
 * stored, so bindChannel must run before startFlow.
 */
package app.ui.flow;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;

import app.core.common.log.LogLevel;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;
import app.locale.pt.UiStrings;
import app.ui.PresenterContext;
import app.ui.actor.Actor;
import app.ui.actor.ChildManager;
import app.ui.event.Command;
import app.ui.event.EventChannel;

/**
 * A screen's presenter: it sends its commands to the channel that it bound.
 */
public abstract class BasePresenter<TActor extends Actor, TChildManager extends ChildManager, TView> {
    public final PresenterContext<TActor, TChildManager> environment;
    /**
     * Gathers the presenter's subscriptions so that they can be disposed together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Log logger = LoggerFactory.getLogger(this);
    /**
     * This stays null until bindChannel runs. A startFlow call before then throws a
     * NullPointerException.
     */
    public EventChannel channel;

    public BasePresenter(PresenterContext<TActor, TChildManager> environment) {
        this.environment = environment;
    }

    public UiStrings getStrings() {
        return environment.strings;
    }

    @SuppressWarnings("unchecked")
    public void startFlow(Command command) {
        channel.handleEvent(command);
    }

    public EventChannel bindChannel(EventChannel channel) {
        this.channel = channel;
        // Returns its argument so that the call can be chained.
        return channel;
    }

    /**
     * A user's action is logged at INFO, any other event at DEBUG.
     */
    public void logEvent(boolean userAction, String name, Object... args) {
        // The message is the name, a space and the args in brackets. For example, the name "tap"
        // with the args 1 and "ok" gives "tap [1, ok]".
        logger.log(userAction ? LogLevel.INFO : LogLevel.DEBUG, null, name + " " + Arrays.toString(args));
    }
}
