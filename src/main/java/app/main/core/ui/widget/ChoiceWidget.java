/*
 * A choice widget that adds nothing to Widget's visibility and enabled calls.
 */
package app.main.core.ui.widget;

public interface ChoiceWidget extends Widget {
}
