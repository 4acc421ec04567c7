package app.messages;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * Asks for the driver's social links, linking and unlinking a network (by name, or null) on the way.
 */
public class SocialLinkingRequest extends Message {
    public String link;
    public String unlink;

    public SocialLinkingRequest() {
    }

    public SocialLinkingRequest(String link, String unlink) {
        this.link = link;
        this.unlink = unlink;
    }

    @Override
    public int getId() {
        return 320;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeString(link);
        output.writeString(unlink);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        link = input.readString();
        unlink = input.readString();
    }
}
