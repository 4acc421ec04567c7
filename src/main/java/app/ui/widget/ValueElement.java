/*
 * Joins the shared HasValue contract with this package's ViewElement type.
 */
package app.ui.widget;

import app.client.common.ui.widget.HasValue;

public interface ValueElement<T> extends HasValue<T>, ViewElement {
}
