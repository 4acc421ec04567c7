package app.messages;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * The driver's work profile as the server keeps it, and why the last save was refused, if it was.
 */
public class ProfileResponse extends Message {
    public String name;
    public String licence;
    public String licenceError;

    public ProfileResponse() {
    }

    public ProfileResponse(String name, String licence, String licenceError) {
        this.name = name;
        this.licence = licence;
        this.licenceError = licenceError;
    }

    @Override
    public int getId() {
        return 962;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeString(name);
        output.writeString(licence);
        output.writeString(licenceError);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        name = input.readString();
        licence = input.readString();
        licenceError = input.readString();
    }
}
