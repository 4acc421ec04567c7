package e.f.a.b.binding;

import java.util.List;

import app.base.util.Classes;
import app.main.core.function.KeyValueStore;
import app.main.core.function.Mapper;
import app.main.core.function.ValueProvider;
import app.main.core.items.ItemData;
import app.main.core.items.ItemView;
import ui.binding.bridge.AbstractButtonBinding;
import ui.binding.bridge.AbstractViewBinding;
import ui.binding.bridge.BooleanBinding;
import ui.binding.bridge.ButtonBinding;
import app.main.core.ui.binding.bridge.ChoiceBinding;
import ui.binding.bridge.DoubleBinding;
import ui.binding.bridge.EnumBinding;
import ui.binding.bridge.ExpandableBinding;
import ui.binding.bridge.IntegerBinding;
import ui.binding.bridge.ListBinding;
import ui.binding.bridge.PlaybackBinding;
import ui.binding.bridge.ProgressBinding;
import ui.binding.bridge.SelectionBinding;
import ui.binding.bridge.StringBinding;
import ui.binding.bridge.TextFieldBinding;
import ui.binding.bridge.ToggleBinding;
import app.main.core.ui.binding.bridge.ValueWidgetBinding;
import app.main.core.ui.binding.bridge.items.ItemHolder;
import app.main.core.ui.binding.bridge.items.ItemsBinding;
import app.main.core.ui.widget.AbstractButtonWidget;
import app.main.core.ui.widget.AbstractViewWidget;
import app.main.core.ui.widget.BooleanWidget;
import app.main.core.ui.widget.ButtonWidget;
import app.main.core.ui.widget.ChoiceWidget;
import app.main.core.ui.widget.EnumWidget;
import app.main.core.ui.widget.ExpandableWidget;
import app.main.core.ui.widget.IntegerWidget;
import app.main.core.ui.widget.ItemsWidget;
import app.main.core.ui.widget.ListWidget;
import app.main.core.ui.widget.PlaybackWidget;
import app.main.core.ui.widget.ProgressWidget;
import app.main.core.ui.widget.SelectionWidget;
import app.main.core.ui.widget.TextWidget;
import app.main.core.ui.widget.ToggleWidget;
import app.main.core.ui.widget.ValueWidget;
import app.main.extra.ui.input.DoubleWidget;
import app.main.extra.ui.input.TextFieldWidget;
import app.cache.rx.SingletonHolder;

/**
 * Maps each base view to a model view through viewMapper and forwards it to the observers
 * registered here.
 */
public class ViewBinder<TBaseView, TModelView> extends BindingHost<TModelView> implements ViewObserver<TBaseView> {

    public final BindingSource<TBaseView> baseView;
    public final Mapper<TBaseView, TModelView> viewMapper;

    public TModelView viewModel;

    public ViewBinder(BindingSource<TBaseView> baseView, Mapper<TBaseView, TModelView> viewMapper) {
        this.baseView = baseView;
        this.viewMapper = viewMapper;
        // Done last in the constructor, so baseView and viewMapper are set before baseView holds
        // this observer.
        baseView.addObserver(this);
    }

    /**
     * Defers to baseView, so every binding built on this one shares its scheduler.
     */
    @Override
    public j.b.o_2<SingletonHolder> scheduler() {
        return baseView.scheduler();
    }

    @Override
    public final void onViewAttached(TBaseView value) {
        final TModelView binding = viewMapper.map(value);

        // viewModel is set before the null check. A mapper returning null leaves viewModel null
        // and throws, and no observer is notified.
        this.viewModel = binding;

        if (binding == null) {
            throw new RuntimeException("Failed to get view for " + Classes.getType(this));
        }

        notifyViewChanged(binding);
    }

    @Override
    public final void onViewDetached(TBaseView value) {
        // Observers get the model view being detached, and viewModel stays null until the next
        // attach. A detach with no earlier attach passes null to observers.
        notifyViewDetached(viewModel);
        viewModel = null;
    }

    /**
     * A text binding with no default value, hosted by this binder.
     */
    public StringBinder createBinding(Mapper<TModelView, TextWidget> widgetMapper) {
        return new StringBinder(this, widgetMapper, null);
    }

