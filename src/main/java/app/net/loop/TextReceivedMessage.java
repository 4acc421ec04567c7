package app.net.loop;

import app.function.ValueProvider;

/**
 * The log text is built only when get is called.
 */
public final class TextReceivedMessage implements ValueProvider {
    public final String text;

    public TextReceivedMessage(String text) {
        this.text = text;
    }

    @Override
    public Object get() {
        return "onTextReceivedCRx: " + this.text;
    }
}
