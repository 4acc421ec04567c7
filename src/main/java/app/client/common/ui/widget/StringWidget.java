/*
 * An input widget whose value is a String.
 */
package app.client.common.ui.widget;

public interface StringWidget extends InputWidget<String> {
}
