/*
 * A plain Spinner with a public slot for a listener; the listener interface declares no methods,
 * and this class never calls it.
 */
package com.lanviren.taxi.android.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * A spinner with its owner's listener.
 */
public class MultiSpinner extends Spinner {
    public Listener listener;

    public MultiSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public interface Listener {
    }
}
