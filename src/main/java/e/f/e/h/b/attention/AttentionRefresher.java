package e.f.e.h.b.attention;

public final class AttentionRefresher
implements Runnable {
    public final AttentionModule attention;

    public AttentionRefresher(AttentionModule attentionModule) {
        this.attention = attentionModule;
    }

    @Override
    public final void run() {
        AttentionModule attentionModule = this.attention;
        // The view may be detached, so showAttention is skipped whenever getView returns null.
        if (attentionModule.getView() != null) {
            ((AttentionScreen) attentionModule.getView()).showAttention();
        }
    }
}
