package app.android.widget;

import android.view.View;

import app.taxi.core.ui.model.VisibilityElement;
import app.ui.widget.ViewElement;

/**
 * A block of a screen that shows or hides as a whole.
 */
public class BlockWidget extends ViewWidget<View> implements ViewElement, VisibilityElement {
    public BlockWidget(View block) {
        super(block);
    }
}
