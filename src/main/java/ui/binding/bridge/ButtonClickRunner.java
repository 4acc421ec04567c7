/*
 * Forwards a button click to its ButtonBinding by emitting on onClicked first, then running
 * clickAction if one is set.
 */
package ui.binding.bridge;

import app.cache.rx.SingletonHolder;

/** Invoked when the backing button is clicked. */
public final class ButtonClickRunner implements Runnable {
    public final ButtonBinding<?, ?> owner;

    @Override
    public final void run() {
        ButtonBinding<?, ?> owner = this.owner;
        owner.onClicked.onNext(SingletonHolder.INSTANCE);
        // Read once into a local, so the null check and the call see the same action.
        Runnable clickAction = owner.clickAction;
        if (clickAction != null) {
            clickAction.run();
        }
    }

    public ButtonClickRunner(ButtonBinding<?, ?> owner) {
        this.owner = owner;
    }
}
