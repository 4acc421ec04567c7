/*
 * Contract that the route screen's view fulfils. Beyond the dropoff, session event and base view
 * contracts, it exposes one source per displayed element, and the presenter's bindings read each
 * source through a method reference.
 */
package app.route.screen;

import app.cache.rx.SingletonHolder;
import e.f.e.h.b.dropoff.DropoffContract;
import app.common.client.presentation.card.RouteCardState;
import app.common.client.session.event.SessionEventView;
import app.common.framework.ui.binding.list.model.ListContent;
import app.common.framework.ui.source.ListSource;
import app.common.framework.ui.source.SummarySource;
import app.common.framework.ui.source.TextSource;
import app.common.framework.ui.source.TitleSource;
import app.core.main.ui.view.BaseView;

public interface RouteScreenView extends DropoffContract, SessionEventView, BaseView {

    // Source methods

    ListSource<ListContent<RouteCardState, SingletonHolder>> getStopsObservable();

    TitleSource getTitleSource();

    TextSource getOriginSource();

    TextSource getDepartureSource();

    TextSource getDestinationSource();

    /**
     * The route summary is a SummarySource, not a plain TextSource, and is read by the presenter's
     * routeBinding.
     */
    SummarySource getRouteSummary();

    TextSource getPriceSource();

    TextSource getDistanceSource();

    TextSource getStatusSource();

    TextSource getArrivalSource();

    TextSource getDurationSource();

    TextSource getNotesSource();

}
