package app.session;

import app.proto.Message;

/**
 * An entity of the session, held as the last message that the server sent about it.
 */
public class SessionItem<E extends Message> {
    public E entity;

    @SuppressWarnings("unchecked")
    public void setEntity(Message entity) {
        this.entity = (E) entity;
    }

    public boolean isReady() {
        return entity != null;
    }
}
