package e.f.a.b.w;

import app.client.common.function.Mapper;
import app.locale.pt.UiStrings;

/**
 * Dialogs: what answers them (a), a dialog's button (b) with its label and style (c_2), the kind of a
 * dialog (d_2), and what the screen gives with an answer (f_2).
 */
public final class o_2 {
    public interface a {
        void v0(String tag, b button, f_2 data);
    }

    public static class b {
        public final Mapper<UiStrings, String> a;
        public final c_2 b;

        public b(Mapper<UiStrings, String> label, c_2 style) {
            this.a = label;
            this.b = style;
        }
    }

    public enum c_2 {
        PRIMARY, SECONDARY
    }

    public enum d_2 {
        ALERT
    }

    public interface f_2 {
    }
}
