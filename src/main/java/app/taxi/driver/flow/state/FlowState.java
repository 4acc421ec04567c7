package app.taxi.driver.flow.state;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * What the server asks the driver's attention for: the status as the title, the option as the
 * text, and the labels of the button that shows it (value) and of the one that dismisses it (last
 * state).
 */
public class FlowState extends Message {
    public String status;
    public String option;
    public String value;
    public String lastState;

    public FlowState() {
    }

    public FlowState(String status, String option, String value, String lastState) {
        this.status = status;
        this.option = option;
        this.value = value;
        this.lastState = lastState;
    }

    public String getStatus() {
        return status;
    }

    public String getOption() {
        return option;
    }

    public String getValue() {
        return value;
    }

    public String getLastState() {
        return lastState;
    }

    @Override
    public int getId() {
        return 600;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeString(status);
        output.writeString(option);
        output.writeString(value);
        output.writeString(lastState);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        status = input.readString();
        option = input.readString();
        value = input.readString();
        lastState = input.readString();
    }
}
