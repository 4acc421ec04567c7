/*
 * When run, forwards a row's new text, with the holder's adapter position, to the host's callback
 * through a TextInputCallback. Nothing happens if no callback is attached.
 */
package app.presentation.payment;

public final class TextChangedRunnable implements Runnable {

    public final DocumentsActivity.DocumentsAdapter.TextViewHolder holder;

    public final CharSequence text;

    public TextChangedRunnable(DocumentsActivity.DocumentsAdapter.TextViewHolder holder, CharSequence text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public final void run() {
        // The position is read when run, not when this object is constructed.
        int position = holder.getAdapterPosition();
        BaseActivity host = holder.host();
        TextInputCallback textInputCallback = new TextInputCallback(holder, position, text);
        Object callback = host.getCallbackHolder().callback;
        if (callback != null) {
            textInputCallback.accept(callback);
        }
    }
}
