/*
 * An input widget whose value is a Double.
 */
package app.client.toolkit.ui.widget;

import app.client.common.ui.widget.InputWidget;

public interface DoubleWidget extends InputWidget<Double> {
}
