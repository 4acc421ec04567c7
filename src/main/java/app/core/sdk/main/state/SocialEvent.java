/*
 * Events that the social screen's channel receives, each a Type with its data. Flags and Info are
 * the data of FLAGS and INFO events.
 */
package app.core.sdk.main.state;

import app.core.sdk.main.event.Event;

/**
 * What the social screen is told.
 */
public class SocialEvent extends Event {
    public SocialEvent(Type type, Object data) {
        super(type, data);
    }

    /**
     * The order is relied on: SocialPresenter dispatches on the ordinal.
     */
    public enum Type {
        STATUS, ITEMS, NETWORKS, LOADING_ON, LOADING_OFF, FLAGS, ERROR, INFO, MESSAGE
    }

    public static class Flags {
        /**
         * SocialLinking sets primary when a network can still be linked and secondary when one is
         * already linked.
         */
        public final boolean primary, secondary;

        public Flags(boolean primary, boolean secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }
    }

    public static class Info {
        public final String title, message, link;

        public Info(String title, String message, String link) {
            this.title = title;
            this.message = message;
            this.link = link;
        }
    }
}
