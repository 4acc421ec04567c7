/*
 * A route card's item view; it adds nothing to ItemView.
 */
package app.common.client.presentation.card;

import app.main.core.items.ItemView;

public interface RouteCardState extends ItemView {
}
