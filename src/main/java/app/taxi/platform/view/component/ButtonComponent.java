package app.taxi.platform.view.component;

/**
 * A button of a screen: a click runs its action; a two-state one shows its checked state on refresh.
 */
public class ButtonComponent {
    public final Runnable action;
    public boolean checked;

    public ButtonComponent(Runnable action) {
        this.action = action;
    }

    public void refresh() {
    }

    public void click() {
        action.run();
    }
}
