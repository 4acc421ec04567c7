package e.f.e.f.f;

import app.client.common.function.Mapper;
import app.client.common.ui.widget.TextWidget;
import app.core.common.logging.Log;
import app.core.function.Consumer;
import app.locale.pt.UiStrings;
import app.ui.flow.BasePresenter;
import app.ui.view.ScreenView;

import e.f.a.b.ControllerServices;
import e.f.a.b.ControllerParams;
import e.f.a.b.w.Dialogs;
import e.f.a.k.j.Money;
import e.f.e.f.e.DriverChildManager;
import e.f.e.f.e.OrderHost;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The base of the driver's screen controllers: the attached client (C) shows their dialogs, each
 * answered through v0; p0, q0, r0 and s0 are the destroy, start, attach and detach hooks. v and y_2
 * tell the client whether to show its side menu and its back arrow, A0 whether back leaves.
 */
public abstract class b3<TClient extends b3.Client> extends BasePresenter<OrderHost, DriverChildManager, TClient> implements Dialogs.AnswerListener {
    public final ControllerServices<OrderHost, DriverChildManager> j_3;
    public final CompositeDisposable d = disposables;
    public final Log a_4 = logger;
    public final CustomDialogs i = new CustomDialogs();
    public final Option v = new Option();
    public final Option y_2 = new Option();
    public final Dialogs.Button q_2 = new Dialogs.Button(UiStrings::yes, Dialogs.Style.PRIMARY);
    public final Dialogs.Button r_2 = new Dialogs.Button(UiStrings::no, Dialogs.Style.SECONDARY);
    public final Dialogs.Button ok = new Dialogs.Button(UiStrings::ok, Dialogs.Style.PRIMARY);
    public final Formats formats = new Formats();
    public boolean n;
    public a3.a w;
    public TClient client;

    public b3(ControllerParams<OrderHost, DriverChildManager> params) {
        super(params);
        j_3 = params;
    }

    public void attach(TClient client) {
        this.client = client;
        r0(client);
    }

    public void detach() {
        s0(client);
        client = null;
    }

    public TClient C() {
        return client;
    }

    public boolean v() {
        return client != null;
    }

    public void I() {
        if (client != null) {
            client.finish();
        }
    }

    public void k0(boolean userAction, String name) {
        logEvent(userAction, name);
    }

    public void c0(String action) {
        k0(true, action);
    }

    public void E0() {
        k0(false, "onMapReady");
    }

    public UiStrings C0() {
        return getStrings();
    }

    public Formats g0() {
        return formats;
    }

    public Formats e0() {
        return formats;
    }

    public Formats d0() {
        return formats;
    }

    public String text(Mapper<UiStrings, String> text) {
        return text == null ? null : text.map(C0());
    }

    public void y0(String tag, Dialogs.Kind kind, Mapper<UiStrings, String> title, Mapper<UiStrings, String> message,
                   List<Dialogs.Button> buttons, Dialogs.Button cancel) {
        show(tag, title, message, buttons, cancel, null);
    }

    public void z0(String tag, Mapper<UiStrings, String> title, Mapper<UiStrings, String> message) {
        show(tag, title, message, Collections.singletonList(ok), ok, null);
    }

    public void show(String tag, Mapper<UiStrings, String> title, Mapper<UiStrings, String> message,
                     List<Dialogs.Button> buttons, Dialogs.Button cancel, Consumer<TextWidget> label) {
        if (client != null) {
            client.showDialog(tag, text(title), text(message), buttons, cancel, label);
        }
    }

    public void p0() {
        d.dispose();
    }

    public void q0() {
    }

    public void r0(TClient client) {
    }

    public void s0(TClient client) {
    }

    public abstract boolean A0();

    public abstract ScreenView.NavigationDirection f0();

    @Override
    public void onDialogAnswer(String tag, Dialogs.Button button, Dialogs.AnswerData data) {
        k0(true, tag + ": " + (button == null ? null : text(button.label)));
    }

    /**
     * Shows dialogs; a dialog's label, when asked for, goes to the consumer.
     */
    public interface Client {
        void showDialog(String tag, String title, String message, List<Dialogs.Button> buttons, Dialogs.Button cancel,
                        Consumer<TextWidget> label);

        void dismissDialog(String tag);

        void finish();
    }

    public interface Content {
        void show(String tag, b3<?> host);
    }

    public class CustomDialogs {
        public void c(String tag, Content content) {
            content.show(tag, b3.this);
        }

        public void e(String tag) {
            if (client != null) {
                client.dismissDialog(tag);
            }
        }
    }

    public static class Option {
        public boolean shown = true;
        public boolean enabled = true;

        public void a(boolean shown) {
            this.shown = shown;
        }

        public void b(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Money, a time left (minutes and seconds), a time of day.
     */
    public static class Formats {
        public String a(Money money) {
            return String.format(Locale.US, "%.2f %s", money.amount, money.currency);
        }

        public String a(Long millis) {
            long seconds = (millis + 999) / 1000;
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        }

        public String d(Long time) {
            return new SimpleDateFormat("HH:mm", Locale.US).format(time);
        }
    }
}
