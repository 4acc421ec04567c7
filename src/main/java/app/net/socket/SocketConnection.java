/*
 * Base class for a socket-backed connection. It decodes inbound binary data into messages, hands
 * messages and text to the attached MessageHandler, and encodes outbound messages into a Netty
 * buffer. Binary input flows from onBinaryData to dispatchMessage and then to the handler's
 * onMessage; text flows from dispatchText to onText. setHandler swaps handlers under the object
 * lock, which the dispatch methods also hold, so a handler cannot change during a dispatch.
 * Traffic logging chooses TRACE or INFO by message id, and subclasses supply setReadPending.
 */
package app.net.socket;

import io.reactivex.Completable;

import app.func.Consumer;
import app.function.ValueProvider;
import app.core.common.log.LogLevel;
import app.log.LogMessage;
import app.core.common.logging.Logger;
import app.core.common.logging.LoggerFactory;
import app.log.TaggedLogger;
import app.core.common.net.socket.SocketDataReceiver;
import app.net.Connection;
import app.net.MessageHandler;
import app.proto.EncodingException;
import app.proto.Message;
import app.proto.MessageEncodingFailure;
import app.proto.MessageFactory;
import app.proto.MessageInput;
import app.proto.MessageOutput;
import app.proto.format.Formatters;
import app.proto.format.MessageFormatter;
import app.proto.msg.Envelope;
import app.text.LogWriter;
import app.transport.netty.NettySocket;
import app.util.Lists;

