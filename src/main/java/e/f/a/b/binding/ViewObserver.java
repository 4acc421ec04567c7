/*
 * Attach and detach callbacks; BindingHost also sends a changed view through onViewAttached.
 */
package e.f.a.b.binding;

public interface ViewObserver<TModelView> {
    void onViewAttached(TModelView value);
    void onViewDetached(TModelView value);
}
