package e.f.a.b.w;

import app.client.common.function.Mapper;
import app.locale.pt.UiStrings;

/**
 * Dialogs: what answers them, a dialog's button with its label and style, the kind of a dialog, and
 * what the screen gives with an answer.
 */
public final class Dialogs {
    public interface AnswerListener {
        void onDialogAnswer(String tag, Button button, AnswerData data);
    }

    public static class Button {
        public final Mapper<UiStrings, String> label;
        public final Style style;

        public Button(Mapper<UiStrings, String> label, Style style) {
            this.label = label;
            this.style = style;
        }
    }

    public enum Style {
        PRIMARY, SECONDARY
    }

    public enum Kind {
        ALERT
    }

    public interface AnswerData {
    }
}
