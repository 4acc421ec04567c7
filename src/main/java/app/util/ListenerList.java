package app.util;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners that may be added and removed while they are being called.
 */
public class ListenerList<T> extends CopyOnWriteArrayList<T> {
}
