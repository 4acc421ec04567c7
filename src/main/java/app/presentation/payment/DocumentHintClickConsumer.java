/*
 * One shared, stateless instance forwards the hint click to the presenter, which must be a
 * DocumentsView.Callback or the cast throws.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.ui.flow.DocumentsView;

/**
 * A click on the documents screen's hint.
 */
public final class DocumentHintClickConsumer implements Consumer<Object> {
    public static final DocumentHintClickConsumer INSTANCE = new DocumentHintClickConsumer();

    @Override
    public void accept(Object presenter) {
        ((DocumentsView.Callback) presenter).onHintClicked();
    }
}
