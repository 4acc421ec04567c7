package core.view;

/**
 * The view that is attached now, or null.
 */
public class ViewHolder<TView> {
    public TView view;
}
