package app.presentation.payment;

import app.core.function.Consumer;
import app.ui.flow.DocumentsView;

public final class TextInputCallback
        implements Consumer {

    public final DocumentsActivity.DocumentsAdapter.TextViewHolder holder;

    public final int start;

    public final CharSequence text;

    public TextInputCallback(DocumentsActivity.DocumentsAdapter.TextViewHolder watcher, int position, CharSequence charSequence) {
        this.holder = watcher;
        this.start = position;
        this.text = charSequence;
    }

    @Override
    public final void accept(Object callback) {
        // The cursor position is read from the input at delivery time and passed with the field
        // index, the text as a String and the holder.
        ((DocumentsView.Callback) callback)
                .onItemTextChanged(start, text.toString(), holder.editText.getSelectionStart(),
                        holder);
    }
}
