/*
 * Keeps one session item per entity id. On first sight of an id, update has the subclass create
 * its item, then stores the message and passes the old and new messages to the hook. Subclasses
 * supply item creation, the change hook and a name.
 */
package app.session;

import app.core.protocol.model.EntityId;
import app.proto.Message;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Session items by entity id; every change of an item is reported to onItemChanged, a removal with
 * null as the current message.
 */
public abstract class SessionMap implements Iterable<SessionItem> {
    public enum Kind {
        Object
    }

    public final Kind kind;
    /**
     * LinkedHashMap iterates ids in the order they were first added. Later updates of an id keep
     * its place because put runs only for new ids.
     */
    public final Map<EntityId, SessionItem> items = new LinkedHashMap<>();

    public SessionMap(Kind kind) {
        this.kind = kind;
    }

    public abstract SessionItem createItem(EntityId id);

    public abstract void onItemChanged(SessionItem item, Message previous, Message current);

    public abstract String getName();

    public SessionItem find(EntityId id) {
        return items.get(id);
    }

    public void update(EntityId id, Message message) {
        SessionItem item = items.get(id);
        if (item == null) {
            item = createItem(id);
            items.put(id, item);
        }
        // This is read before setEntity so that the hook gets the old message. It is null for an
        // item just created.
        Message previous = item.entity;
        item.setEntity(message);
        onItemChanged(item, previous, message);
    }

    public void remove(EntityId id) {
        SessionItem item = items.remove(id);
        if (item != null) {
            // Only an id that was present is reported. Removing an unknown id does nothing.
            onItemChanged(item, item.entity, null);
        }
    }

    public void clear() {
        // Every item is dropped without any call to onItemChanged.
        items.clear();
    }

    @Override
    public Iterator<SessionItem> iterator() {
        return items.values().iterator();
    }
}
