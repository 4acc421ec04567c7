/*
 * Passes a row's text change to a DocumentsView.Callback as onItemTextChanged. It sends the
 * position given at construction, the text as a String, and the edit text's selection start, which
 * is read at accept time rather than stored.
 */
package app.presentation.payment;

import app.core.function.Consumer;
import app.ui.flow.DocumentsView;

public final class TextInputCallback
        implements Consumer {

    public final DocumentsActivity.DocumentsAdapter.TextViewHolder holder;

    public final int position;

    public final CharSequence text;

    public TextInputCallback(DocumentsActivity.DocumentsAdapter.TextViewHolder holder, int position, CharSequence text) {
        this.holder = holder;
        this.position = position;
        this.text = text;
    }

    @Override
    public final void accept(Object callback) {
        ((DocumentsView.Callback) callback)
                .onItemTextChanged(position, text.toString(), holder.editText.getSelectionStart(),
                        holder);
    }
}
