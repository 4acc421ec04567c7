package app.presentation.payment;

import app.core.function.Consumer;
import app.ui.flow.DocumentsView;

/**
 * Delivers a saved selection to a DocumentsView.Callback. Note that the constructor takes start
 * before end.
 */
public final class SelectionRangeCallback
        implements Consumer {

    public final int selectionEnd;
    public final int selectionStart;

    public SelectionRangeCallback(int start, int end) {
        this.selectionStart = start;
        this.selectionEnd = end;
    }

    @Override
    public final void accept(Object callback) {
        ((DocumentsView.Callback) callback).onSelectionChanged(selectionStart, selectionEnd);
    }
}
