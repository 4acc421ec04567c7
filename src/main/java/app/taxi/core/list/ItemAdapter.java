package app.taxi.core.list;

/**
 * The rows of a list: how many there are, what a row's view shows, and what a click on a row does.
 */
public abstract class ItemAdapter<V> {
    public abstract int getItemCount();

    public abstract void bindItem(int position, V view);

    public void onItemClick(int position) {
    }
}
