package e.f.a.b.e0;

import android.view.View;
import android.widget.TextView;

import app.android.widget.ViewWidget;
import app.function.ValueProvider;
import app.presentation.payment.ImageLoadingFrameLayout;
import app.ui.flow.Image;

import e.f.a.b.binding.BindingHost;
import e.f.a.b.binding.ValueObserver;
import e.f.a.b.binding.VisibilityBinder;

/**
 * The elements of a screen model.
 */
public final class Elements {
    /**
     * An element over the view with the id in the attached root: its value, whether it shows and is
     * enabled, and what a click runs (onClick, else fallbackClick).
     */
    public static class Element extends VisibilityBinder<View, ViewWidget<View>> {
        public final Value value = new Value(this);
        public Runnable onClick;
        public Runnable fallbackClick;

        public Element(BindingHost<View> host, int id) {
            super(host, root -> new ViewWidget<>(root, id));
        }

        @Override
        public void attach(ViewWidget<View> widget) {
            super.attach(widget);
            Runnable click = onClick != null ? onClick : fallbackClick;
            if (click != null) {
                widget.target.setOnClickListener(view -> click.run());
            }
        }
    }

    /**
     * An element's value: a text, an image, or the view's activated state; set sets it, bindSource binds
     * it to a source, reloadSource reads the source again.
     */
    public static class Value extends ValueObserver<ViewWidget<View>, Object> {
        public Value(Element element) {
            super(element, null, Value::put);
        }

        @SuppressWarnings("unchecked")
        public void bindSource(ValueProvider<?> source) {
            bind((ValueProvider<Object>) source);
        }

        public static void put(ViewWidget<View> widget, Object value) {
            if (value instanceof Boolean) {
                widget.target.setActivated((Boolean) value);
            } else if (value instanceof Image) {
                ((ImageLoadingFrameLayout) widget.target).setImage((Image) value);
            } else if (value != null) {
                ((TextView) widget.target).setText(value.toString());
            }
        }
    }
}
