/*
 * Carries the driver's social-linking status and the linked network names, as one space-separated
 * string, under message id 321. The request has id 320. The status goes through writeEnum and
 * readEnum with SocialLinking.Status, and the string follows it, so both methods must keep that
 * order.
 */
package app.messages;

import app.core.sdk.main.domain.SocialLinking;
import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * The driver's social links: their status and the linked networks' names, separated by spaces.
 */
public class SocialLinkingResponse extends Message {
    public SocialLinking.Status status;
    public String linked;

    public SocialLinkingResponse() {
    }

    public SocialLinkingResponse(SocialLinking.Status status, String linked) {
        this.status = status;
        this.linked = linked;
    }

    @Override
    public int getId() {
        return 321;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeEnum(status);
        output.writeString(linked);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        status = input.readEnum(SocialLinking.Status.class);
        linked = input.readString();
    }
}
