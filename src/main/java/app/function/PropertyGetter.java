package app.function;

import app.client.common.function.Mapper;

/**
 * A view's property, such as one of its widgets, read from the view.
 */
public interface PropertyGetter<A, B> extends Mapper<A, B> {
}
