/*
 * Presenter base that fixes DriverContext as the context type and adds nothing else to
 * ContextPresenter.
 */
package app.view.base;

import app.context.DriverContext;
import core.ui.presenter.ContextPresenter;

public class ViewPresenter extends ContextPresenter<DriverContext> {
}
