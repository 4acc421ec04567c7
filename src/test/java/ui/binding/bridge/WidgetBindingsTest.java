/*
 * Robolectric tests that each build one or two binders on model, each given a function that wraps
 * a view of Screen in a widget. Each test sets values or listeners, calls
 * source.notifyViewChanged(screen), and checks the views. It then changes a view and checks that
 * the change flows back into the binder's property and listener. JUnit builds a new test instance
 * for each method, so source, model and screen are fresh in every test.
 */
package ui.binding.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.android.widget.CompoundButtonWidget;
import app.android.widget.DoubleEditWidget;
import app.android.widget.ExpandableView;
import app.android.widget.IntegerEditWidget;
import app.android.widget.RadioGroupWidget;
import app.android.widget.SpinnerWidget;
import app.android.widget.VideoWidget;
import app.cache.rx.SingletonHolder;
import app.client.common.ui.widget.ExpandableWidget;
import app.client.common.ui.widget.StyledTextWidget;
import app.client.toolkit.ui.widget.StyledLabel;
import e.f.a.b.binding.BindingHost;
import e.f.a.b.binding.ValueBinding;
import e.f.a.b.binding.ViewBinder;
import io.reactivex.Observable;

/**
 * Robolectric supplies the Android classes, so real views can be built, checked and clicked on the
 * JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetBindingsTest {
    /**
     * Robolectric's application context, shared by every view that Screen builds.
     */
    static final Context CONTEXT = RuntimeEnvironment.getApplication();

    static class Source extends BindingHost<Screen> {
        /**
         * Observable.never() emits nothing and never completes.
         */
        @Override
        public Observable<SingletonHolder> scheduler() {
            return Observable.never();
        }
    }

    /**
     * One view of each kind that the binders wrap; a new Screen is built for each test.
     */
    static class Screen {
        final CheckBox check = new CheckBox(CONTEXT);
        final Switch toggle = new Switch(CONTEXT);
        final EditText count = new EditText(CONTEXT);
        final EditText fare = new EditText(CONTEXT);
        final FrameLayout styledRoot = new FrameLayout(CONTEXT);
        final TextView styled = new TextView(CONTEXT);
        final LinearLayout expandable = new LinearLayout(CONTEXT);
        final Spinner list = new Spinner(CONTEXT);
        final RadioGroup options = new RadioGroup(CONTEXT);
        final VideoView video = new VideoView(CONTEXT);

        Screen() {
            // Id 1 matches the 1 that enumBindingWritesTextAndStyle passes to StyledLabel along
            // with styledRoot.
            styled.setId(1);
            styledRoot.addView(styled);
            // Two children: the expandable test clicks child 0 and reads the visibility of child
            // 1.
            expandable.addView(new TextView(CONTEXT));
            expandable.addView(new TextView(CONTEXT));
        }
    }

    final Source source = new Source();
    final ValueBinding<Screen> model = new ValueBinding<>(source);
    final Screen screen = new Screen();

    @Test
    public void valueAndBooleanBindingsFollowTheCheckBox() {
        // model.new builds each binder as an inner object of model; the lambda is called with the
        // screen given to notifyViewChanged.
        ViewBinder<Screen, Screen>.BooleanBinder check = model.new BooleanBinder(model, s -> new CompoundButtonWidget(s.check));
        ViewBinder<Screen, Screen>.ValueBinder<Boolean> value = model.new ValueBinder<>(model, s -> new CompoundButtonWidget(s.toggle));
        // Set before binding; the asserts expect the toggle checked after notifyViewChanged, while
        // check, given no value, stays unchecked.
        value.mappedValue.set(true);
        List<Boolean> reported = new ArrayList<>();
        check.valueListener = reported::add;
        source.notifyViewChanged(screen);
        assertFalse(screen.check.isChecked());
        assertTrue(screen.toggle.isChecked());

        // A change made on the view: mappedValue becomes TRUE and the listener receives exactly
        // one true.
        screen.check.setChecked(true);
        assertEquals(Boolean.TRUE, check.mappedValue.value);
        assertEquals(Arrays.asList(true), reported);
    }

    @Test
    public void numberInputsParseTheirText() {
        // The last argument shows up as the hint, as the assert on getHint expects.
        ViewBinder<Screen, Screen>.IntegerBinder count = model.new IntegerBinder(model, s -> new IntegerEditWidget(s.count), "minutes");
        ViewBinder<Screen, Screen>.DoubleBinder fare = model.new DoubleBinder(model, s -> new DoubleEditWidget(s.fare), "fare");
        count.valueProperty.set(15);
        source.notifyViewChanged(screen);
        assertEquals("15", screen.count.getText().toString());
        assertEquals("minutes", screen.count.getHint().toString());

        // "12.5" parses to 12.5; the unparsable "x" then gives null in place of the earlier 15.
        screen.fare.setText("12.5");
        assertEquals(Double.valueOf(12.5), fare.valueProperty.value);
        screen.count.setText("x");
        assertEquals(null, count.valueProperty.value);
    }

    @Test
    public void enumBindingWritesTextAndStyle() {
        ViewBinder<Screen, Screen>.StyledTextBinder styled = model.new StyledTextBinder(model, s -> new StyledLabel(s.styledRoot, 1));
        // Bold is set before binding so that the test can see it reset: with no style set, the
        // property reads NORMAL and the typeface style becomes NORMAL.
        screen.styled.setTypeface(Typeface.DEFAULT_BOLD);
        styled.mappedValue.set("late");
        source.notifyViewChanged(screen);
        assertEquals("late", screen.styled.getText().toString());
        assertEquals(StyledTextWidget.Style.NORMAL, styled.styleProperty.value);
        assertEquals(Typeface.NORMAL, screen.styled.getTypeface().getStyle());
    }

    @Test
    public void expandableTogglesOnClickAndReportsItsState() {
        ViewBinder<Screen, Screen>.ExpandableBinder expandable = model.new ExpandableBinder(model, s -> new ExpandableView(s.expandable));
        // Clicking child 0 runs toggleState. The group starts expanded, with child 1 VISIBLE, so
        // one click gives COLLAPSE, hides child 1 with GONE and sends exactly one change to
        // stateListener.
        expandable.expandAction = expandable::toggleState;
        List<ExpandableWidget.State> states = new ArrayList<>();
        expandable.stateListener = change -> states.add(change.state);
        source.notifyViewChanged(screen);
        assertEquals(View.VISIBLE, screen.expandable.getChildAt(1).getVisibility());

        screen.expandable.getChildAt(0).performClick();
        assertEquals(ExpandableWidget.State.COLLAPSE, expandable.getState());
        assertEquals(View.GONE, screen.expandable.getChildAt(1).getVisibility());
        assertEquals(Arrays.asList(ExpandableWidget.State.COLLAPSE), states);
    }

    @Test
    public void listAndOptionGroupSelectAnIndex() {
        // Labels come from i -> i + " min" over [5, 10, 15], so index 1 shows "10 min".
        ViewBinder<Screen, Screen>.ListBinder<Integer> list = model.new ListBinder<>(model, s -> new SpinnerWidget(s.list), i -> i + " min", Arrays.asList(5, 10, 15));
        ViewBinder<Screen, Screen>.OptionGroupBinder options = model.new OptionGroupBinder(model, s -> new RadioGroupWidget(s.options));
        list.indexContainer.set(1);
        // Each pair is a label and an enabled flag: "Card" with false leaves radio button 1
        // disabled.
        options.itemsProperty.set(Arrays.asList(new Pair<>("Cash", true), new Pair<>("Card", false)));
        options.selectedIndex.set(0);
        List<Integer> picked = new ArrayList<>();
        // picked gathers from both binders; it must end as [2, 1], so binding alone reports
        // nothing.
        options.listener = picked::add;
        source.notifyViewChanged(screen);
        assertEquals("10 min", screen.list.getSelectedItem());
        assertTrue(((RadioButton) screen.options.getChildAt(0)).isChecked());
        assertFalse(screen.options.getChildAt(1).isEnabled());

        list.changeListener = picked::add;
        // Calls the listener that the binding put on the spinner with position 2, as a user's pick
        // would.
        screen.list.getOnItemSelectedListener().onItemSelected(screen.list, null, 2, 2);
        assertEquals(Integer.valueOf(2), list.indexContainer.value);
        ((RadioButton) screen.options.getChildAt(1)).setChecked(true);
        assertEquals(Integer.valueOf(1), options.selectedIndex.value);
        assertEquals(Arrays.asList(2, 1), picked);
    }

    @Test
    public void toggleRunsItsActions() {
        ViewBinder<Screen, Screen>.ToggleBinder toggle = model.new ToggleBinder(model, s -> new CompoundButtonWidget(s.toggle));
        List<String> runs = new ArrayList<>();
        toggle.onAction = () -> runs.add("on");
        toggle.offAction = () -> runs.add("off");
        source.notifyViewChanged(screen);
        screen.toggle.setChecked(true);
        screen.toggle.setChecked(false);
        // Disabling runs offAction once more, giving the third "off", and disables the switch.
        toggle.setEnabled(false);
        assertEquals(Arrays.asList("on", "off", "off"), runs);
        assertFalse(screen.toggle.isEnabled());
    }

    @Test
    public void playbackCallsWhileDetachedWaitForTheAttach() {
        ViewBinder<Screen, Screen>.PlaybackBinder playback = model.new PlaybackBinder(model, s -> new VideoWidget(s.video));
        // Both calls come before any view is attached. The video stays VISIBLE and stopped until
        // notifyViewChanged, after which the asserts expect it playing at position 2000.
        playback.pause();
        playback.seekTo(2000, 5000);
        assertEquals(View.VISIBLE, screen.video.getVisibility());
        assertFalse(screen.video.isPlaying());

        source.notifyViewChanged(screen);
        assertTrue(screen.video.isPlaying());
        assertEquals(2000, screen.video.getCurrentPosition());

        // Once attached, pause takes effect at once: the video stops and is hidden with GONE.
        playback.pause();
        assertFalse(screen.video.isPlaying());
        assertEquals(View.GONE, screen.video.getVisibility());
    }
}
