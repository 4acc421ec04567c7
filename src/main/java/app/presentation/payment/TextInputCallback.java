package app.presentation.payment;

import app.common.Consumer;
import app.ui.flow.FormScreen;

public final class TextInputCallback
        implements Consumer {

    public final FormActivity.FieldAdapter.FieldViewHolder.FieldTextWatcher holder;

    public final int start;

    public final CharSequence text;

    public TextInputCallback(FormActivity.FieldAdapter.FieldViewHolder.FieldTextWatcher watcher, int position, CharSequence charSequence) {
        this.holder = watcher;
        this.start = position;
        this.text = charSequence;
    }

    @Override
    public final void accept(Object obj) {
        FormActivity.FieldAdapter.FieldViewHolder.FieldTextWatcher watcher = this.holder;
        int position = this.start;
        CharSequence charSequence = this.text;
        FormScreen.Callback callback = (FormScreen.Callback) obj;
        // The cursor position is read from the input at delivery time and passed with the field
        // index, the text as a String and the holder.
        callback
                .onTextChanged(position, charSequence.toString(), watcher.outer.input.getSelectionStart(),
                        watcher.outer);
    }
}
