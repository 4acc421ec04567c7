/*
 * Adds a retry display request and a session-activity query to ExtendedView.
 */
package app.ui.flow;

public interface DisplayableView extends ExtendedView
{
	void showRetry();

    boolean isSessionActive();
}
