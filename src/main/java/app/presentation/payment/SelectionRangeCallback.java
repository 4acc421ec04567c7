package app.presentation.payment;

import app.core.function.Consumer;
import app.ui.flow.DocumentsView;

/**
 * Delivers a row's saved selection start to a DocumentsView.Callback, with the row's position.
 */
public final class SelectionRangeCallback
        implements Consumer {

    public final int start;
    public final int position;

    public SelectionRangeCallback(int position, int start) {
        this.position = position;
        this.start = start;
    }

    @Override
    public final void accept(Object callback) {
        ((DocumentsView.Callback) callback).onSelectionChanged(position, start);
    }
}
