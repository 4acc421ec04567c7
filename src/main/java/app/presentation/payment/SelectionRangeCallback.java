package app.presentation.payment;

import app.common.Consumer;
import app.ui.flow.FormScreen;

/**
 * Delivers a saved selection to a FormScreen.Callback. Note that the constructor takes start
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
    public final void accept(Object obj) {
        int start = this.selectionStart;
        int end = this.selectionEnd;
        ((FormScreen.Callback) obj).onSelectionChanged(start, end);
    }
}