    /**
     * The inner classes below only fix the model view type to TModelView and pass their arguments
     * unchanged to the superclass constructor. Because they are inner classes, each is created
     * through a ViewBinder instance, as createBinding does with this.
     */
    public class SuppliedBinder<TValue> extends SuppliedBinding<TModelView, TValue> {
        public SuppliedBinder(BindingHost<TModelView> host, KeyValueStore<TModelView, TValue> store, ValueProvider<TValue> supplier) {
            super(host, store, supplier);
        }
    }

    /**
     * Works with any ValueWidget of TValue.
     */
    public class ValueBinder<TValue> extends ValueWidgetBinding<TModelView, TValue, ValueWidget<TValue>> {
        public ValueBinder(BindingHost<TModelView> host, Mapper<TModelView, ValueWidget<TValue>> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class TextFieldBinder extends TextFieldBinding<TModelView> {
        public TextFieldBinder(BindingHost<TModelView> host, Mapper<TModelView, TextFieldWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    /**
     * items and the description mapper pass straight to ListBinding; description maps each item to
     * a String.
     */
    public class ListBinder<TValue> extends ListBinding<TModelView, TValue, ListWidget> {
        public ListBinder(BindingHost<TModelView> host, Mapper<TModelView, ListWidget> widgetMapper, Mapper<TValue, String> description, List<TValue> items) {
            super(host, widgetMapper, description, items);
        }
    }

    public class EnumBinder extends EnumBinding<TModelView> {
        public EnumBinder(BindingHost<TModelView> host, Mapper<TModelView, EnumWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class DoubleBinder extends DoubleBinding<TModelView> {
        /**
         * The default value is given as a String here, as it is for IntegerBinder.
         */
        public DoubleBinder(BindingHost<TModelView> host, Mapper<TModelView, DoubleWidget> widgetMapper, String defaultValue) {
            super(host, widgetMapper, defaultValue);
        }
    }

    public class ChoiceBinder extends ChoiceBinding<TModelView> {
        public ChoiceBinder(BindingHost<TModelView> host, Mapper<TModelView, ChoiceWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class IntegerBinder extends IntegerBinding<TModelView> {
        public IntegerBinder(BindingHost<TModelView> host, Mapper<TModelView, IntegerWidget> widgetMapper, String defaultValue) {
            super(host, widgetMapper, defaultValue);
        }
    }

    public class AbstractViewBinder extends AbstractViewBinding<TModelView> {
        public AbstractViewBinder(BindingHost<TModelView> host, Mapper<TModelView, AbstractViewWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class AbstractButtonBinder extends AbstractButtonBinding<TModelView> {
        public AbstractButtonBinder(BindingHost<TModelView> host, Mapper<TModelView, AbstractButtonWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class SelectionBinder extends SelectionBinding<TModelView> {
        public SelectionBinder(BindingHost<TModelView> host, Mapper<TModelView, SelectionWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class StringBinder extends StringBinding<TModelView> {
        public StringBinder(BindingHost<TModelView> host, Mapper<TModelView, TextWidget> widgetMapper, String defaultValue) {
            super(host, widgetMapper, defaultValue);
        }
    }

    public class BooleanBinder extends BooleanBinding<TModelView> {
        public BooleanBinder(BindingHost<TModelView> host, Mapper<TModelView, BooleanWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class PlaybackBinder extends PlaybackBinding<TModelView> {
        public PlaybackBinder(BindingHost<TModelView> host, Mapper<TModelView, PlaybackWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    public class ProgressBinder extends ProgressBinding<TModelView> {
        public ProgressBinder(BindingHost<TModelView> host, Mapper<TModelView, ProgressWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    /**
     * ButtonBinding takes the widget type as a second type argument, fixed here to ButtonWidget.
     */
    public class ButtonBinder extends ButtonBinding<TModelView, ButtonWidget> {
        public ButtonBinder(BindingHost<TModelView> host, Mapper<TModelView, ButtonWidget> widgetMapper) {
            super(host, widgetMapper);
        }
    }

    /**
     * TItemType must be an enum. The widget mapper yields an ItemsWidget of holders that pair an
     * item view with its type.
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

}
