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
        // The field index is read when this runs, not when it was posted, so a reused holder
        // reports its current position.
        int position = owner.getAdapterPosition();
        BaseActivity host = owner.host();
        TextInputCallback textInputCallback = new TextInputCallback(owner, position, text);
        Object callback = host.getCallbackHolder().callback;
        if (callback != null) {
            textInputCallback.accept(callback);
        }
    }
}
