package e.f.a.b.k0;

import app.AppHandler;

/**
 * A timer whose tick (b()) posts the next one on the handler a; b tells that one is posted, a() stops it.
 */
public abstract class b {
    public final AppHandler a;
    public boolean b;
    public final Runnable c = this::b;

    public b(AppHandler handler) {
        this.a = handler;
    }

    public void a() {
        b = false;
        a.removeCallbacks(c);
    }

    public abstract void b();
}
