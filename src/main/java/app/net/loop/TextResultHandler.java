package app.net.loop;

/**
 * Takes the texts that the server sends; the app has no use for them, so they are only logged.
 */
public final class TextResultHandler {
    public static final TextResultHandler INSTANCE = new TextResultHandler();

    public void accept(LoopContext context, String text) {
        context.dependencies.logger.debug("Text from the server is not handled: " + text);
    }
}
