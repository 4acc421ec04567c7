package com.lanviren.taxi.android.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * An EditText that tells its listeners where the selection moves.
 */
public class EditTextSelectable extends EditText {
    public final List<SelectionListener> selectionListeners = new ArrayList<>();

    public EditTextSelectable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The EditText's constructor calls this before the list exists.
     */
    @Override
    protected void onSelectionChanged(int start, int end) {
        super.onSelectionChanged(start, end);
        if (selectionListeners != null) {
            for (SelectionListener listener : new ArrayList<>(selectionListeners)) {
                listener.onSelectionChanged(start, end);
            }
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(int start, int end);
    }
}
