/*
 * A marker type that bounds presenters' TChildManager parameter. It declares no members.
 */
package app.ui.actor;

public interface ChildManager {
}
