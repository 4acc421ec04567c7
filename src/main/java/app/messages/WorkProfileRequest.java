/*
 * Saves the driver's name, licence and photo bytes under message id 961, between ProfileRequest
 * (960) and ProfileResponse (962). The photo goes through writeBytes and readBytes after the two
 * strings, so the writer and the reader must agree on that order.
 */
package app.messages;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * Saves the driver's work profile: the name, the licence and, when one was picked, the photo
 * (JPEG).
 */
public class WorkProfileRequest extends Message {
    public String name;
    public String licence;
    public byte[] photo;

    public WorkProfileRequest() {
    }

    public WorkProfileRequest(String name, String licence, byte[] photo) {
        this.name = name;
        this.licence = licence;
        this.photo = photo;
    }

    @Override
    public int getId() {
        return 961;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeString(name);
        output.writeString(licence);
        output.writeBytes(photo);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        name = input.readString();
        licence = input.readString();
        photo = input.readBytes();
    }
}