import io.netty.channel.ChannelHandlerContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public abstract class SocketConnection implements Connection, SocketDataReceiver {
    /**
     * Current receiver of messages and text. It is read and written under the object lock in
     * setHandler and the dispatch methods.
     */
    public MessageHandler handler;
    public final SocketListener listener;
    public final MessageFactory messageFactory;
    /**
     * Replaced by initLogger with a tagged logger when a handler attaches or detaches.
     */
    public Logger logger = LoggerFactory.getLogger(this);
    public final String endpoint;
    /**
     * send and onBinaryData act only while socket is non-null and state is Connected.
     */
    public TransportSocket socket = null;
    public SocketState state = SocketState.Disconnected;
    /**
     * Set once by close. A repeated close then does nothing, and a missing handler is no longer
     * reported as an error.
     */
    public boolean closed = false;

    public SocketConnection(MessageFactory messageFactory, SocketListener listener, String endpoint,
            MessageHandler handler) {
        this.messageFactory = messageFactory;
        this.listener = listener;
        this.endpoint = endpoint;
        this.handler = null;
    }

    /**
     * Public entry point that EnvelopeLogConsumer uses to reach the private envelope formatter.
     */
    public void logEnvelopeEntry(String direction, String description, long envelopeId, String kind,
            Message message, LogWriter writer) {
        logEnvelope(direction, description, envelopeId, kind, message, writer);
    }

    /**
     * TRACE-level envelope formatter used by logTraffic for items with ids 31 or 32. It writes the
     * direction, the endpoint description, the direction again and env#id-kind, then the encoded
     * message.
     */
    private void traceEnvelope(String direction, String description, long envelopeId, String kind, Message message,
            LogWriter writer) {
        LoggerFactory.appendFormat(writer, "{} {} {} env#{}-{}: ", direction, description, direction, envelopeId,
                kind);
        encodeMessage(writer, message);
    }

    private void logEnvelope(String direction, String description, long envelopeId, String kind, Message message,
            LogWriter writer) {
        LoggerFactory.appendFormat(writer, "{} {} {} env#{}-{}: ", direction, description, direction, envelopeId,
                kind);
        encodeMessage(writer, message);
    }

    /**
     * Writes the direction, the endpoint description and the direction again, then the encoded
     * message; used for ids logged at TRACE.
     */
    private void traceMessage(String direction, String description, Message message, LogWriter writer) {
        LoggerFactory.appendFormat(writer, "{} {} {} ", direction, description, direction);
        encodeMessage(writer, message);
    }

    private void logMessage(String direction, String description, Message message, LogWriter writer) {
        LoggerFactory.appendFormat(writer, "{} {} {} ", direction, description, direction);
        encodeMessage(writer, message);
    }

    /**
     * Looks up a formatter by message id and falls back to Formatters.DEFAULT when none is
     * registered for that id.
     */
    public final void encodeMessage(LogWriter writer, Message message) {
        MessageFormatter formatter = Formatters.BY_ID.get(message.getId());
        message.describeTo(writer, formatter == null ? Formatters.DEFAULT : formatter);
    }

    @Override
    public final boolean send(Message message) {
        TransportSocket socket = this.socket;
        if (this.state != SocketState.Connected || socket == null) {
            return false;
        }
        NettySocket nettySocket = (NettySocket) socket;
        ChannelHandlerContext context = nettySocket.context;
        NettySocket.BufferOutputStream output;
        if (context == null) {
            output = null;
        } else {
            // Allocates a new I/O buffer from the channel for this single message.
            output = nettySocket.new BufferOutputStream(context.alloc().ioBuffer());
        }
        if (output == null) {
            return false;
        }
        try {
            message.writeTo(new MessageOutput(output), true, null);
            logTraffic(this.logger, "-->", message);
            output.flush();
        } catch (EncodingException e) {
            // An encoding failure is rethrown as MessageEncodingFailure instead of returning
            // false, so the caller learns which message could not be encoded.
            throw new MessageEncodingFailure(message, e);
        } catch (IOException e) {
            this.logger.log(LogLevel.ERROR, e,
                    new LogMessage("An exception occurred on encoding and sending message to socket output stream."));
            return false;
        } finally {
            try {
                // Runs on every path once a stream exists, including after an encoding failure; an
                // error on close is only logged.
                output.close();
            } catch (Throwable e) {
                this.logger.log(LogLevel.ERROR, e,
                        new LogMessage("Exception happened on closing socket output stream."));
            }
        }
        return true;
    }

    /**
     * Swaps handlers under the object lock. It returns a provider of the previous handler's
     * completion, or of an already completed Completable when there was no previous handler.
     * Example: replacing A with B while Connected calls A.onDisconnected and then B.onConnected,
     * and the returned provider yields A.getCompletion().
     */
    @Override
    public final synchronized ValueProvider<Completable> setHandler(MessageHandler newHandler) {
        MessageHandler previous = this.handler;
        ValueProvider<Completable> completion = Completable::complete;
        if (previous != null) {
            completion = () -> previous.getCompletion();
            this.handler = null;
            if (this.state != SocketState.Disconnected) {
                previous.onDisconnected(this);
            }
        }
        if (this.handler == null) {
            this.handler = newHandler;
            if (newHandler != null) {
                if (this.state == SocketState.Connected) {
                    newHandler.onConnected(this);
                }
                // A handler that needs reading gets a pending read requested right away.
                if (this.handler.isReadRequired()) {
                    setReadPending(true);
                }
            }
        }
        return completion;
    }

    /**
     * Does nothing after the first call. It closes the Netty channel context when one exists; with
     * no socket it only logs at DEBUG.
     */
    @Override
    public void close() {
        if (!this.closed) {
            this.closed = true;
            TransportSocket socket = this.socket;
            this.logger.info("Closing connection with " + describe());
            if (socket != null) {
                ChannelHandlerContext context = ((NettySocket) socket).context;
                if (context != null) {
                    context.close();
                }
            } else {
                this.logger.log(LogLevel.DEBUG, null, "No socket to close");
            }
        }
    }

    public String describe() {
        // Appends [Closed] once socket is null, so an endpoint E reads as E[Closed].
        return this.socket != null ? this.endpoint : this.endpoint + "[Closed]";
    }

    public void initLogger(List<String> logTags) {
        // Null logTags are passed on disconnect, and the logger is replaced there too.
        this.logger = new TaggedLogger(getClass(), logTags);
    }

    /**
     * Logs at INFO the direction, the endpoint description and the direction again, followed by
     * the text in single quotes, or <null> when the text is null.
     */
    public void logText(Logger logger, String direction, String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(direction);
        builder.append(' ');
        builder.append(describe());
        builder.append(' ');
        builder.append(direction);
        builder.append(": ");
        if (text == null) {
            builder.append("<null>");
        } else {
            builder.append("'");
            builder.append(text);
            builder.append("'");
        }
        logger.info(builder.toString());
    }

    /**
     * An envelope (id 2) is expanded into one log line per contained message, numbered upward from
     * the envelope id. Ids 3, 6, 7 and 30 go to TRACE and all other ids to INFO, each through a
     * consumer that formats only when it is invoked.
     */
    public void logTraffic(Logger logger, String direction, Message message) {
        String description = describe();
        if (message == null) {
            logger.logFormat(LogLevel.WARNING, null, "{} {} {} null", direction, description, direction);
            return;
        }
        int id = message.getId();
        if (id == 2) {
            // The whole envelope walk is skipped unless INFO is enabled, so TRACE-level items
            // inside an envelope are skipped as well.
            if (logger.isInfoEnabled()) {
                Envelope envelope = (Envelope) message;
                String kind = envelope.replyRequired ? "req" : "msg";
                long envelopeId = envelope.envelopeId;
                for (Message item : Lists.orEmpty(envelope.messages)) {
                    if (item == null) {
                        logger.logFormat(LogLevel.WARNING, null, "{} {} {} env#{}-{}: <NULL MESSAGE>", direction,
                                description, direction, envelopeId, kind);
                    } else {
                        int itemId = item.getId();
                        if (itemId == 31 || itemId == 32) {
                            // Copied because the lambda needs an effectively final value while
                            // envelopeId keeps counting.
                            long entryId = envelopeId;
                            logger.log(LogLevel.TRACE, null, (Consumer<LogWriter>) writer -> traceEnvelope(direction,
                                    description, entryId, kind, item, writer));
                        } else {
                            logger.log(LogLevel.INFO, null,
                                    new EnvelopeLogConsumer(this, direction, description, envelopeId, kind, item));
                        }
                    }
                    // Every item, null ones included, advances the id. With envelope id 10, the
                    // third item is logged as env#12.
                    envelopeId++;
                }
            }
        } else if (id == 3 || id == 6 || id == 7 || id == 30) {
            logger.log(LogLevel.TRACE, null,
                    (Consumer<LogWriter>) writer -> traceMessage(direction, description, message, writer));
        } else {
            logger.log(LogLevel.INFO, null,
                    (Consumer<LogWriter>) writer -> logMessage(direction, description, message, writer));
        }
    }

    /**
     * Reports the connection to the listener as verified before decoding, then decodes and
     * dispatches one message. A missing factory or a decode error is logged and closes the
     * connection. Data from a socket other than the current connected one throws
     * IllegalStateException. A handling error is logged and closes the connection.
     */
    public void onBinaryData(TransportSocket source, InputStream inputStream) {
        SocketListener listener = this.listener;
        if (listener != null) {
            listener.onVerified(this);
        }
        Message message;
        try {
            if (this.messageFactory == null) {
                throw new RuntimeException("WebSocket data is received from connection without MessageFactory specified.");
            }
            message = new MessageInput(inputStream).readMessage(this.messageFactory);
        } catch (Throwable e) {
            this.logger.log(LogLevel.WARNING, e, new LogMessage("Error while reading input stream for decoding."));
            close();
            return;
        }
        TransportSocket current = this.socket;
        if (current == null || current != source || this.state != SocketState.Connected) {
            String text = "Skipped binary message cause socket is not connected, onDataReceived(" + source
                    + "), currentSocket=" + this.socket + ", currentState=" + this.state + ", message=" + message;
            this.logger.error(text);
            throw new IllegalStateException(text);
        }
        try {
            // The read-pending flag is raised for the duration of the dispatch and cleared in
            // finally, even if handling throws.
            setReadPending(true);
            dispatchMessage(message);
        } catch (Throwable e) {
            this.logger.log(LogLevel.ERROR, e, new LogMessage("Error while handling binary message: " + message + "."));
            close();
        } finally {
            setReadPending(false);
        }
    }

    /**
     * Subclass hook, set around each binary dispatch and by setHandler for handlers that require
     * reads.
     */
    public abstract void setReadPending(boolean pending);

    @Override
    public String toString() {
        return describe();
    }

    /**
     * Holding the object lock means the handler cannot change in the middle of a dispatch. With no
     * handler the message is dropped, and it is logged as an error only if close has not been
     * called. A handler failure is logged and rethrown wrapped in a RuntimeException.
     */
    public void dispatchMessage(Message message) {
        synchronized (this) {
            if (this.handler == null) {
                if (!this.closed) {
                    this.logger.error("No connectionHandler to handle received binary message: " + message);
                }
            } else {
                logTraffic(this.logger, "<--", message);
                try {
                    this.handler.onMessage(this, message);
                } catch (Throwable e) {
                    String text = "Error while handling message: " + message;
                    this.logger.log(LogLevel.ERROR, e, text);
                    throw new RuntimeException(text, e);
                }
            }
        }
    }

    /**
     * Follows the same pattern as dispatchMessage for text, logging the text through logText
     * before passing it to onText.
     */
    public void dispatchText(String text) {
        synchronized (this) {
            if (this.handler == null) {
                if (!this.closed) {
                    this.logger.error("No connectionHandler to handle received text message: " + text);
                }
            } else {
                logText(this.logger, "<--", text);
                try {
                    this.handler.onText(this, text);
                } catch (Throwable e) {
                    String message = "Error while handling message: " + text;
                    this.logger.log(LogLevel.ERROR, e, message);
                    throw new RuntimeException(message, e);
                }
            }
        }
    }

    /**
     * Connected is the only state in which send and binary dispatch work. Disconnected suppresses
     * the disconnect callback in setHandler.
     */
    public enum SocketState {
        Open,
        Connected,
        Disconnected
    }
}
