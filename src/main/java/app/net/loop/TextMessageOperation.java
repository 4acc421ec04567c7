/*
 * Loop step for received text: it asks the LoopContext to handle the text and passes the shared
 * TextResultHandler.
 */
package app.net.loop;

import app.func.Mapper;

public final class TextMessageOperation implements Mapper {
    public final String text;

    public TextMessageOperation(String text) {
        this.text = text;
    }

    @Override
    public final Object map(Object context) {
        return ((LoopContext) context).handleText(text, TextResultHandler.INSTANCE);
    }
}
