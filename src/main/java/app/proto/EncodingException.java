/*
 * Checked error thrown by Message.writeTo when a message lacks a required field.
 */
package app.proto;

public class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }
}
