/*
 * A Boolean value widget whose changes can be observed, as for a check box.
 */
package app.client.common.ui.widget;

public interface CheckBoxWidget extends ObservableValueWidget<Boolean> {
}
