package app.taxi.core.ui;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * A flow of the app: the state that its screens show, the last one kept, and the events that the
 * screens send it.
 */
public class Flow<S, E> {
    public final BehaviorSubject<S> states = BehaviorSubject.create();
    public final Subject<E> events = PublishSubject.create();
}
