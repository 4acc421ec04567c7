/*
 * Makes a TaggedLogger for a class, and fills "{}" placeholders of format strings for log lines.
 */
package app.core.common.logging;

import app.log.TaggedLogger;
import app.text.LogWriter;

public final class LoggerFactory {

    public static Logger getLogger(Class<?> type) {
        return new TaggedLogger(type, null);
    }

    /**
     * Goes by the runtime class, so a subclass instance gets the subclass's logger; a null owner
     * throws.
     */
    public static Logger getLogger(Object owner) {
        return getLogger(owner.getClass());
    }

    /**
     * Appends the format with each "{}" replaced by the next argument.
     */
    public static void appendFormat(LogWriter writer, String format, Object... args) {
        int start = 0;
        for (Object arg : args) {
            int at = format.indexOf("{}", start);
            // When arguments outnumber placeholders the rest are dropped; "a {} b" with 1 and 2
            // gives "a 1 b".
            if (at < 0) {
                break;
            }
            writer.append(format.substring(start, at)).append(arg);
            start = at + 2;
        }
        // Text after the last filled placeholder is appended as is, so "{} and {}" with 1 gives "1
        // and {}".
        writer.append(format.substring(start));
    }
}
