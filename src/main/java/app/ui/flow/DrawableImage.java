package app.ui.flow;

/**
 * A picture among the app's drawables, by its name.
 */
public class DrawableImage implements Image {
    public final String name;

    public DrawableImage(String name) {
        this.name = name;
    }
}
