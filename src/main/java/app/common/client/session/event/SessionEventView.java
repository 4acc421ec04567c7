/*
 * A view for session events that declares no members of its own.
 */
package app.common.client.session.event;

public interface SessionEventView {
}
