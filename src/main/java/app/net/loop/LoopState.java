package app.net.loop;

import app.proto.Message;
import android.util.Pair;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Comparator;

public class LoopState {
    /**
     * Volatile, so a write is seen by other threads without locking.
     */
    public volatile Long lastPongTime;
    public Comparator<Pair<Long, Message>> comparator;
    /**
     * How far the server's clock is ahead of the phone's, in milliseconds, each time it is measured.
     */
    public final Subject<Long> clockOffsets = PublishSubject.create();
}
