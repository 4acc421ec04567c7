package app.presentation.payment;

import app.core.function.Consumer;
import app.ui.flow.DocumentsView;

/**
 * A documents row that gained or lost the focus; the row is known by its position.
 */
public final class DocumentFocusConsumer implements Consumer<Object> {
    public final int position;
    public final boolean hasFocus;

    public DocumentFocusConsumer(DocumentsActivity.DocumentsAdapter.BaseViewHolder holder, int position, boolean hasFocus) {
        this.position = position;
        this.hasFocus = hasFocus;
    }

    @Override
    public void accept(Object presenter) {
        ((DocumentsView.Callback) presenter).onItemFocusChanged(position, hasFocus);
    }
}
