/*
 * Turns a throwable's printed stack trace, its causes included, into one string.
 */
package app.core.common.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class Throwables {
    public static String getStackTraceString(Throwable throwable) {
        StringWriter text = new StringWriter();
        throwable.printStackTrace(new PrintWriter(text));
        return text.toString();
    }
}
