/*
 * An input widget whose value is an Integer.
 */
package app.client.common.ui.widget;

public interface IntegerWidget extends InputWidget<Integer> {
}
