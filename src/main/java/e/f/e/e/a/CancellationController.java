/*
 * Runs a two-step cancellation through the host's alerts: askToCancel logs the click and shows a
 * warning with yes and no, and askForReason then shows one button per cancel reason plus no.
 * Reasons maps each reason button back to its CancelReason, so the button in an answer can be
 * looked up there. asksForFee checks a server answer code against the order's status.
 */
package e.f.e.e.a;

import app.client.common.function.Mapper;
import app.core.function.Consumer;
import app.locale.pt.UiStrings;

import e.f.a.b.w.Dialogs;
import e.f.e.f.f.DriverController;
import e.f.e.i.CancelReason;
import e.f.e.i.OrderStatus;
import e.f.e.i.OrderAnswer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The driver's cancellation of an order: askToCancel() asks whether to cancel, askForReason() for the
 * reason (a button for each reason); asksForFee() tells whether the server's refusal asks the driver
 * for a fee.
 */
public class CancellationController {
    public final DriverController<?> host;
    public final Mapper<UiStrings, String> title;
    public final Consumer<String> log;
    public final Mapper<UiStrings, String> message;
    public final Dialogs.Button yesButton;
    public final Reasons reasons = new Reasons();

    public CancellationController(DriverController<?> host, Mapper<UiStrings, String> title, Consumer<String> log, Mapper<UiStrings, String> message,
               Mapper<UiStrings, String> yes) {
        this.host = host;
        this.title = title;
        this.log = log;
        this.message = message;
        this.yesButton = new Dialogs.Button(yes, Dialogs.Style.PRIMARY);
    }

    public void askToCancel() {
        log.accept("cancelClicked");
        // The host's no button is both offered and passed as the default answer.
        host.showAlert("CANCELLATION_WARNING_DIALOG", Dialogs.Kind.ALERT, title, message, Arrays.asList(yesButton, host.noButton), host.noButton);
    }

    public boolean asksForFee(int code, OrderStatus status) {
        // True only for the FEE code while the status is on the way; status must not be null,
        // since isOnTheWay is called on it.
        return code == OrderAnswer.FEE && status.isOnTheWay();
    }

    /**
     * The passenger's absence is a reason only while the driver waits at the pickup.
     */
    public void askForReason(OrderStatus status) {
        List<Dialogs.Button> buttons = new ArrayList<>();
        for (Map.Entry<Dialogs.Button, CancelReason> reason : reasons.buttons.entrySet()) {
            // For example, with any status but ARRIVED, the list holds every reason except
            // NO_SHOW.
            if (reason.getValue() != CancelReason.NO_SHOW || status == OrderStatus.ARRIVED) {
                buttons.add(reason.getKey());
            }
        }
        // No always comes last, and this dialog has only a title, with no message.
        buttons.add(host.noButton);
        host.showAlert("CONFIRM_CANCELLATION_DIALOG", Dialogs.Kind.ALERT, title, null, buttons, host.noButton);
    }

    public static class Reasons {
        /**
         * A LinkedHashMap keeps the buttons in the order of CancelReason.values(). Each key is a
         * new Button object, so no two reasons share a key.
         */
        public final Map<Dialogs.Button, CancelReason> buttons = new LinkedHashMap<>();

        public Reasons() {
            for (CancelReason reason : CancelReason.values()) {
                buttons.put(new Dialogs.Button(reason.label, Dialogs.Style.SECONDARY), reason);
            }
        }
    }
}
