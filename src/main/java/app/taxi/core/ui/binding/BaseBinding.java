package app.taxi.core.ui.binding;

import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingSource;
import e.f.a.b.binding.ViewBinder;

/**
 * ViewBinder, under the name that forms give their bindings' types.
 */
public class BaseBinding<TBaseView, TModelView> extends ViewBinder<TBaseView, TModelView> {
    public BaseBinding(BindingSource<TBaseView> baseView, Mapper<TBaseView, TModelView> viewMapper) {
        super(baseView, viewMapper);
    }
}
