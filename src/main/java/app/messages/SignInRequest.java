/*
 * Sends the account id, the provider name and that provider's token to sign in, under message id
 * 302. SignInResponse, id 303, carries the answer. The three strings are written and read in the
 * same order, so adding a field means changing both methods alike.
 */
package app.messages;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * Signs the account in with a provider's token: "phone" (the SMS password) or "com.google.firebase".
 */
public class SignInRequest extends Message {
    public String accountId;
    public String provider;
    public String token;

    public SignInRequest() {
    }

    public SignInRequest(String accountId, String provider, String token) {
        this.accountId = accountId;
        this.provider = provider;
        this.token = token;
    }

    @Override
    public int getId() {
        return 302;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeString(accountId);
        output.writeString(provider);
        output.writeString(token);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        accountId = input.readString();
        provider = input.readString();
        token = input.readString();
    }
}
