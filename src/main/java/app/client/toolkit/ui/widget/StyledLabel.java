/*
 * A text label whose typeface style follows the Style passed in, applied by deriving a new
 * typeface from the current one.
 */
package app.client.toolkit.ui.widget;

import android.graphics.Typeface;
import android.view.View;

import app.android.widget.TextWidget;
import app.client.common.ui.widget.StyledTextWidget;

public class StyledLabel extends TextWidget implements StyledTextWidget {
    public StyledLabel(View root, int id) {
        super(root, id);
    }

    /**
     * The styles follow the order of Typeface's styles, NORMAL first.
     */
    public void setStyle(StyledTextWidget.Style style) {
        // NORMAL has ordinal 0, the value of Typeface.NORMAL, so the current family is kept in its
        // regular style.
        target.setTypeface(Typeface.create(target.getTypeface(), style.ordinal()));
    }
}
