package core.func;

import app.client.common.function.Mapper;

/**
 * A mapper written as apply: the screen factories build a widget from the screen with it.
 */
public interface Transform<A, B> extends Mapper<A, B> {
    B apply(A value);

    @Override
    default B map(A value) {
        return apply(value);
    }
}
