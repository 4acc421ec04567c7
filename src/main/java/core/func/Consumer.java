/*
 * A callback for one untyped value, unlike generic core.function.Consumer.
 */
package core.func;

public interface Consumer {
    void accept(Object value);
}
