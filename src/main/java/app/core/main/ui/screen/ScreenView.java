package app.core.main.ui.screen;

/**
 * A screen's view.
 */
public interface ScreenView {
    /**
     * What the view of type V asks of its presenter.
     */
    interface Factory<V> {
        void selectImage(ImageSource image);
    }
}
