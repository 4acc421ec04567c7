package e.f.e.f.e;

import app.ui.actor.ChildManager;

/**
 * The child screens of a driver's controller.
 */
public interface DriverChildManager extends ChildManager {
}
