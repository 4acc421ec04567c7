package e.f.e.f.e;

import app.proto.MessageInput;
import app.proto.MessageOutput;
import app.taxi.driver.model.DriverJob;

import core.orders.Order;

import e.f.a.k.j.EntityRef;
import e.f.a.k.j.Money;
import e.f.a.k.j.OrderPoint;
import e.f.a.k.j.Place;
import e.f.e.d.FollowedOrder;
import e.f.e.d.OrderWithStatus;
import e.f.e.d.Passenger;
import e.f.e.i.OrderStatus;
import e.f.e.i.PassengerPlace;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The driver's order, as the server sends it when it gives it and on each change: its status, its
 * points from the pickup to the final drop-off, the passenger (who waits at the pickup) and phone,
 * the last point reached (stop), the times when it started, reached the pickup and left it, and, when
 * known, the expected arrival (eta), the expected end (deadline) and the passenger's cancellation fee.
 * nextPoint is the next point on this device.
 */
public class DriverOrder extends DriverJob implements OrderWithStatus, FollowedOrder, Order {
    public EntityRef ref;
    public OrderStatus status;
    public String region;
    public List<OrderPoint> points = new ArrayList<>();
    public String phone;
    public Passenger passenger = new Passenger();
    public int stop = -1;
    public long startedAt;
    public long arrivedAt;
    public long transferringAt;
    public Long eta;
    public Long deadline;
    public Money fee;
    public int nextPoint;
    public boolean closed;

    @Override
    public int getId() {
        return 980;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeLong(ref.id);
        output.writeEnum(status);
        output.writeString(region);
        output.writeInt(points.size());
        for (OrderPoint point : points) {
            output.writeDouble(point.place.latitude);
            output.writeDouble(point.place.longitude);
            output.writeString(point.address);
        }
        output.writeString(phone);
        output.writeLong(passenger.account.id);
        output.writeString(passenger.photo);
        output.writeString(passenger.phone);
        output.writeInt(stop);
        output.writeLong(startedAt);
        output.writeLong(arrivedAt);
        output.writeLong(transferringAt);
        output.writeNullableLong(eta);
        output.writeNullableLong(deadline);
        output.writeMessage(fee);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        ref = new EntityRef(input.readLong());
        status = input.readEnum(OrderStatus.class);
        region = input.readString();
        for (int i = input.readInt(); i > 0; i--) {
            points.add(new OrderPoint(new Place(input.readDouble(), input.readDouble()), input.readString()));
        }
        phone = input.readString();
        passenger.account = new EntityRef(input.readLong());
        passenger.photo = input.readString();
        passenger.phone = input.readString();
        passenger.place = new PassengerPlace(pickupPlace());
        stop = input.readInt();
        startedAt = input.readLong();
        arrivedAt = input.readLong();
        transferringAt = input.readLong();
        eta = input.readNullableLong();
        deadline = input.readNullableLong();
        fee = input.readMessage();
    }

    /**
     * The driver is done with the order on this device.
     */
    public void close() {
        closed = true;
    }

    /**
     * The place of the next point, if there is one.
     */
    public Place nextPlace() {
        return nextPoint < getPointCount() ? point(nextPoint).place : null;
    }

    public Place pickupPlace() {
        return getPointCount() > 0 ? point(0).place : null;
    }

    public OrderPoint point(int index) {
        return points.get(index);
    }

    public List<OrderPoint> getPoints() {
        return points;
    }

    public Long getEta() {
        return eta;
    }

    public long getArrivedAt() {
        return arrivedAt;
    }

    public long timeOf(OrderStatus status) {
        return status == OrderStatus.STARTED ? startedAt : status == OrderStatus.ARRIVED ? arrivedAt : transferringAt;
    }

    public long getTransferringAt() {
        return transferringAt;
    }

    public Passenger getPassenger() {
        return passenger;
    }

    public EntityRef getRef() {
        return ref;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public OrderStatus getStatus() {
        return status;
    }

    public Money getFee() {
        return fee;
    }

    public int getReachedStop() {
        return stop;
    }

    public int getPointCount() {
        return points.size();
    }

    public String getLabel() {
        return "#" + ref.id;
    }

    /**
     * This version of the order, for the controller's state handlers.
     */
    @Override
    public Observable<DriverOrder> versions() {
        return Observable.just(this);
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public OrderPoint getStop(int index) {
        return index >= 0 && index < getPointCount() ? point(index) : null;
    }

    @Override
    public int getLocationCount() {
        return getPointCount();
    }
}
