package app.presentation.payment;

import app.core.function.Consumer;
import app.ui.flow.DocumentsView;

/**
 * A click on the documents screen's hint.
 */
public final class DocumentTextClickConsumer implements Consumer<Object> {
    public static final DocumentTextClickConsumer INSTANCE = new DocumentTextClickConsumer();

    @Override
    public void accept(Object presenter) {
        ((DocumentsView.Callback) presenter).onHintClicked();
    }
}
