package core.logging;

import app.core.common.log.LogLevel;
import core.function.Consumer;
import core.messages.LogMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A destination for every log line of the app, in addition to android.util.Log.
 */
public abstract class LogTree {
    /**
     * The planted trees; every logger writes to each of them.
     */
    public static final List<LogTree> FOREST = new CopyOnWriteArrayList<>();

    public static void plant(LogTree tree) {
        FOREST.add(tree);
    }

    public abstract void log(LogLevel priority, String tag, String text, Consumer<LogMessage> message, Throwable t);

    public String formatMessage(Consumer<LogMessage> message) {
        LogMessage text = new LogMessage();
        message.accept(text);
        return text.toString();
    }
}
