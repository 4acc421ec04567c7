package app.protocol;

import app.function.ValueProvider;
import app.proto.Message;
import app.proto.MessageFactory;
import app.proto.msg.Envelope;
import app.proto.msg.PingMessage;
import app.proto.msg.PongMessage;
import app.proto.msg.TimeMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The messages of the app's protocol, by id.
 */
public class ProtocolSettings implements MessageFactory {
    public final Map<Integer, ValueProvider<Message>> messages = new HashMap<>();

    public ProtocolSettings() {
        messages.put(2, Envelope::new);
        messages.put(3, TimeMessage::new);
        messages.put(6, PingMessage::new);
        messages.put(7, PongMessage::new);
    }

    @Override
    public Message createMessage(int id) {
        ValueProvider<Message> constructor = messages.get(id);
        return constructor == null ? null : constructor.get();
    }
}
