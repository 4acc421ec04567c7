/*
 * A widget that shows a String value.
 */
package app.client.common.ui.widget;

public interface TextWidget extends HasValue<String> {
}
