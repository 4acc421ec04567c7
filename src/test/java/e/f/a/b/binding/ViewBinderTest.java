/*
 * Tests ViewBinder bindings on plain widgets. Values set on a model are replayed when the source
 * attaches a screen and written live while it stays attached; after a detach they are kept but no
 * longer shown. Bound providers are read on attach and on each scheduler tick, widget edits and
 * clicks flow back into the model, and pattern inputs refuse text that does not match. Source
 * stands for the host: notifyViewChanged attaches a screen, notifyViewDetached detaches it, and
 * its ticks subject is the scheduler. JUnit makes a new instance per test, so each test gets a
 * fresh source, model and screen.
 */
package e.f.a.b.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.android.widget.EditTextWidget;
import app.cache.rx.SingletonHolder;
import app.core.util.OptionalValue;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import platform.widget.ButtonView;

@RunWith(RobolectricTestRunner.class)
public class ViewBinderTest {

    /** The root source, as a presenter base: attaches its view and ticks the scheduler. */
    static class Source<V> extends BindingHost<V> {
        /**
         * The tests emit on this subject by hand to make bound providers be read again.
         */
        final PublishSubject<SingletonHolder> ticks = PublishSubject.create();

        @Override
        public Observable<SingletonHolder> scheduler() {
            return ticks;
        }
    }

    static class Screen {
        final Context context = RuntimeEnvironment.getApplication();
        final TextView label = new TextView(context);
        final Button button = new Button(context);
        final EditText name = new EditText(context);
        final EditText amount = new EditText(context);
    }

    static class Model extends ValueBinding<Screen> {
        /**
         * Each binding maps the screen to a widget wrapper; the label wraps its TextView in a
         * ButtonView.
         */
        final ViewBinder<Screen, Screen>.LabelBinding label = new LabelBinding(s -> new ButtonView<>(s.label));
        final ViewBinder<Screen, Screen>.ButtonBinding button = new ButtonBinding(s -> new ButtonView<>(s.button));
        final ViewBinder<Screen, Screen>.InputBinding name = inputBinding(s -> new EditTextWidget(s.name));
        /**
         * The pattern takes empty text, 0, or up to 16 digits without a leading zero, then an
         * optional dot with at most two decimals. For example, "12." matches and "12.345" does
         * not.
         */
        final ViewBinder<Screen, Screen>.PatternBinding amount = new PatternBinding(s -> new EditTextWidget(s.amount), "^(|0|[1-9][0-9]{0,15})(\\.[0-9]{0,2})?$");

        Model(BindingSource<Screen> source) {
            super(source);
        }
    }

    /**
     * The model is built on the source and registers its bindings there; the screen is separate
     * until a test attaches it.
     */
    final Source<Screen> source = new Source<>();
    final Model model = new Model(source);
    final Screen screen = new Screen();

    @Test
    public void attachReplaysWhatWasSetAndDetachStopsWrites() {
        model.label.mappedValue.set("Pickup");
        model.button.mappedValue.set("GO");
        model.name.setEnabled(false);
        model.label.setVisible(false);
        // Nothing reaches the widgets before a screen is attached.
        assertEquals("", screen.label.getText().toString());

        source.notifyViewChanged(screen);
        assertEquals("Pickup", screen.label.getText().toString());
        assertEquals("GO", screen.button.getText().toString());
        assertFalse(screen.name.isEnabled());
        assertEquals(View.GONE, screen.label.getVisibility());
        // Only the values that were set are replayed; the button was never disabled, so it keeps
        // its default enabled state.
        assertTrue(screen.button.isEnabled());

        model.label.mappedValue.set("Drop-off");
        assertEquals("Drop-off", screen.label.getText().toString());

        source.notifyViewDetached(screen);
        model.label.mappedValue.set("Later");
        // After the detach, writes still update the held value but not the widget.
        assertEquals("Drop-off", screen.label.getText().toString());
        assertEquals("Later", model.label.mappedValue.value);
    }

    @Test
    public void aBoundProviderIsReadOnAttachAndOnEveryTick() {
        final int[] reads = {0};
        // Binding a provider does not call it; the first read happens on attach.
        model.label.mappedValue.bind(() -> "read " + ++reads[0]);
        assertEquals(0, reads[0]);

        source.notifyViewChanged(screen);
        assertEquals("read 1", screen.label.getText().toString());
        source.ticks.onNext(SingletonHolder.INSTANCE);
        assertEquals("read 2", screen.label.getText().toString());

        source.notifyViewDetached(screen);
        source.ticks.onNext(SingletonHolder.INSTANCE);
        // Once the screen is detached, a tick no longer calls the provider, so the count stays at
        // 2.
        assertEquals(2, reads[0]);
    }

    @Test
    public void theValueReadFromTheSourceIsKept() {
        model.label.mappedValue.bind(() -> "from source");
        source.notifyViewChanged(screen);
        assertEquals("from source", model.label.mappedValue.value);

        // A second attach without a detach reuses the held value, which must be the one read.
        Screen other = new Screen();
        source.notifyViewChanged(other);
        assertEquals("from source", other.label.getText().toString());

        // Rebinding to an empty source clears the text that the first source wrote.
        model.label.mappedValue.bind(() -> null);
        assertEquals("", other.label.getText().toString());
    }

    @Test
    public void widgetEditsAndClicksReachTheModel() {
        List<OptionalValue<String>> changes = new ArrayList<>();
        model.name.pendingValue.subscribe(changes::add);
        List<SingletonHolder> clicks = new ArrayList<>();
        model.button.onClicked.subscribe(clicks::add);
        final int[] actions = {0};
        model.button.clickAction = () -> actions[0]++;
        model.name.valueProperty.set("Abebe");
        source.notifyViewChanged(screen);
        assertEquals("Abebe", screen.name.getText().toString());
        // Setting valueProperty and replaying it on attach emits no pending change; only edits
        // made on the widget do.
        assertTrue(changes.isEmpty());

        screen.name.setText("Abebe K.");
        // An edit in the widget updates valueProperty and emits the new text on pendingValue.
        assertEquals("Abebe K.", model.name.valueProperty.value);
        assertEquals("Abebe K.", changes.get(0).orNull());

        screen.button.performClick();
        assertEquals(1, clicks.size());
        assertEquals(1, actions[0]);

        source.notifyViewDetached(screen);
        screen.name.setText("ignored");
        screen.button.performClick();
        // After the detach, both counts stay at 1, so edits and clicks no longer reach the model.
        assertEquals(1, changes.size());
        assertEquals(1, clicks.size());
    }

    @Test
    public void aPatternInputTakesOnlyMatchingTexts() {
        source.notifyViewChanged(screen);
        // "12." is a partial decimal the pattern allows. "12.345" has three decimals and is
        // refused, and both the model and the widget keep "12.".
        screen.amount.setText("12.");
        assertEquals("12.", model.amount.valueProperty.value);
        screen.amount.setText("12.345");
        assertEquals("12.", model.amount.valueProperty.value);
        assertEquals("12.", screen.amount.getText().toString());
    }

    @Test
    public void aNullMappingThrows() {
        ValueBinding<Screen> broken = new ValueBinding<>(source);
        // Constructing the inner binding registers it on the source, so attaching the screen calls
        // the null mapping and throws.
        broken.new LabelBinding(s -> null);
        try {
            source.notifyViewChanged(screen);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().startsWith("Failed to get view for "));
        }
    }
}
