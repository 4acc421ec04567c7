package app.net.loop;

import app.proto.Message;
import android.util.Pair;

import java.util.Comparator;

public class LoopState {
    /**
     * Volatile, so a write is seen by other threads without locking.
     */
    public volatile Long lastPongTime;
    public Comparator<Pair<Long, Message>> comparator;
}
