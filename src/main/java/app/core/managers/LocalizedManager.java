package app.core.managers;

import app.cache.rx.SingletonHolder;
import app.core.common.log.LogLevel;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;
import app.core.protocol.model.RoutePoint;
import app.core.requests.AwaitedResponse;
import app.core.requests.PendingRequest;
import app.core.requests.QueuedRequest;
import app.core.util.Clock;
import app.net.Connection;
import app.proto.Message;
import app.proto.msg.Envelope;
import app.proto.msg.ResponseMessage;
import app.requests.RequestFailure;
import app.session.SessionItem;
import app.ui.actor.Actor;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The base of the managers that keep the session with the server: it sends requests and messages
 * on the current connection, matches each answer to its request, and holds the session state.
 * A request goes out in an envelope whose id the server's ResponseMessage repeats.
 */
public abstract class LocalizedManager<T> implements Actor {
    public final Scheduler scheduler;
    public final T localizationManager;
    public final Log logger = LoggerFactory.getLogger(this);
    public Clock clock = System::currentTimeMillis;

    public final Subject<Boolean> readySubject = BehaviorSubject.createDefault(false);
    public final Subject<SingletonHolder> resetSubject = PublishSubject.create();
    /**
     * The messages that the server sends of itself and no manager handles, for the screens.
     */
    public final Subject<Message> pushed = PublishSubject.create();

    public Object currentState;
    public Object currentSession;
    public Object snapshotParams;
    public final Map<Object, Object> sessionCache = new HashMap<>();
    public final List<SessionItem> sessionItems = new ArrayList<>();
    public final RouteState routeState = new RouteState();

    public final LinkedList<PendingRequest> pendingRequests = new LinkedList<>();
    public final LinkedList<QueuedRequest> queuedRequests = new LinkedList<>();
    public final HashMap<Long, AwaitedResponse> awaitedResponses = new HashMap<>();
    public final AtomicLong requestIds = new AtomicLong();
    public volatile Connection connection;

    public LocalizedManager(Scheduler scheduler, T localizationManager) {
        this.scheduler = scheduler;
        this.localizationManager = localizationManager;
    }

    public static class RouteState {
        public boolean active;
        public List<RoutePoint> points;
    }

    /**
     * Returns true for a message that this manager handled.
     */
    public boolean handleMessage(Message message) {
        logger.debug("Message is not handled: " + message);
        pushed.onNext(message);
        return false;
    }

    public abstract void checkSessionsReady();

    public abstract void resetSession();

    public void dispatchEvent(String name, Object data) {
        logger.debug("Session event " + name + (data == null ? "" : ": " + data));
    }

    /**
     * Sends the request and emits the server's answer; fails at once without a connection.
     */
    public <R> Single<R> sendRequest(Message message) {
        return Single.create(emitter -> {
            PendingRequest request = new PendingRequest(requestIds.incrementAndGet(), emitter);
            synchronized (this) {
                pendingRequests.add(request);
            }
            Connection connection = this.connection;
            if (connection == null
                    || !connection.send(new Envelope(request.id, true, Collections.singletonList(message)))) {
                synchronized (this) {
                    pendingRequests.remove(request);
                }
                request.fail(RequestFailure.INSTANCE);
            }
        });
    }

    /**
     * Sends the message, which has no answer, and completes; without a connection it waits for
     * the next one.
     */
    public Maybe<Message> sendMessage(Message message) {
        return Maybe.create(emitter -> {
            Connection connection = this.connection;
            if (connection != null && connection.send(message)) {
                emitter.onComplete();
            } else {
                synchronized (this) {
                    queuedRequests.add(new QueuedRequest(message, emitter));
                }
            }
        });
    }

    /**
     * The connection that messages go on from now; the waiting ones are sent on it.
     */
    public synchronized void onConnected(Connection connection) {
        this.connection = connection;
        for (Iterator<QueuedRequest> iterator = queuedRequests.iterator(); iterator.hasNext(); ) {
            QueuedRequest request = iterator.next();
            if (connection.send(request.message)) {
                iterator.remove();
                request.emitter.onComplete();
            }
        }
    }

    /**
     * Completes the request that the answer names.
     */
    public void handleResponse(Message message) {
        ResponseMessage response = (ResponseMessage) message;
        PendingRequest answered = null;
        synchronized (this) {
            for (Iterator<PendingRequest> iterator = pendingRequests.iterator(); iterator.hasNext(); ) {
                PendingRequest request = iterator.next();
                if (request.id == response.requestId) {
                    iterator.remove();
                    answered = request;
                    break;
                }
            }
        }
        if (answered == null) {
            logger.log(LogLevel.WARNING, null, "No request waits for " + response);
        } else {
            answered.complete(response.message);
        }
    }
}
