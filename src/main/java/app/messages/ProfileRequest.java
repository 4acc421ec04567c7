/*
 * Asks for the profile under message id 960 with an empty body: writeFields and readFields do
 * nothing, so the id alone carries the request.
 */
package app.messages;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * Asks for the driver's work profile.
 */
public class ProfileRequest extends Message {
    public ProfileRequest() {
    }

    @Override
    public int getId() {
        return 960;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
    }
}
