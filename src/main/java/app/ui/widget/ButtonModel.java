package app.ui.widget;

import app.client.common.ui.widget.ButtonWidget;

/**
 * A button that a view presenter binds: its label and its click.
 */
public interface ButtonModel extends ButtonWidget {
}
