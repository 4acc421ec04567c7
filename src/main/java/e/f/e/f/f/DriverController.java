/*
 * Base for driver screen controllers that work through an optional attached client: attach stores
 * the client and then calls onAttach, and detach calls onDetach before clearing it. Every dialog,
 * dismiss or finish request goes to the client only while one is attached, and is dropped
 * otherwise. Dialog texts are built from UiStrings mappers at show time through text. Formats
 * turns money, remaining milliseconds and epoch times into display strings.
 */
package e.f.e.f.f;

import app.client.common.function.Mapper;
import app.client.common.ui.widget.TextWidget;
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

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The base of the driver's screen controllers: the attached client shows their dialogs, each
 * answered through onDialogAnswer; onDestroy, onStart, onAttach and onDetach are the hooks. sideMenu
 * and backArrow tell the client whether to show its side menu and its back arrow, leavesOnBack
 * whether back leaves.
 */
public abstract class DriverController<TClient extends DriverController.Client> extends BasePresenter<OrderHost, DriverChildManager, TClient> implements Dialogs.AnswerListener {
    public final ControllerServices<OrderHost, DriverChildManager> services;
    public final CustomDialogs dialogs = new CustomDialogs();
    public final Control sideMenu = new Control();
    public final Control backArrow = new Control();
    public final Dialogs.Button yesButton = new Dialogs.Button(UiStrings::yes, Dialogs.Style.PRIMARY);
    public final Dialogs.Button noButton = new Dialogs.Button(UiStrings::no, Dialogs.Style.SECONDARY);
    public final Dialogs.Button ok = new Dialogs.Button(UiStrings::ok, Dialogs.Style.PRIMARY);
    public final Formats formats = new Formats();
    public boolean rightToLeft;
    public ScreenPositions.Position position;
    public TClient client;

    public DriverController(ControllerParams<OrderHost, DriverChildManager> params) {
        super(params);
        // The params object also serves as the services, so the same instance backs both the base
        // presenter and this field.
        services = params;
    }

    public void attach(TClient client) {
        // The client is stored before onAttach, so the hook can already reach it through getClient
        // or show dialogs.
        this.client = client;
        onAttach(client);
    }

    public void detach() {
        // onDetach runs while the client is still set, so a subclass can still unregister from it;
        // only then is it cleared.
        onDetach(client);
        client = null;
    }

    public TClient getClient() {
        return client;
    }

    public boolean hasClient() {
        return client != null;
    }

    public void finish() {
        if (client != null) {
            client.finish();
        }
    }

    public void logClick(String action) {
        logEvent(true, action);
    }

    public void onMapReady() {
        logEvent(false, "onMapReady");
    }

    public Formats formats() {
        return formats;
    }

    public String text(Mapper<UiStrings, String> text) {
        // A null mapper gives null rather than throwing, so a dialog may be shown without a title
        // or a message.
        return text == null ? null : text.map(getStrings());
    }

    public void showAlert(String tag, Dialogs.Kind kind, Mapper<UiStrings, String> title, Mapper<UiStrings, String> message,
                   List<Dialogs.Button> buttons, Dialogs.Button cancel) {
        show(tag, title, message, buttons, cancel, null);
    }

    public void showMessage(String tag, Mapper<UiStrings, String> title, Mapper<UiStrings, String> message) {
        // The single OK button is passed as the cancel button too.
        show(tag, title, message, Collections.singletonList(ok), ok, null);
    }

    public void show(String tag, Mapper<UiStrings, String> title, Mapper<UiStrings, String> message,
                     List<Dialogs.Button> buttons, Dialogs.Button cancel, Consumer<TextWidget> label) {
        if (client != null) {
            client.showDialog(tag, text(title), text(message), buttons, cancel, label);
        }
    }

    public void onDestroy() {
        disposables.dispose();
    }

    public void onStart() {
    }

    public void onAttach(TClient client) {
    }

    public void onDetach(TClient client) {
    }

    public abstract boolean leavesOnBack();

    public abstract ScreenView.NavigationDirection navigationDirection();

    @Override
    public void onDialogAnswer(String tag, Dialogs.Button button, Dialogs.AnswerData data) {
        // A null button is logged as the text null, so the tag "exit" gives "exit: null".
        logEvent(true, tag + ": " + (button == null ? null : text(button.label)));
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
        void show(String tag, DriverController<?> host);
    }

    public class CustomDialogs {
        public void show(String tag, Content content) {
            // The inner class hands the enclosing controller to the content, so custom content can
            // call back into it.
            content.show(tag, DriverController.this);
        }

        public void dismiss(String tag) {
            if (client != null) {
                client.dismissDialog(tag);
            }
        }
    }

    public static class Control {
        public boolean shown = true;
        public boolean enabled = true;

        public void setShown(boolean shown) {
            this.shown = shown;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Money, a time left (minutes and seconds), a time of day.
     */
    public static class Formats {
        public String money(Money money) {
            return String.format(Locale.US, "%.2f %s", money.amount, money.currency);
        }

        public String timeLeft(Long millis) {
            // Seconds round up, so any part of a second counts as a whole one: 61001 ms gives 62 s
            // and "01:02", and 0 gives "00:00". Minutes are not capped, so 6000000 ms gives
            // "100:00". A null value throws on unboxing.
            long seconds = (millis + 999) / 1000;
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        }

        public String timeOfDay(Long time) {
            // A new formatter is made on each call, so no instance is shared between threads. The
            // hour is shown on a 24-hour clock in the device's default time zone.
            return new SimpleDateFormat("HH:mm", Locale.US).format(time);
        }
    }
}
