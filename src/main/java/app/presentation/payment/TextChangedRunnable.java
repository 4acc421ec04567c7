package app.presentation.payment;

public final class TextChangedRunnable implements Runnable {

    public final FormActivity.FieldAdapter.FieldViewHolder.FieldTextWatcher owner;

    public final CharSequence text;

    public TextChangedRunnable(FormActivity.FieldAdapter.FieldViewHolder.FieldTextWatcher watcher, CharSequence charSequence) {
        this.owner = watcher;
        this.text = charSequence;
    }

    @Override
    public final void run() {
        FormActivity.FieldAdapter.FieldViewHolder.FieldTextWatcher watcher = this.owner;
        CharSequence charSequence = this.text;
        // The field index is read when this runs, not when it was posted, so a reused holder
        // reports its current position.
        int position = watcher.outer.getFieldIndex();
        BaseActivity host = watcher.outer.middle.host;
        TextInputCallback textInputCallback = new TextInputCallback(watcher, position, charSequence);
        Object callback = host.callbackRef().value;
        if (callback != null) {
            textInputCallback.accept(callback);
        }
    }
}
