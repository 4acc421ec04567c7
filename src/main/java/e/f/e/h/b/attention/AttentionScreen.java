/*
 * View contract for the attention screen, adding one callback that shows attention.
 */
package e.f.e.h.b.attention;

import app.ui.flow.ExtendedView;

public interface AttentionScreen
extends ExtendedView {
    public void showAttention();
}
