/*
 * Click action that tells the attached AttentionScreen to show attention; if the presenter has no
 * view, running it does nothing.
 */
package e.f.e.h.b.attention;

public final class AttentionRefresher
implements Runnable {
    public final AttentionModule attention;

    public AttentionRefresher(AttentionModule attention) {
        this.attention = attention;
    }

    @Override
    public final void run() {
        AttentionModule attention = this.attention;
        if (attention.getView() != null) {
            ((AttentionScreen) attention.getView()).showAttention();
        }
    }
}
