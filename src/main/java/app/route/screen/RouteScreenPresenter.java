/*
 * Presenter that links a route screen view to its displayed values. Each public field is a binding
 * built from a method reference to one of the view's source getters, so the binder can read that
 * source from whichever view the binding source supplies. There are twelve bindings: one title,
 * one summary, one stop list and nine text fields.
 */
package app.route.screen;

import app.cache.rx.SingletonHolder;
import app.common.client.presentation.card.RouteCardModel;
import app.common.client.presentation.card.RouteCardState;
import e.f.a.b.binding.BindingSource;
import e.f.a.b.binding.ValueBinding;
import e.f.a.b.binding.ViewBinder;

public class RouteScreenPresenter extends ValueBinding<RouteScreenView> {

    /**
     * Bindings are created unqualified, as inner-class instances of ViewBinder, so each one is
     * tied to this presenter instance.
     */
    public ViewBinder<RouteScreenView, RouteScreenView>.TitleBinding headerBinding = new TitleBinding(RouteScreenView::getTitleSource);

    public ViewBinder<RouteScreenView, RouteScreenView>.SummaryBinding routeBinding = new SummaryBinding(RouteScreenView::getRouteSummary);

    public ViewBinder<RouteScreenView, RouteScreenView>.TextBinding originBinding = new TextBinding(RouteScreenView::getOriginSource);

    public ViewBinder<RouteScreenView, RouteScreenView>.TextBinding destinationBinding = new TextBinding(RouteScreenView::getDestinationSource);

    public ViewBinder<RouteScreenView, RouteScreenView>.TextBinding departureBinding = new TextBinding(RouteScreenView::getDepartureSource);

    public ViewBinder<RouteScreenView, RouteScreenView>.TextBinding arrivalBinding = new TextBinding(RouteScreenView::getArrivalSource);

    public ViewBinder<RouteScreenView, RouteScreenView>.TextBinding durationBinding = new TextBinding(RouteScreenView::getDurationSource);

    public ViewBinder<RouteScreenView, RouteScreenView>.TextBinding distanceBinding = new TextBinding(RouteScreenView::getDistanceSource);

    /**
     * The list binding carries the card model as well as the card state and SingletonHolder types
     * found in the view's ListContent.
     */
    public ViewBinder<RouteScreenView, RouteScreenView>.ListBinding<RouteCardModel, RouteCardState, SingletonHolder> stopsBinding = new ListBinding<>(
            RouteScreenView::getStopsObservable);

    public ViewBinder<RouteScreenView, RouteScreenView>.TextBinding priceBinding = new TextBinding(RouteScreenView::getPriceSource);

    public ViewBinder<RouteScreenView, RouteScreenView>.TextBinding statusBinding = new TextBinding(RouteScreenView::getStatusSource);

    public ViewBinder<RouteScreenView, RouteScreenView>.TextBinding notesBinding = new TextBinding(RouteScreenView::getNotesSource);

    /**
     * Field initializers run after super(source) returns, so the bindings exist only once the base
     * constructor has finished.
     */
    public RouteScreenPresenter(BindingSource<RouteScreenView> source) {
        super(source);
    }
}
