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
 * The driver's cancellation of an order: c() asks whether to cancel (a is the yes), d() for the reason
 * (j.b: each reason's button); b() tells whether the server's refusal asks the driver for a fee.
 */
public class k_2 {
    public final b3<?> host;
    public final Mapper<UiStrings, String> title;
    public final Consumer<String> log;
    public final Mapper<UiStrings, String> message;
    public final o_2.b a;
    public final Reasons j = new Reasons();

    public k_2(b3<?> host, Mapper<UiStrings, String> title, Consumer<String> log, Mapper<UiStrings, String> message,
               Mapper<UiStrings, String> yes) {
        this.host = host;
        this.title = title;
        this.log = log;
        this.message = message;
        this.a = new o_2.b(yes, o_2.c_2.PRIMARY);
    }

    public void c() {
        log.accept("cancelClicked");
        host.y0("CANCELLATION_WARNING_DIALOG", o_2.d_2.ALERT, title, message, Arrays.asList(a, host.r_2), host.r_2);
    }

    public boolean b(int code, OrderStatus status) {
        return code == OrderAnswer.FEE && status.isOnTheWay();
    }

    /**
     * The passenger's absence is a reason only while the driver waits at the pickup.
     */
    public void d(OrderStatus status) {
        List<o_2.b> buttons = new ArrayList<>();
        for (Map.Entry<o_2.b, CancelReason> reason : j.b.entrySet()) {
            if (reason.getValue() != CancelReason.NO_SHOW || status == OrderStatus.ARRIVED) {
                buttons.add(reason.getKey());
            }
        }
        buttons.add(host.r_2);
        host.y0("CONFIRM_CANCELLATION_DIALOG", o_2.d_2.ALERT, title, null, buttons, host.r_2);
    }

    public static class Reasons {
        public final Map<o_2.b, CancelReason> b = new LinkedHashMap<>();

        public Reasons() {
            for (CancelReason reason : CancelReason.values()) {
                b.put(new o_2.b(reason.label, o_2.c_2.SECONDARY), reason);
            }
        }
    }
}
