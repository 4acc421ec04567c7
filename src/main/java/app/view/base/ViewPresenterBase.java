/*
 * MVI presenter base that fixes the context type to DriverContext. Subclasses name only their
 * view, model, action and intent types.
 */
package app.view.base;

import app.context.DriverContext;
import app.data.DataSource;
import e.f.a.b.binding.ValueBinding;
import core.ui.mvi.Action;
import core.ui.mvi.UserIntent;
import core.ui.presenter.MviPresenter;
import app.ui.view.ScreenView;

public abstract class ViewPresenterBase<TView extends ScreenView,
		TModel extends ValueBinding,
		TAction extends Action,
		TIntent extends UserIntent> extends MviPresenter<TView,
		TModel,
		TAction,
		TIntent,
		DriverContext> {

	public ViewPresenterBase(DriverContext context) {
		super(context);
	}

	/**
	 * Nothing is cached: each call asks the context again.
	 */
	public DataSource getDataSource() {
		return context.getDataSource();
	}
}
