/*
 * Reports, as one int under message id 301, how many digits the SMS password has. The no-argument
 * constructor leaves the length at zero until readFields sets it.
 */
package app.messages;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * The answer to an SmsPasswordRequest: the password was sent, with this many digits.
 */
public class SmsPasswordResponse extends Message {
    public int codeLength;

    public SmsPasswordResponse() {
    }

    public SmsPasswordResponse(int codeLength) {
        this.codeLength = codeLength;
    }

    @Override
    public int getId() {
        return 301;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeInt(codeLength);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        codeLength = input.readInt();
    }
}
