/*
 * Links the five models of an ExtendedView to binding objects held in public fields: header and
 * footer as label bindings, the secondary model as an image binding, and primary and tertiary as
 * button bindings. Each binding gets a PropertyGetter method reference, so it reaches its model by
 * calling that getter on a view rather than holding the model itself.
 */
package app.ui.flow;

import app.function.PropertyGetter;
import e.f.a.b.binding.BindingSource;
import e.f.a.b.binding.ValueBinding;
import e.f.a.b.binding.ViewBinder;
import app.ui.widget.ButtonModel;
import app.ui.widget.LabelModel;
import core.ui.widget.ImageModel;

public class ViewPresenter<TView extends ExtendedView> extends ValueBinding<TView>
{
	public ViewBinder<TView, TView>.LabelBinding headerBinding;
	public ViewBinder<TView, TView>.ImageBinding secondaryBinding;
	public ViewBinder<TView, TView>.LabelBinding footerBinding;
	public ViewBinder<TView, TView>.ButtonBinding primaryBinding;
	public ViewBinder<TView, TView>.ButtonBinding tertiaryBinding;

	/**
	 * All five bindings are created here, after super(source), so none is null once construction
	 * finishes.
	 */
	public ViewPresenter(BindingSource<TView> source)
	{
		super(source);
		PropertyGetter<ExtendedView, LabelModel> headerGetter = ExtendedView::getHeaderModel;
		headerBinding = new LabelBinding(headerGetter);
		PropertyGetter<ExtendedView, ImageModel> secondaryGetter = ExtendedView::getSecondaryModel;
		secondaryBinding = new ImageBinding(secondaryGetter);
		PropertyGetter<ExtendedView, LabelModel> footerGetter = ExtendedView::getFooterModel;
		footerBinding = new LabelBinding(footerGetter);
		PropertyGetter<ExtendedView, ButtonModel> primaryGetter = ExtendedView::getPrimaryModel;
		primaryBinding = new ButtonBinding(primaryGetter);
		PropertyGetter<ExtendedView, ButtonModel> tertiaryGetter = ExtendedView::getTertiaryModel;
		tertiaryBinding = new ButtonBinding(tertiaryGetter);
	}
}
