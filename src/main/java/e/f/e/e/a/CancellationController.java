package e.f.e.e.a;

import app.client.common.function.Mapper;
import app.core.function.Consumer;
import app.locale.pt.UiStrings;

import e.f.a.b.w.o_2;
import e.f.e.f.f.b3;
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
    public final b3<?> host;
    public final Mapper<UiStrings, String> title;
    public final Consumer<String> log;
    public final Mapper<UiStrings, String> message;
    public final o_2.b yesButton;
    public final Reasons reasons = new Reasons();

    public CancellationController(b3<?> host, Mapper<UiStrings, String> title, Consumer<String> log, Mapper<UiStrings, String> message,
               Mapper<UiStrings, String> yes) {
        this.host = host;
        this.title = title;
        this.log = log;
        this.message = message;
        this.yesButton = new o_2.b(yes, o_2.c_2.PRIMARY);
    }

    public void askToCancel() {
        log.accept("cancelClicked");
        host.y0("CANCELLATION_WARNING_DIALOG", o_2.d_2.ALERT, title, message, Arrays.asList(yesButton, host.r_2), host.r_2);
    }

    public boolean asksForFee(int code, OrderStatus status) {
        return code == OrderAnswer.FEE && status.isOnTheWay();
    }

    /**
     * The passenger's absence is a reason only while the driver waits at the pickup.
     */
    public void askForReason(OrderStatus status) {
        List<o_2.b> buttons = new ArrayList<>();
        for (Map.Entry<o_2.b, CancelReason> reason : reasons.buttons.entrySet()) {
            if (reason.getValue() != CancelReason.NO_SHOW || status == OrderStatus.ARRIVED) {
                buttons.add(reason.getKey());
            }
        }
        buttons.add(host.r_2);
        host.y0("CONFIRM_CANCELLATION_DIALOG", o_2.d_2.ALERT, title, null, buttons, host.r_2);
    }

    public static class Reasons {
        public final Map<o_2.b, CancelReason> buttons = new LinkedHashMap<>();

        public Reasons() {
            for (CancelReason reason : CancelReason.values()) {
                buttons.put(new o_2.b(reason.label, o_2.c_2.SECONDARY), reason);
            }
        }
    }
}
