package app.android.listener;

import app.core.function.Consumer;

/**
 * The click wrapper under the name the side menu uses.
 */
public class ConsumerClickListener extends SafeClickListener {
    public ConsumerClickListener(Consumer consumer) {
        super(consumer);
    }
}
