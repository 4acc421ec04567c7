package app.core.common.logging;

import app.log.TaggedLogger;

public final class LoggerFactory {

    public static Logger getLogger(Class<?> type) {
        return new TaggedLogger(type, null);
    }

    public static Logger getLogger(Object owner) {
        return getLogger(owner.getClass());
    }
}
