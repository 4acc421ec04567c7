/*
 * Bridges a base view source to model views. Registered as baseView's observer, it maps each
 * attached base view through viewMapper, keeps the result in viewModel and calls onViewAttached on
 * its own observers with it. On detach it passes that same object to onViewDetached and then
 * clears it. The nested classes bind widget types to TModelView, and the short-named forms and the
 * two factory methods pass this binder itself as their host.
 */
package e.f.a.b.binding;

import io.reactivex.Observable;

import java.util.List;
import java.util.regex.Pattern;

import app.base.util.Classes;
import app.client.common.function.KeyValueStore;
import app.client.common.function.Mapper;
import app.function.ValueProvider;
import app.main.core.items.ItemData;
import app.main.core.items.ItemView;
import ui.binding.bridge.AbstractButtonBinding;
import ui.binding.bridge.AbstractViewBinding;
import ui.binding.bridge.BooleanBinding;
import ui.binding.bridge.ChangeForwarder;
import app.main.core.ui.binding.bridge.ChoiceBinding;
import ui.binding.bridge.DoubleBinding;
import ui.binding.bridge.StyledTextBinding;
import ui.binding.bridge.ExpandableBinding;
import ui.binding.bridge.IntegerBinding;
import ui.binding.bridge.PlaybackBinding;
import ui.binding.bridge.OptionGroupBinding;
import ui.binding.bridge.TextWidgetBinding;
import ui.binding.bridge.StringBinding;
import ui.binding.bridge.TextFieldBinding;
import ui.binding.bridge.ToggleBinding;
import app.main.core.ui.binding.bridge.items.ItemHolder;
import app.main.core.ui.binding.bridge.items.ItemsBinding;
import app.client.common.ui.widget.ButtonWidget;
import app.client.common.ui.widget.CheckBoxWidget;
import app.client.common.ui.widget.DestinationWidget;
import app.client.common.ui.widget.ExpandableWidget;
import app.client.common.ui.widget.IntegerWidget;
import app.client.common.ui.widget.NavigationWidget;
import app.client.common.ui.widget.ObservableValueWidget;
import app.client.common.ui.widget.OptionGroupWidget;
import app.client.common.ui.widget.PlayerWidget;
import app.client.common.ui.widget.SelectionWidget;
import app.client.common.ui.widget.StringWidget;
import app.client.common.ui.widget.StyledTextWidget;
import app.client.common.ui.widget.TextWidget;
import app.client.common.ui.widget.ToggleWidget;
import app.client.toolkit.ui.widget.DoubleWidget;
import app.client.toolkit.ui.widget.TextFieldWidget;
import app.main.core.ui.widget.ChoiceWidget;
import app.main.core.ui.widget.ItemsWidget;
import app.cache.rx.SingletonHolder;

public class ViewBinder<TBaseView, TModelView> extends BindingHost<TModelView> implements ViewObserver<TBaseView> {

    /**
     * The constructor adds this binder as its observer, so baseView drives the attach and detach
     * calls below.
     */
    public final BindingSource<TBaseView> baseView;
    /**
     * Must return a non-null model view for every attached base view, or onViewAttached throws.
     */
    public final Mapper<TBaseView, TModelView> viewMapper;

    /**
     * Null before the first attach and after each detach; otherwise it holds the object the
     * observers received on attach.
     */
    public TModelView viewModel;

    public ViewBinder(BindingSource<TBaseView> baseView, Mapper<TBaseView, TModelView> viewMapper) {
        this.baseView = baseView;
        this.viewMapper = viewMapper;
        // Both fields are assigned before this call, so any callback that follows registration
        // sees them set.
        baseView.addObserver(this);
    }

    @Override
    public Observable<SingletonHolder> scheduler() {
        // Bindings hosted here subscribe to this stream, so they reload on the base source's
        // signals without a stream of their own.
        return baseView.scheduler();
    }

