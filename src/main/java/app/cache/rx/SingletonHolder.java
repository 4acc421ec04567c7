/*
 * An enum with a single constant, giving exactly one instance.
 */
package app.cache.rx;

public enum SingletonHolder {

    INSTANCE;

    SingletonHolder() {
    }
}
