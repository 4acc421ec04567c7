/*
 * Binds a fare view's elements to their sources. The constructor creates one binding per element,
 * each from a getter that picks that element off the view. The text lines use text bindings, the
 * label and dropdown use element bindings, visibility uses its own binder, and the amount input
 * uses a pattern binding given a regular expression. The button goes through bindAction. All nine
 * fields are set only in the constructor.
 */
package e.f.e.h.b.fare;

import app.taxi.core.function.Getter;
import app.taxi.core.ui.binding.BaseBinding;
import e.f.a.b.binding.BindingSource;
import e.f.a.b.binding.ValueBinding;
import e.f.a.b.binding.VisibilityBinder;
import app.taxi.core.ui.model.LabelElement;
import app.taxi.core.ui.model.TextElement;
import app.taxi.core.ui.model.VisibilityElement;
import app.taxi.platform.view.component.InputComponent;

public class FareForm
extends ValueBinding<FareView> {
    public BaseBinding<FareView, FareView>.ElementBinding labelBinding;
    public VisibilityBinder visibilityBinding;
    public BaseBinding<FareView, FareView>.TextBinding primaryBinding;
    public BaseBinding<FareView, FareView>.TextBinding secondaryBinding;
    public BaseBinding<FareView, FareView>.TextBinding tertiaryBinding;
    public BaseBinding<FareView, FareView>.TextBinding quaternaryBinding;
    public BaseBinding<FareView, FareView>.PatternBinding amountBinding;
    public BaseBinding<FareView, FareView>.ActionBinding buttonBinding;
    public BaseBinding<FareView, FareView>.ElementBinding dropdownBinding;

    public FareForm(BindingSource<FareView> bindingSource) {
        super(bindingSource);
        // Each getter is a FareView method reference, cast to the element type the binding
        // expects.
        Getter labelGetter = (Getter<FareView, LabelElement>) FareView::label;
        this.labelBinding = new ElementBinding(labelGetter);
        Getter visibilityGetter = (Getter<FareView, VisibilityElement>) FareView::visibility;
        // ElementBinding and TextBinding are inner classes, tied to this form implicitly.
        // VisibilityBinder is a separate class, so it is handed the form explicitly.
        this.visibilityBinding = new VisibilityBinder<>(this, visibilityGetter);
        Getter primaryGetter = (Getter<FareView, TextElement>) FareView::primaryText;
        this.primaryBinding = new TextBinding(primaryGetter);
        Getter secondaryGetter = (Getter<FareView, TextElement>) FareView::secondaryText;
        this.secondaryBinding = new TextBinding(secondaryGetter);
        Getter tertiaryGetter = (Getter<FareView, TextElement>) FareView::tertiaryText;
        this.tertiaryBinding = new TextBinding(tertiaryGetter);
        Getter quaternaryGetter = (Getter<FareView, TextElement>) FareView::quaternaryText;
        this.quaternaryBinding = new TextBinding(quaternaryGetter);
        Getter amountGetter = (Getter<FareView, InputComponent>) FareView::amountInput;
        // Empty or a non-negative amount with at most 16 integer digits and 2 decimals
        this.amountBinding = new PatternBinding(amountGetter, "^(|0|[1-9][0-9]{0,15})(\\.[0-9]{0,2})?$");
        this.buttonBinding = this.bindAction(FareView::button);
        Getter dropdownGetter = (Getter<FareView, LabelElement>) FareView::dropdown;
        this.dropdownBinding = new ElementBinding(dropdownGetter);
    }
}
