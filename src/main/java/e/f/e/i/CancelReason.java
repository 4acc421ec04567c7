package e.f.e.i;

import app.client.common.function.Mapper;
import app.locale.pt.UiStrings;

/**
 * Why the driver cancels an order, with the reason's label.
 */
public enum CancelReason {
    NO_SHOW(UiStrings::clientNoShow),
    PASSENGER_REQUEST(UiStrings::clientRequestedCancellation),
    WRONG_DETAILS(UiStrings::orderWrongDetails);

    public final Mapper<UiStrings, String> label;

    CancelReason(Mapper<UiStrings, String> label) {
        this.label = label;
    }
}
