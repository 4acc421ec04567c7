/*
 * One shared, stateless instance passes back or up to the presenter's onBackPressed; a presenter
 * that is not a DocumentsView.Callback fails the cast.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.ui.flow.DocumentsView;

/**
 * Back or up on the documents screen.
 */
public final class DocumentsBackConsumer implements Consumer<Object> {
    public static final DocumentsBackConsumer INSTANCE = new DocumentsBackConsumer();

    @Override
    public void accept(Object presenter) {
        ((DocumentsView.Callback) presenter).onBackPressed();
    }
}
