/*
 * Keeps a row position and its holder, then asks the DocumentsView.Callback presenter to bind that
 * row.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.ui.flow.DocumentsView;

/**
 * Has the presenter fill a documents row.
 */
public final class DocumentBindConsumer implements Consumer<Object> {
    public final int position;
    /**
     * Typed Object here, but accept casts it to DocumentsView.ItemView and throws for anything
     * else.
     */
    public final Object holder;

    public DocumentBindConsumer(int position, Object holder) {
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void accept(Object presenter) {
        ((DocumentsView.Callback) presenter).onBindItem(position, (DocumentsView.ItemView) holder);
    }
}
