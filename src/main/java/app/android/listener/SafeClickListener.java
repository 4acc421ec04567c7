/*
 * Turns each click on a view into a call to the consumer's accept, with the clicked view as the
 * argument; the consumer is fixed at construction.
 */
package app.android.listener;

import android.view.View;

import app.core.function.Consumer;

/**
 * Hands the clicked view to the consumer.
 */
public class SafeClickListener implements View.OnClickListener {
    public final Consumer consumer;

    public SafeClickListener(Consumer consumer) {
        this.consumer = consumer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View view) {
        consumer.accept(view);
    }
}
