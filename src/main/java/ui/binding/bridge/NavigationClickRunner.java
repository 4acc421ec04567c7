/*
 * Click handler for AbstractButtonBinding. Each click emits SingletonHolder.INSTANCE on onClicked,
 * so subscribers see it even with no clickAction, and then runs clickAction if one is present.
 */
package ui.binding.bridge;

import app.cache.rx.SingletonHolder;

/** Invoked when the backing button is clicked. */
public final class NavigationClickRunner implements Runnable {
    public final AbstractButtonBinding<?> owner;

    @Override
    public final void run() {
        AbstractButtonBinding<?> owner = this.owner;
        owner.onClicked.onNext(SingletonHolder.INSTANCE);
        Runnable clickAction = owner.clickAction;
        if (clickAction != null) {
            clickAction.run();
        }
    }

    public NavigationClickRunner(AbstractButtonBinding<?> owner) {
        this.owner = owner;
    }
}
