package app.presentation.payment;

public final class TextChangedRunnable implements Runnable {

    public final DocumentsActivity.DocumentsAdapter.TextViewHolder owner;

    public final CharSequence text;

    public TextChangedRunnable(DocumentsActivity.DocumentsAdapter.TextViewHolder watcher, CharSequence charSequence) {
        this.owner = watcher;
        this.text = charSequence;
    }

    @Override
    public final void run() {
        DocumentsActivity.DocumentsAdapter.TextViewHolder watcher = this.owner;
        CharSequence charSequence = this.text;
        // The field index is read when this runs, not when it was posted, so a reused holder
        // reports its current position.
        int position = watcher.getAdapterPosition();
        BaseActivity host = watcher.host();
        TextInputCallback textInputCallback = new TextInputCallback(watcher, position, charSequence);
        Object callback = host.getCallbackHolder().callback;
        if (callback != null) {
            textInputCallback.accept(callback);
        }
    }
}
