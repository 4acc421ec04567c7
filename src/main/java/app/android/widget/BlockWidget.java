package app.android.widget;

import android.view.View;

import app.ui.widget.ViewElement;

/**
 * A block of a screen that shows or hides as a whole.
 */
public class BlockWidget extends ViewWidget<View> implements ViewElement {
    public BlockWidget(View block) {
        super(block);
    }
}
