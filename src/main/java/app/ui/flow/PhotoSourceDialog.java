package app.ui.flow;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.core.function.Consumer;
import app.locale.pt.UiStrings;

/**
 * Asks where a photo comes from: the camera or the gallery.
 */
public final class PhotoSourceDialog {

    public static AlertDialog show(Context context, UiStrings strings, Consumer<Option> choice) {
        return new AlertDialog.Builder(context)
                .setItems(new String[]{strings.takePhoto(), strings.chooseExistingPhoto()},
                        (dialog, which) -> choice.accept(Option.values()[which]))
                .show();
    }

    /**
     * The order is relied on: the screens open the camera for 0 and the gallery for 1.
     */
    public enum Option {
        CAMERA, GALLERY
    }
}
