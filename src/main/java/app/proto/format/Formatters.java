package app.proto.format;

import java.util.HashMap;
import java.util.Map;

/**
 * The formatters of messages whose log text differs from the default, by message id.
 */
public final class Formatters {
    public static final Map<Integer, MessageFormatter> BY_ID = new HashMap<>();

    public static final MessageFormatter DEFAULT = (message, writer) -> writer.append(message);
}
