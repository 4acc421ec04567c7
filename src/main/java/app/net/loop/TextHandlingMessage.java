package app.net.loop;

import app.function.ValueProvider;

/**
 * The log text is built only when get is called.
 */
public final class TextHandlingMessage implements ValueProvider {
    public final String text;

    public TextHandlingMessage(String text) {
        this.text = text;
    }

    @Override
    public Object get() {
        return "onTextCRx: " + this.text;
    }
}
