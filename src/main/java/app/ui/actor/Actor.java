/*
 * A marker type that bounds presenters' TActor parameter. It declares no members.
 */
package app.ui.actor;

public interface Actor {
}
