package app.android.widget;

import android.view.View;

import app.main.core.ui.widget.Widget;

/**
 * A widget over one Android view, the target.
 */
public class ViewWidget<V extends View> implements Widget {
    public final V target;

    @SuppressWarnings("unchecked")
    public ViewWidget(View root, int id) {
        this((V) root.findViewById(id));
    }

    public ViewWidget(V target) {
        this.target = target;
    }

    /**
     * Hidden means GONE, so a hidden view takes no space.
     */
    @Override
    public void setVisible(boolean visible) {
        target.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        target.setEnabled(enabled);
    }
}
