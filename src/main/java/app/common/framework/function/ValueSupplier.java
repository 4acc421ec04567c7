/*
 * A supplier of T values that adds nothing to ValueProvider.
 */
package app.common.framework.function;

import app.function.ValueProvider;

public interface ValueSupplier<T> extends ValueProvider<T> {
}
