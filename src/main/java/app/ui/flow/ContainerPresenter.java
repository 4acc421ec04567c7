package app.ui.flow;

/**
 * A presenter that holds child screens, one at a time.
 */
public class ContainerPresenter {
    public final ChildScreenState childState = new ChildScreenState();
}
