/*
 * Forwards log calls to Firebase Crashlytics. Errors become non-fatal exception reports. Every
 * other level becomes a custom log line that starts with a one-letter level tag taken from
 * levelTags.
 */
package app.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.common.log.LogLevel;
import core.function.Consumer;
import core.logging.LogTree;
import core.messages.LogMessage;
import kotlin.Pair;

public final class CrashlyticsTree extends LogTree {
    /**
     * One-letter prefix for each non-error level, kept in insertion order. ERROR has no entry
     * because log never looks up a prefix for it.
     */
    public final Map<LogLevel, String> levelTags;

    public CrashlyticsTree() {
        Pair<LogLevel, String>[] pairs = new Pair[]{
                new Pair<>(LogLevel.TRACE, "V"),
                new Pair<>(LogLevel.DEBUG, "D"),
                new Pair<>(LogLevel.INFO, "I"),
                new Pair<>(LogLevel.WARNING, "W")};
        // sized so the four entries fit without rehashing
        Map<LogLevel, String> map = new LinkedHashMap<>((int) (4 / 0.75F + 1.0F));
        // The capacity expression above works out to (int) 6.33, which is 6.
        for (Pair<LogLevel, String> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        levelTags = map;
    }

    @Override
    public void log(LogLevel priority, String tag, String text, Consumer<LogMessage> message, Throwable throwable) {
        // The text argument is replaced by the inherited formatMessage of message, so the entry is
        // built only from message.
        text = formatMessage(message);
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        if (priority == LogLevel.ERROR) {
            // errors are recorded as non-fatal exceptions
            crashlytics.recordException(new Exception(text, throwable));
        } else {
            // Example: WARNING, tag "Net" and text "timeout" give "W/Net: timeout". A level with
            // no entry in levelTags gives the prefix "null".
            String line = levelTags.get(priority) + "/" + tag + ": " + text;
            // A throwable is appended on its own line in its toString form.
            crashlytics.log(throwable != null ? line + "\n" + throwable : line);
        }
    }
}