    @Override
    public final void onViewAttached(TBaseView value) {
        final TModelView modelView = viewMapper.map(value);

        // Assigned before the null check, so a failed mapping leaves viewModel null and throws
        // before any observer is called; no observer hears of that base view.
        this.viewModel = modelView;

        if (modelView == null) {
            throw new RuntimeException("Failed to get view for " + Classes.getType(this));
        }

        // Runs on every base attach, so observers get onViewAttached once per attach, in the order
        // they were added.
        notifyViewChanged(modelView);
    }

    @Override
    public final void onViewDetached(TBaseView value) {
        // Passes the stored model view rather than mapping value again, so observers see the
        // object they got on attach; if the last attach threw, this passes null.
        notifyViewDetached(viewModel);
        viewModel = null;
    }

    /**
     * A text input with no default value, hosted by this binder.
     */
    public InputBinding inputBinding(Mapper<? super TModelView, ? extends StringWidget> widgetMapper) {
        // InputBinding's constructor passes a null hint on to StringBinder.
        return new InputBinding(widgetMapper);
    }

    /**
     * A button's action, hosted by this binder.
     */
    public ActionBinding bindAction(Mapper<? super TModelView, ? extends NavigationWidget> widgetMapper) {
        // Same as creating an ActionBinding on this binder; the button binding is hosted here.
        return new ActionBinding(widgetMapper);
    }

    /**
     * The inner classes below only fix the model view type to TModelView and pass their arguments
     * unchanged to the superclass constructor. Because they are inner classes, each is created
     * through a ViewBinder instance, as inputBinding does.
     */
    public class SuppliedBinder<TValue> extends SuppliedBinding<TModelView, TValue> {
        public SuppliedBinder(BindingHost<TModelView> host, KeyValueStore<TModelView, TValue> store, ValueProvider<TValue> supplier) {
            super(host, store, supplier);
        }
    }

