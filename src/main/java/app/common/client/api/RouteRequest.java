/*
 * Message 650, carrying one order number that is written and read as a single long.
 */
package app.common.client.api;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * Asks the server for an order's route (a RouteListResponse).
 */
public class RouteRequest extends Message {
    public long order;

    /**
     * Leaves order at 0 until readFields sets it.
     */
    public RouteRequest() {
    }

    public RouteRequest(long order) {
        this.order = order;
    }

    @Override
    public int getId() {
        return 650;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeLong(order);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        order = input.readLong();
    }
}
