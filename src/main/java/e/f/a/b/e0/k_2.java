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
public final class k_2 {
    /**
     * An element over the view with the id in the attached root: its value (g), whether it shows (f)
     * and is enabled (e), and what a click runs (i, else h).
     */
    public static class a extends VisibilityBinder<View, ViewWidget<View>> {
        public final Value g = new Value(this);
        public Runnable i;
        public Runnable h;

        public a(BindingHost<View> host, int id) {
            super(host, root -> new ViewWidget<>(root, id));
        }

        public void f(boolean visible) {
            setVisible(visible);
        }

        public void e(boolean enabled) {
            setEnabled(enabled);
        }

        @Override
        public void attach(ViewWidget<View> widget) {
            super.attach(widget);
            Runnable click = i != null ? i : h;
            if (click != null) {
                widget.target.setOnClickListener(view -> click.run());
            }
        }
    }

    /**
     * An element's value: a text, an image, or the view's activated state; c sets it, d binds it to a
     * source, e reads the source again.
     */
    public static class Value extends ValueObserver<ViewWidget<View>, Object> {
        public Value(a element) {
            super(element, null, Value::put);
        }

        public void c(Object value) {
            set(value);
        }

        @SuppressWarnings("unchecked")
        public void d(ValueProvider<?> source) {
            bind((ValueProvider<Object>) source);
        }

        public void e() {
            reloadSource();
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
