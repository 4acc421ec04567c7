/*
 * A value element that also takes a Runnable to run on click.
 */
package app.ui.widget;

public interface ClickableValueElement<T> extends ValueElement<T> {
    void setClickAction(Runnable action);
}
