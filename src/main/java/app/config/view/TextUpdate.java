/*
 * Deferred action that sends a command's payload to the view as text.
 */
package app.config.view;

import app.core.main.function.Action;
import app.ui.command.ConnectionStatusCommand;

public final class TextUpdate implements Action<ConfigView> {
    public final ConnectionStatusCommand source;

    @Override
	public final void perform(ConfigView view) {
        // Payload is cast only when perform runs, so a non-String payload fails here rather than
        // in the constructor.
        view.setText((String) source.payload);
    }

    public TextUpdate(ConnectionStatusCommand source) {
        this.source = source;
    }
}
