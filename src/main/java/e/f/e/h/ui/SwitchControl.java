package e.f.e.h.ui;

/**
 * A two-state control set by code: update shows the checked state; its action runs while it is
 * active.
 */
public abstract class SwitchControl {
    public boolean checked;
    public boolean active = true;

    public abstract void update();
}
