/*
 * Asks for an SMS password for an account at a phone number, under message id 300.
 * SmsPasswordResponse, id 301, reports the password's length. The account id is written before the
 * phone, and readFields keeps that order.
 */
package app.messages;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * Asks the server to send a password for the account to the phone by SMS.
 */
public class SmsPasswordRequest extends Message {
    public String accountId;
    public String phone;

    public SmsPasswordRequest() {
    }

    public SmsPasswordRequest(String accountId, String phone) {
        this.accountId = accountId;
        this.phone = phone;
    }

    @Override
    public int getId() {
        return 300;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeString(accountId);
        output.writeString(phone);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        accountId = input.readString();
        phone = input.readString();
    }
}