    /**
     * Works with any ObservableValueWidget of TValue.
     */
    public class ValueBinder<TValue> extends ui.binding.bridge.ValueBinding<TModelView, TValue, ObservableValueWidget<TValue>> {
        public ValueBinder(BindingHost<TModelView> host, Mapper<TModelView, ObservableValueWidget<TValue>> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class TextFieldBinder extends TextFieldBinding<TModelView> {
        public TextFieldBinder(BindingHost<TModelView> host, Mapper<TModelView, TextFieldWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class ListBinder<TValue> extends ui.binding.bridge.ListBinding<TModelView, TValue, SelectionWidget> {
        /**
         * description maps each TValue to a String, and the items list goes to ListBinding as
         * given.
         */
        public ListBinder(BindingHost<TModelView> host, Mapper<TModelView, SelectionWidget> widgetMapper, Mapper<TValue, String> description, List<TValue> items) {
            super(host, widgetMapper, description, items);
        }
    }

    public class StyledTextBinder extends StyledTextBinding<TModelView> {
        public StyledTextBinder(BindingHost<TModelView> host, Mapper<TModelView, StyledTextWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class DoubleBinder extends DoubleBinding<TModelView> {
        /**
         * The hint is given as a String here, as it is for IntegerBinder.
         */
        public DoubleBinder(BindingHost<TModelView> host, Mapper<TModelView, DoubleWidget> widgetMapper, String hint) {
            super(host, widgetMapper, hint);
        }
    }

    public class ChoiceBinder extends ChoiceBinding<TModelView> {
        public ChoiceBinder(BindingHost<TModelView> host, Mapper<TModelView, ChoiceWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class IntegerBinder extends IntegerBinding<TModelView> {
        public IntegerBinder(BindingHost<TModelView> host, Mapper<TModelView, IntegerWidget> widgetMapper, String hint) {
            super(host, widgetMapper, hint);
        }
    }

    public class AbstractViewBinder extends AbstractViewBinding<TModelView> {
        public AbstractViewBinder(BindingHost<TModelView> host, Mapper<TModelView, DestinationWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class AbstractButtonBinder extends AbstractButtonBinding<TModelView> {
        public AbstractButtonBinder(BindingHost<TModelView> host, Mapper<TModelView, NavigationWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class TextWidgetBinder extends TextWidgetBinding<TModelView> {
        public TextWidgetBinder(BindingHost<TModelView> host, Mapper<TModelView, TextWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class StringBinder extends StringBinding<TModelView> {
        public StringBinder(BindingHost<TModelView> host, Mapper<TModelView, StringWidget> widgetMapper, String hint) {
            super(host, widgetMapper, hint);
        }
    }

    public class BooleanBinder extends BooleanBinding<TModelView> {
        public BooleanBinder(BindingHost<TModelView> host, Mapper<TModelView, CheckBoxWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class PlaybackBinder extends PlaybackBinding<TModelView> {
        public PlaybackBinder(BindingHost<TModelView> host, Mapper<TModelView, PlayerWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class OptionGroupBinder extends OptionGroupBinding<TModelView> {
        public OptionGroupBinder(BindingHost<TModelView> host, Mapper<TModelView, OptionGroupWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class ButtonBinder extends ui.binding.bridge.ButtonBinding<TModelView, ButtonWidget> {
        public ButtonBinder(BindingHost<TModelView> host, Mapper<TModelView, ButtonWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    /**
     * The type parameters must agree: the data is ItemData of TItemType, and the widget holds
     * ItemHolder of the same TItemView and TItemType.
     */
    public class ItemsBinder<
            TItemData extends ItemData<TItemType>,
            TItemView extends ItemView,
            TItemType extends Enum>
            extends ItemsBinding<TModelView, TItemData, TItemView, TItemType> {

        public ItemsBinder(BindingHost<TModelView> host, Mapper<TModelView, ItemsWidget<ItemHolder<TItemView, TItemType>>> items) {
            super(host, items);
        }
    }

    public class ToggleBinder extends ToggleBinding<TModelView> {
        public ToggleBinder(BindingHost<TModelView> host, Mapper<TModelView, ToggleWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class ExpandableBinder extends ExpandableBinding<TModelView> {
        public ExpandableBinder(BindingHost<TModelView> host, Mapper<TModelView, ExpandableWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    /**
     * The names and one-argument forms that the presenters use. Each is the binder above that does
     * the same thing, hosted by this binder.
     */
    public class InputBinding extends StringBinder {
        public InputBinding(Mapper<? super TModelView, ? extends StringWidget> widgetMapper) {
            // ViewBinder.this makes the enclosing binder the host, and the hint is null. The raw
            // Mapper cast lets a mapper typed ? super TModelView and ? extends StringWidget fill
            // the exact Mapper<TModelView, StringWidget> parameter. Calls stay sound because such
            // a mapper accepts any TModelView and returns a StringWidget.
            super(ViewBinder.this, (Mapper) widgetMapper, null);
        }

        /**
         * Puts the focus on the attached input; without one there is nothing to focus.
         */
        public void focus() {
            if (widget != null) {
                widget.focus();
            }
        }
    }

    public class LabelBinding extends TextWidgetBinder {
        public LabelBinding(Mapper<? super TModelView, ? extends TextWidget> widgetMapper) {
            // Uses the same raw cast as InputBinding. LabelBinding and the five TextWidgetBinder
            // forms after it have identical bodies and differ only in their names.
            super(ViewBinder.this, (Mapper) widgetMapper);
        }
    }

    public class TitleBinding extends TextWidgetBinder {
        public TitleBinding(Mapper<? super TModelView, ? extends TextWidget> widgetMapper) {
            super(ViewBinder.this, (Mapper) widgetMapper);
        }
    }

    public class SummaryBinding extends TextWidgetBinder {
        public SummaryBinding(Mapper<? super TModelView, ? extends TextWidget> widgetMapper) {
            super(ViewBinder.this, (Mapper) widgetMapper);
        }
    }

    public class TextBinding extends TextWidgetBinder {
        public TextBinding(Mapper<? super TModelView, ? extends TextWidget> widgetMapper) {
            super(ViewBinder.this, (Mapper) widgetMapper);
        }
    }

    public class PopupBinding extends TextWidgetBinder {
        public PopupBinding(Mapper<? super TModelView, ? extends TextWidget> widgetMapper) {
            super(ViewBinder.this, (Mapper) widgetMapper);
        }
    }

    public class ElementBinding extends TextWidgetBinder {
        public ElementBinding(Mapper<? super TModelView, ? extends TextWidget> widgetMapper) {
            super(ViewBinder.this, (Mapper) widgetMapper);
        }
    }

    public class ImageBinding extends AbstractViewBinder {
        public ImageBinding(Mapper<? super TModelView, ? extends DestinationWidget> widgetMapper) {
            // Maps the model view to a DestinationWidget through AbstractViewBinder, with this
            // binder as host.
            super(ViewBinder.this, (Mapper) widgetMapper);
        }
    }

    public class ActionBinding extends AbstractButtonBinder {
        public ActionBinding(Mapper<? super TModelView, ? extends NavigationWidget> widgetMapper) {
            // This is the type bindAction returns.
            super(ViewBinder.this, (Mapper) widgetMapper);
        }
    }

    public class ButtonBinding extends ButtonBinder {
        public ButtonBinding(Mapper<? super TModelView, ? extends ButtonWidget> widgetMapper) {
            // Unlike ActionBinding, this expects a ButtonWidget, which ButtonBinder fixes as
            // ButtonBinding's widget type argument.
            super(ViewBinder.this, (Mapper) widgetMapper);
        }
    }

    public class ListBinding<
            TItemData extends ItemData<TItemType>,
            TItemView extends ItemView,
            TItemType extends Enum>
            extends ItemsBinder<TItemData, TItemView, TItemType> {

        public ListBinding(Mapper<? super TModelView, ? extends ItemsWidget<? extends ItemHolder<TItemView, TItemType>>> items) {
            // The raw cast also covers the nested wildcard, letting a mapper to an ItemsWidget of
            // any ItemHolder subtype fill ItemsBinder's exact parameter.
            super(ViewBinder.this, (Mapper) items);
        }
    }

    /**
     * A text input that takes from its widget only the texts that match the pattern, so that a
     * partly typed value passes; any other text is put back to the value held.
     */
    public class PatternBinding extends InputBinding {
        /**
         * Compiled once in the constructor; an invalid regex throws PatternSyntaxException there,
         * after super(widgetMapper) has already run.
         */
        public final Pattern pattern;

        public PatternBinding(Mapper<? super TModelView, ? extends StringWidget> widgetMapper, String regex) {
            super(widgetMapper);
            this.pattern = Pattern.compile(regex);
        }

        @Override
        public void attach(StringWidget widget) {
            // The base attach runs first, and the handler set below then filters every value
            // change the widget reports.
            super.attach(widget);
            // A new forwarder wrapping this binding is made on each attach, and accepted texts go
            // through its call.
            final ChangeForwarder<String> forwarder = new ChangeForwarder<>(this);
            widget.setOnValueChanged(value -> {
                // matches() needs the whole text to match. With regex \d{0,3}, "12" is forwarded
                // while "12a" and "1234" are rejected. A null value skips the pattern and is
                // forwarded.
                if (value == null || pattern.matcher(value).matches()) {
                    forwarder.call(value);
                } else {
                    // Rejected text is replaced by the held value, and a held null is shown as "",
                    // so with nothing held a rejected entry clears the field.
                    widget.setValue(valueProperty.value == null ? "" : valueProperty.value);
                }
            });
        }
    }
}
