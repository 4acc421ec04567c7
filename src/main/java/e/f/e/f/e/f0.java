package e.f.e.f.e;

import app.proto.MessageInput;
import app.proto.MessageOutput;
import app.taxi.driver.model.DriverJob;

import core.orders.Order;

import e.f.a.k.j.Place;
import e.f.a.k.j.Money;
import e.f.a.k.j.OrderPoint;
import e.f.a.k.j.EntityRef;
import e.f.e.d.Passenger;
import e.f.e.i.PassengerPlace;
import e.f.e.i.OrderStatus;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The driver's order, as the server sends it when it gives it and on each change: its status (a), its
 * points from the pickup to the final drop-off, the passenger (m, who waits at the pickup) and phone,
 * the last point reached (stop), the times when it started, reached the pickup and left it, and, when
 * known, the expected arrival (eta), the expected end (deadline) and the passenger's cancellation fee.
 * p is the next point on this device.
 */
public class f0 extends DriverJob implements e.f.e.d.OrderWithStatus, e.f.e.d.FollowedOrder, Order {
    public EntityRef ref;
    public OrderStatus a;
    public String region;
    public List<OrderPoint> points = new ArrayList<>();
    public String phone;
    public Passenger m = new Passenger();
    public int stop = -1;
    public long startedAt;
    public long arrivedAt;
    public long transferringAt;
    public Long eta;
    public Long deadline;
    public Money fee;
    public int p;
    public boolean closed;

    @Override
    public int getId() {
        return 980;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeLong(ref.id);
        output.writeEnum(a);
        output.writeString(region);
        output.writeInt(points.size());
        for (OrderPoint point : points) {
            output.writeDouble(point.place.latitude);
            output.writeDouble(point.place.longitude);
            output.writeString(point.address);
        }
        output.writeString(phone);
        output.writeLong(m.account.id);
        output.writeString(m.photo);
        output.writeString(m.phone);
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
        a = input.readEnum(OrderStatus.class);
        region = input.readString();
        for (int i = input.readInt(); i > 0; i--) {
            points.add(new OrderPoint(new Place(input.readDouble(), input.readDouble()), input.readString()));
        }
        phone = input.readString();
        m.account = new EntityRef(input.readLong());
        m.photo = input.readString();
        m.phone = input.readString();
        m.place = new PassengerPlace(K());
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
    public void C() {
        closed = true;
    }

    /**
     * The place of the next point, if there is one.
     */
    public Place F() {
        return p < v() ? R(p).place : null;
    }

    public Place K() {
        return v() > 0 ? R(0).place : null;
    }

    public OrderPoint R(int index) {
        return points.get(index);
    }

    public List<OrderPoint> S() {
        return points;
    }

    public Long X() {
        return eta;
    }

    public long Y() {
        return arrivedAt;
    }

    public long f0(OrderStatus status) {
        return status == OrderStatus.STARTED ? startedAt : status == OrderStatus.ARRIVED ? arrivedAt : transferringAt;
    }

    public long i0() {
        return transferringAt;
    }

    public Passenger j0() {
        return m;
    }

    public EntityRef k0() {
        return ref;
    }

    public String n() {
        return phone;
    }

    @Override
    public OrderStatus getStatus() {
        return a;
    }

    public String p0() {
        return phone;
    }

    public Money s0() {
        return fee;
    }

    public int t0() {
        return stop;
    }

    public int v() {
        return points.size();
    }

    public String x0() {
        return "#" + ref.id;
    }

    /**
     * This version of the order, for the controller's state handlers.
     */
    @Override
    public Observable<f0> versions() {
        return Observable.just(this);
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public OrderPoint getStop(int index) {
        return index >= 0 && index < v() ? R(index) : null;
    }

    @Override
    public int getLocationCount() {
        return v();
    }
}
