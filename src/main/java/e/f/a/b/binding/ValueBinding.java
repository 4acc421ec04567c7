/*
 * ViewBinder whose model view is the base view itself, mapped through IdentityMapper.
 */
package e.f.a.b.binding;

public class ValueBinding<TView> extends ViewBinder<TView, TView> {

    public ValueBinding(final BindingSource<TView> baseView) {
        super(baseView, IdentityMapper.INSTANCE);
    }
}
