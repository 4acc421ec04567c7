package ui.binding.bridge;

import app.client.common.function.KeyValueStore;
import app.client.common.function.Mapper;
import e.f.a.b.binding.BindingHost;
import e.f.a.b.binding.VisibilityBinder;
import app.client.common.ui.widget.StyledTextWidget;
import app.client.toolkit.ui.widget.StyledLabel;

/**
 * Binds text and a style to a styled text widget.
 *
 * @param <TBaseView> type representing the common base for views
 */
public class StyledTextBinding<TBaseView> extends TextBinding<TBaseView, StyledTextWidget> {
    public final VisibilityBinder<TBaseView, StyledTextWidget>.BoundValue<StyledTextWidget.Style> styleProperty;

    public StyledTextBinding(BindingHost<TBaseView> host, Mapper<TBaseView, StyledTextWidget> widgetMapper) {
        super(host, widgetMapper);
        // The setter is typed for StyledLabel but stored raw, so writing the style needs the
        // attached widget to be a StyledLabel.
        KeyValueStore styleSetter = (KeyValueStore<StyledLabel, StyledTextWidget.Style>) StyledLabel::setStyle;
        // The style starts as NORMAL until it is set otherwise.
        styleProperty = new BoundValue<>(this, StyledTextWidget.Style.NORMAL, styleSetter);
    }
}
