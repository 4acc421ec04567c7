/*
 * Adds getters for five widget models: primary and tertiary buttons, a secondary image, and header
 * and footer labels. ViewPresenter binds them through method references.
 */
package app.ui.flow;

import app.ui.view.ScreenView;
import app.ui.widget.ButtonModel;
import app.ui.widget.LabelModel;
import core.ui.widget.ImageModel;

public interface ExtendedView extends ScreenView
{
    ButtonModel getPrimaryModel();
    ImageModel getSecondaryModel();
    ButtonModel getTertiaryModel();
    LabelModel getHeaderModel();
    LabelModel getFooterModel();
}
