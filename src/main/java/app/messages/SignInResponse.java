/*
 * Answers a sign-in with one boolean under message id 303: true when the sign-in went through. The
 * no-argument constructor leaves it false until readFields sets it.
 */
package app.messages;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * The answer to a SignInRequest: signed in, or refused.
 */
public class SignInResponse extends Message {
    public boolean signedIn;

    public SignInResponse() {
    }

    public SignInResponse(boolean signedIn) {
        this.signedIn = signedIn;
    }

    @Override
    public int getId() {
        return 303;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeBoolean(signedIn);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        signedIn = input.readBoolean();
    }
}
