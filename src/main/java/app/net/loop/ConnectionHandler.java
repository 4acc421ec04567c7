/*
 * Binds one connection at a time to a ConnectionLoop and turns socket callbacks into loop work.
 * onConnected attaches the connection and subscribes loopTask, which feeds the messages and
 * pongTimes subjects into the loop. onMessage queues timestamped messages, onText schedules text
 * handling, and onDisconnected detaches the connection and completes both subjects. Each callback
 * checks the attachment: onConnected needs it to be empty, and the others need the same source. On
 * a mismatch it logs and throws RuntimeException. Step failures go through runStep or
 * handleException, and the follow-up subscriptions are kept in disposables.
 */
package app.net.loop;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import app.func.Mapper;
import app.function.ValueProvider;
import app.core.common.log.LogLevel;
import app.log.LogMessage;
import app.core.common.logging.Logger;
import app.net.Connection;
import app.net.MessageHandler;
import app.net.socket.SocketConnection;
import app.proto.Message;
import app.cache.rx.CachedCompletableContainer;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ConnectionHandler implements MessageHandler {
    /**
     * Holds the attached connection, or null. It changes only by compare-and-set in onConnected
     * and onDisconnected, so a second attach or a detach from a foreign connection fails.
     */
    public final AtomicReference<Connection> connection = new AtomicReference<>();
    public final Logger logger;
    public final ConnectionLoop loop;
    /**
     * Deferred, so the pipeline in ConnectionLoopTask is built only when onConnected subscribes
     * it.
     */
    public final Completable loopTask;
    /**
     * Inbound messages stamped with their arrival time. Completing it on disconnect ends the
     * dispatch stream, which then closes the loop through CloseLoopAction.
     */
    public final PublishSubject<TimedMessage> messages;
    /**
     * Server times taken from TimeMessage (id 3). PongTimeMapper handles them one at a time, and
     * the subject is completed on disconnect.
     */
    public final PublishSubject<Long> pongTimes;
    public final Mapper<LoopOperation, Completable> runner;
    public final LoopState state;
    public final List<String> logTags;
    /**
     * Owns the subscriptions this handler starts for the loop task, the text steps and the
     * exception handling.
     */
    public final CachedCompletableContainer disposables;

    /**
     * Pairs a message with its source connection and the wall-clock time at which the object was
     * built, which is when onMessage received the message.
     */
    public static class TimedMessage {
        public final Connection connection;
        public final Message message;
        public final long timestamp;

        public TimedMessage(Connection connection, Message message, LoopConnectedOperation ignored) {
            this.timestamp = System.currentTimeMillis();
            this.message = message;
            this.connection = connection;
        }
    }

    public ConnectionHandler(LoopState state, List<String> logTags, Observable<NamedLoopOperation> operations,
            Mapper<LoopOperation, Completable> runner, Logger logger) {
        this.messages = PublishSubject.create();
        this.pongTimes = PublishSubject.create();
        this.state = state;
        this.logTags = logTags;
        this.runner = runner;
        this.logger = logger;
        this.disposables = new CachedCompletableContainer();
        // The connected operation always runs first, followed by the supplied operations in order.
        Observable<NamedLoopOperation> concatenated = Observable.concatArray(
                Observable.just(new LoopConnectedOperation(this)), operations);
        this.loop = new ConnectionLoop(concatenated, runner, logger);
        // Nothing is subscribed here; the merged pipeline starts only when onConnected subscribes
        // loopTask.
        this.loopTask = Completable.defer(new ConnectionLoopTask(this));
    }

    @Override
    public Completable getCompletion() {
        return this.loop.completion;
    }

    /**
     * Logs the error and runs ExceptionOperation through disposables. Returns a completed Completable without
     * waiting for that work.
     */
    public final Completable handleException(Object reason, Throwable error) {
        this.logger.log(LogLevel.ERROR, error,
                new LogMessage("An exception has happened during connection handling: " + reason));
        // onErrorComplete keeps a failure of the exception operation itself from propagating
        // further, after ExceptionStepErrorHandler has seen it.
        Completable handled = this.runner.map(new ExceptionOperation(error)).doOnEvent(new ExceptionStepObserver(this))
                .doOnError(new ExceptionStepErrorHandler(this)).onErrorComplete();
        this.disposables.subscribe(handled, this.logger, "exception handler");
        return Completable.complete();
    }

    /**
     * Runs the operation through runner. On error, StepErrorHandler takes over and uses
     * errorMessage to supply the log text.
     */
    public final Completable runStep(LoopOperation operation, ValueProvider<Object> errorMessage) {
        return this.runner.map(operation).onErrorResumeNext(new StepErrorHandler(this, errorMessage));
    }

    @Override
    public final void onDisconnected(Connection source) {
        // Only the attached connection can detach. Its logger tag is cleared and both streams
        // complete.
        if (this.connection.compareAndSet(source, null)) {
            ((SocketConnection) source).initLogger(null);
            this.messages.onComplete();
            this.pongTimes.onComplete();
            return;
        }
        String text = "Handler " + this + " is attached to a connection " + this.connection
                + ", but received a disconnected event from another connection " + source + ".";
        this.logger.error(text);
        throw new RuntimeException(text);
    }

    @Override
    public final boolean isReadRequired() {
        // Because this returns false, SocketConnection.setHandler never requests a pending read
        // for this handler.
        return false;
    }

    @Override
    public final void onText(Connection source, String text) {
        if (this.connection.get() == source) {
            // The text is executed on the loop. Separately, the onTextReceived step runs under
            // disposables, so a failure in it is handled by StepErrorHandler and not by the
            // caller.
            this.loop.execute(new TextMessageOperation(text), new TextHandlingMessage(text));
            this.disposables.subscribe(runStep(LoopContext::onTextReceived, new TextReceivedMessage(text)),
                    this.logger, "text");
            return;
        }
        String message = "Handler " + this + " on connection " + this.connection
                + " received a text from another connection " + source + ": " + text;
        this.logger.error(message);
        throw new RuntimeException(message);
    }

    @Override
    public final void onMessage(Connection source, Message message) {
        if (this.connection.get() == source) {
            // The message is only queued here; dispatch happens on the messages subscription set
            // up by loopTask.
            this.messages.onNext(new TimedMessage(source, message, null));
            return;
        }
        String text = "Handler " + this + " on connection " + this.connection
                + " received a message from another connection " + source + ": " + message;
        this.logger.error(text);
        throw new RuntimeException(text);
    }

    @Override
    public final void onConnected(Connection source) {
        if (this.connection.compareAndSet(null, source)) {
            ((SocketConnection) source).initLogger(this.logTags);
            this.disposables.subscribe(this.loopTask, this.logger, "connection loop");
            return;
        }
        String text = "Handler " + this + " is already attached to a connection " + this.connection
                + ", but received a connection event from another connection " + source + ".";
        this.logger.error(text);
        throw new RuntimeException(text);
    }
}
