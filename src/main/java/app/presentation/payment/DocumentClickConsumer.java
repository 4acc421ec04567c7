package app.presentation.payment;

import app.core.function.Consumer;
import app.ui.flow.DocumentsView;

/**
 * A click on a documents row, at the row's position when it is clicked.
 */
public final class DocumentClickConsumer implements Consumer<Object> {
    public final DocumentsActivity.DocumentsAdapter.BaseViewHolder holder;

    public DocumentClickConsumer(DocumentsActivity.DocumentsAdapter.BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Object presenter) {
        ((DocumentsView.Callback) presenter).onItemClicked(holder.getAdapterPosition());
    }
}
