/*
 * A configuration screen type that declares no members of its own.
 */
package app.core.main.ui.screen.config;

public interface ConfigScreen {
}
