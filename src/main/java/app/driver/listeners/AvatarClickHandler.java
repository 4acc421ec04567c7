/*
 * Runs the avatar item's click action on each click. The action is read when the click happens, so
 * a later setClickAction takes effect, and a null action does nothing.
 */
package app.driver.listeners;

import app.functions.Consumer;

public final class AvatarClickHandler implements Consumer {
    public final SideMenuView.SideMenuAvatarItem avatarItem;

    public AvatarClickHandler(SideMenuView.SideMenuAvatarItem avatarItem) {
        this.avatarItem = avatarItem;
    }

    @Override
    public final void accept(Object view) {
        Runnable runnable = this.avatarItem.clickAction;
        if (runnable != null) {
            runnable.run();
        }
    }
}
