package app.net.loop;

import app.func.Mapper;
import app.func.ValueProvider;
import app.level.LogLevel;
import app.log.LogMessage;
import app.log.Logger;
import app.net.Connection;
import app.net.MessageHandler;
import app.net.socket.SocketConnection;
import app.proto.Message;
import app.cache.rx.CachedCompletableContainer;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Attached to at most one connection at a time. A callback from any other connection is logged and
 * throws RuntimeException.
 */
public class ConnectionHandler implements MessageHandler {
    /**
     * Null while detached. The compareAndSet in onConnected and onDisconnected keeps the
     * attachment single.
     */
    public final AtomicReference<Connection> connection = new AtomicReference<>();
    public final Logger logger;
    public final ConnectionLoop loop;
    public final j.b.a loopTask;
    public final j.b.f0.d_2<TimedMessage> messages;
    public final j.b.f0.d_2<Long> pongTimes;
    public final Mapper<LoopOperation, j.b.a> runner;
    public final LoopState state;
    public final List<String> endpoints;
    public final CachedCompletableContainer disposables;

    public static class TimedMessage {
        public final Connection connection;
        public final Message message;
        public final long timestamp;

        /**
         * The timestamp is the receipt time, taken here at construction. The third argument is not
         * used.
         */
        public TimedMessage(Connection connection, Message message, LoopConnectedOperation ignored) {
            this.timestamp = System.currentTimeMillis();
            this.message = message;
            this.connection = connection;
        }
    }

    public ConnectionHandler(LoopState state, List<String> list, j.b.o_2<NamedLoopOperation> operations,
            Mapper<LoopOperation, j.b.a> runner, Logger logger) {
        this.messages = new j.b.f0.d_2<>();
        this.pongTimes = new j.b.f0.d_2<>();
        this.state = state;
        this.endpoints = list;
        this.runner = runner;
        this.logger = logger;
        this.disposables = new CachedCompletableContainer();
        // The connected operation always runs first, followed by the supplied operations in order.
        LoopConnectedOperation connectedOperation = new LoopConnectedOperation(this);
        j.b.p_2[] sources = {j.b.o_2.t(connectedOperation), operations};
        j.b.o_2 concatenated = j.b.d0.a.j(new j.b.b0.e.e.d_2<>(j.b.o_2.r(sources), j.b.b0.b.a.a_4, j.b.g_2.a_4,
                j.b.b0.j.c_2.BOUNDARY));
        this.loop = new ConnectionLoop(concatenated, runner, logger);
        // Built once and subscribed again on every successful onConnected.
        this.loopTask = j.b.a.j(new ConnectionLoopTask(this));
    }

    @Override
    public j.b.a getCompletion() {
        return this.loop.completion;
    }

    /**
     * Logs the error and runs ExceptionOperation through disposables. Returns j.b.a.h() without
     * waiting for that work.
     */
    public final j.b.a handleException(Object reason, Throwable error) {
        this.logger.log(LogLevel.ERROR, error,
                new LogMessage("An exception has happened during connection handling: " + reason));
        j.b.a result = this.runner.map(new ExceptionOperation(error));
        ExceptionStepObserver observer = new ExceptionStepObserver(this);
        j.b.a handled = j.b.d0.a.g(new j.b.b0.e.a.g_2(result, observer)).m(new ExceptionStepErrorHandler(this)).r();
        this.disposables.subscribe(handled, this.logger, "exception handler");
        return j.b.a.h();
    }

    /**
     * errorMessage is handed to StepErrorHandler to describe a failure of this step.
     */
    public final j.b.a runStep(LoopOperation operation, ValueProvider<Object> errorMessage) {
        return this.runner.map(operation).t(new StepErrorHandler(this, errorMessage));
    }

    @Override
    public final void onDisconnected(Connection source) {
        // Only the attached connection can detach. Its logger tag is cleared and both streams get
        // b().
        if (this.connection.compareAndSet(source, null)) {
            ((SocketConnection) source).initLogger(null);
            this.messages.b();
            this.pongTimes.b();
            return;
        }
        String text = "Handler " + this + " is attached to a connection " + this.connection
                + ", but received a disconnected event from another connection " + source + ".";
        this.logger.error(text);
        throw new RuntimeException(text);
    }

    @Override
    public final boolean isReadRequired() {
        return false;
    }

    @Override
    public final void onText(Connection source, String text) {
        if (this.connection.get() == source) {
            // Every text goes both to the loop and to the onTextReceived step.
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
            // Messages are only queued with their receipt time. Dispatch happens in the loop task.
            this.messages.e(new TimedMessage(source, message, (LoopConnectedOperation) null));
            return;
        }
        String text = "Handler " + this + " on connection " + this.connection
                + " received a message from another connection " + source + ": " + message;
        this.logger.error(text);
        throw new RuntimeException(text);
    }

    @Override
    public final void onConnected(Connection source) {
        // Only the null-to-source transition subscribes the loop task. A second connect event
        // throws.
        if (this.connection.compareAndSet(null, source)) {
            ((SocketConnection) source).initLogger(this.endpoints);
            this.disposables.subscribe(this.loopTask, this.logger, "connection loop");
            return;
        }
        String text = "Handler " + this + " is already attached to a connection " + this.connection
                + ", but received a connection event from another connection " + source + ".";
        this.logger.error(text);
        throw new RuntimeException(text);
    }
}
