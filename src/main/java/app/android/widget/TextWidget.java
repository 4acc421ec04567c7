/*
 * A label over a TextView, looked up by id under a root view, that serves as the one widget behind
 * many label, title, text and summary interfaces; setValue writes the string straight into the
 * view.
 */
package app.android.widget;

import android.view.View;
import android.widget.TextView;

import app.client.toolkit.ui.widget.TextFieldWidget;
import app.common.framework.ui.source.SummarySource;
import app.common.framework.ui.source.TextSource;
import app.common.framework.ui.source.TitleSource;
import app.taxi.core.ui.model.LabelElement;
import app.taxi.core.ui.model.TextElement;
import app.ui.widget.LabelModel;
import app.ui.widget.ValueElement;

public class TextWidget extends ViewWidget<TextView> implements TextFieldWidget, ValueElement<String>, LabelModel,
        LabelElement, TextElement, TitleSource, TextSource, SummarySource {
    public TextWidget(View root, int id) {
        super(root, id);
    }

    @Override
    public void setValue(String value) {
        target.setText(value);
    }
}
