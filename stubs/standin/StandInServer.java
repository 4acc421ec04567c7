package standin;

import app.common.client.api.RouteListResponse;
import app.common.client.api.RouteRequest;
import app.common.framework.model.route.RoutePoint;
import app.core.protocol.model.CardDetails;
import app.core.protocol.model.CreditCardInfo;
import app.core.protocol.model.CreditCardStatus;
import app.core.protocol.model.EntityId;
import app.core.sdk.main.domain.SocialLinking;
import app.messages.AvailabilityMessage;
import app.messages.CardListRequest;
import app.messages.CardListResponse;
import app.messages.CardRequest;
import app.messages.CardResponse;
import app.messages.CreditCardListMessage;
import app.messages.DocumentEntry;
import app.messages.DocumentRequest;
import app.messages.DocumentsRequest;
import app.messages.DocumentsResponse;
import app.messages.EntityRemovedMessage;
import app.messages.OrderFinishedMessage;
import app.messages.ProfileRequest;
import app.messages.ProfileResponse;
import app.messages.RemovedEntityType;
import app.messages.ScheduledJobsMessage;
import app.messages.WorkProfileRequest;
import app.model.document.DocumentItemType;
import app.messages.SignInRequest;
import app.messages.SignInResponse;
import app.messages.SmsPasswordRequest;
import app.messages.SmsPasswordResponse;
import app.messages.SocialLinkingRequest;
import app.messages.SocialLinkingResponse;
import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;
import app.proto.msg.Envelope;
import app.proto.msg.PingMessage;
import app.proto.msg.PongMessage;
import app.proto.msg.ResponseMessage;
import app.proto.msg.TimeMessage;
import app.protocol.ProtocolSettings;

import e.f.a.k.j.Place;
import e.f.a.k.j.Money;
import e.f.a.k.j.OrderPoint;
import e.f.a.k.j.EntityRef;
import e.f.e.d.StatusRequest;
import e.f.e.f.e.DriverOrder;
import e.f.e.i.PointReachedRequest;
import e.f.e.i.OrderStatus;
import e.f.e.i.OrderAnswer;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the app's server, which can't be had here. A WebSocket server on Netty that speaks
 * the app's protocol (app.proto, one message per binary frame) on 127.0.0.1: it speaks first with
 * its time, answers each ping with a pong and pings back, and keeps what it receives for a caller
 * to read. It keeps the cards of each connection: a caller adds and removes them, each change goes
 * to the client, and the card requests in the client's envelopes are answered from them. A card
 * request that carries a card (its fields as lines of extraData, the holder as the note) adds it
 * when its number passes the Luhn check, and is refused with an error text otherwise. It keeps the
 * driver's work profile and documents of each connection: a save with no licence is refused with a
 * licence error, and a document's text or photo marks it as given. It sends an SMS password to a
 * phone (written to its log) and keeps it for the account; a sign-in is taken with that password,
 * or with a token that the phone-auth stand-in signed for the account. It links and unlinks each
 * driver's social networks, keeps whether each takes orders and lists its scheduled jobs; a caller
 * sends it what the server pushes (send, sendToAll: a heatmap, a finished order). It keeps
 * the order that a caller gives the driver and sends each version of it: a status request moves it
 * on (the arrival and the trip's start are stamped, the pickup counts as reached), unless a
 * cancellation asks for the fee that a caller set and the driver did not take it; a next-stop
 * request marks the point reached. A cancellation or the trip's end ends the order, and so can a
 * caller. It answers the order's route. It serves each driver's photo over HTTP on the same port, at
 * the address that the driver's profile gives. Run alone with:
 * mvn -q compile exec:java -Dexec.mainClass=standin.StandInServer [-Dport=8765] [-DclockOffset=ms]
 */
public class StandInServer {
    public final ProtocolSettings protocol = new ProtocolSettings();
    public final List<Channel> clients = new CopyOnWriteArrayList<>();
    public final BlockingQueue<Message> received = new LinkedBlockingQueue<>();
    public final Map<Channel, Map<EntityId, CreditCardInfo>> cards = new ConcurrentHashMap<>();
    public final Map<Channel, Driver> drivers = new ConcurrentHashMap<>();
    /**
     * The SMS password last sent for each account.
     */
    public final Map<String, String> smsPasswords = new ConcurrentHashMap<>();
    public final SecureRandom random = new SecureRandom();
    /**
     * How far this server's clock is ahead of the machine's; a test or the start sets it.
     */
    public volatile long clockOffset;
    public EventLoopGroup group;
    public DriverOrder order;
    public Money cancellationFee;
    /**
     * A kilometre's price.
     */
    public Money tariff = new Money(20, "ETB");
    /**
     * The points of an order that a driver gets a second after signing in, as "latitude,longitude
     * address" separated by "|", the pickup first (-Dorder when run alone); none when null.
     */
    public String orderPoints = System.getProperty("order");
    public Channel channel;

    /**
     * Listens on 127.0.0.1 at the port, or at a free one for port 0; returns the port.
     */
    public int start(int port) throws InterruptedException {
        group = new NioEventLoopGroup(1);
        channel = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(65536), new PhotoHandler(),
                                new WebSocketServerProtocolHandler("/", null, false, 1048576, false, true),
                                new FrameHandler());
                    }
                }).bind("127.0.0.1", port).sync().channel();
        return port();
    }

    public int port() {
        return ((java.net.InetSocketAddress) channel.localAddress()).getPort();
    }

    public String url() {
        return "ws://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        channel.close().syncUninterruptibly();
        for (Channel client : clients) {
            client.close().syncUninterruptibly();
        }
        group.shutdownGracefully(0, 0, java.util.concurrent.TimeUnit.SECONDS).syncUninterruptibly();
    }

    public void send(Channel client, Message message) {
        ByteBuf buffer = client.alloc().buffer();
        try {
            message.writeTo(new MessageOutput(new ByteBufOutputStream(buffer)), true, null);
        } catch (Exception e) {
            buffer.release();
            throw new IllegalArgumentException("Cannot encode " + message, e);
        }
        log("-->", message);
        client.writeAndFlush(new BinaryWebSocketFrame(buffer));
    }

    public void sendToAll(Message message) {
        for (Channel client : clients) {
            send(client, message);
        }
    }

    /**
     * Sends each client a close frame, which ends its connection.
     */
    public void closeClients() {
        for (Channel client : clients) {
            client.writeAndFlush(new CloseWebSocketFrame());
        }
    }

    /**
     * Adds or changes the card for each client, and sends each its card list.
     */
    public void putCard(CreditCardInfo card) {
        for (Channel client : clients) {
            putCard(client, card);
        }
    }

    public void putCard(Channel client, CreditCardInfo card) {
        Map<EntityId, CreditCardInfo> own = cards.get(client);
        own.put(card.id, card);
        send(client, new CreditCardListMessage(new ArrayList<>(own.values())));
    }

    public void removeCard(EntityId id) {
        for (Channel client : clients) {
            cards.get(client).remove(id);
            send(client, new EntityRemovedMessage(RemovedEntityType.CREDIT_CARD, id));
        }
    }

    /**
     * Gives the driver the order, started now unless it says when.
     */
    public synchronized void assign(DriverOrder order) {
        if (order.startedAt == 0) {
            order.startedAt = System.currentTimeMillis();
        }
        this.order = order;
        sendToAll(order);
    }

    /**
     * Ends the order with the status, such as the passenger's cancellation, and tells the driver.
     */
    public synchronized void endOrder(OrderStatus status) {
        order.status = status;
        sendToAll(order);
        order = null;
    }

    public synchronized OrderAnswer status(StatusRequest request) {
        if (order == null || order.ref.id != request.ref.id) {
            return new OrderAnswer(false, 0, null);
        }
        if (request.reason != null && cancellationFee != null && !request.takesFee) {
            return new OrderAnswer(false, OrderAnswer.FEE, cancellationFee);
        }
        order.status = request.to;
        if (request.to == OrderStatus.ARRIVED) {
            order.arrivedAt = System.currentTimeMillis();
        } else if (request.to == OrderStatus.TRANSFERRING) {
            order.transferringAt = System.currentTimeMillis();
            order.stop = 0;
        }
        if (request.reason == null) {
            sendToAll(order);
        }
        if (!order.status.isOnTheWay()) {
            order = null;
            if (request.to == OrderStatus.REVIEW_SUMMARY) {
                // The trip is over and unpaid: the driver enters the fare on the payment screen.
                sendToAll(new OrderFinishedMessage(null));
            }
        }
        return new OrderAnswer(true, 0, null);
    }

    public synchronized OrderAnswer nextStop(PointReachedRequest request) {
        if (order == null || order.ref.id != request.order.id) {
            return new OrderAnswer(false, 0, null);
        }
        order.stop = request.index;
        sendToAll(order);
        return new OrderAnswer(true, 0, null);
    }

    /**
     * The route of the driver's order (none for another): each point with the straight way from the
     * one before, its heading, length, duration at 30 km/h and price at the tariff.
     */
    public synchronized RouteListResponse route(RouteRequest request) {
        if (order == null || order.ref.id != request.order) {
            return null;
        }
        RouteListResponse route = new RouteListResponse();
        long distance = 0;
        for (int i = 0; i < order.points.size(); i++) {
            RoutePoint point = new RoutePoint();
            point.address = order.points.get(i).address;
            if (i > 0) {
                Place from = order.points.get(i - 1).place, to = order.points.get(i).place;
                double north = (to.latitude - from.latitude) * 111_195;
                double east = (to.longitude - from.longitude) * 111_195 * Math.cos(Math.toRadians(from.latitude));
                point.length = Math.round(Math.hypot(north, east));
                point.duration = point.length * 3 / 25;
                point.price = new Money(point.length / 1000.0 * tariff.amount, tariff.currency);
                point.detail = "N NE E SE S SW W NW".split(" ")[(int) Math.round(Math.toDegrees(Math.atan2(east, north)) / 45 + 8) % 8];
                distance += point.length;
            }
            point.distance = distance;
            route.points.add(point);
        }
        return route;
    }

    public Message answer(Channel client, Message request) {
        if (request instanceof StatusRequest) {
            return status((StatusRequest) request);
        }
        if (request instanceof PointReachedRequest) {
            return nextStop((PointReachedRequest) request);
        }
        if (request instanceof RouteRequest) {
            return route((RouteRequest) request);
        }
        Map<EntityId, CreditCardInfo> own = cards.get(client);
        if (request instanceof CardListRequest) {
            return new CardListResponse(new ArrayList<>(own.values()));
        }
        if (request instanceof CardRequest && ((CardRequest) request).extraData != null) {
            return addCard(client, (CardRequest) request);
        }
        if (request instanceof CardRequest) {
            return new CardResponse(own.get(((CardRequest) request).cardId));
        }
        Driver driver = drivers.get(client);
        if (request instanceof ProfileRequest) {
            return driver.profile(null);
        }
        if (request instanceof WorkProfileRequest) {
            return driver.save((WorkProfileRequest) request);
        }
        if (request instanceof DocumentsRequest) {
            return new DocumentsResponse(new ArrayList<>(driver.documents));
        }
        if (request instanceof DocumentRequest) {
            return driver.give((DocumentRequest) request);
        }
        if (request instanceof ScheduledJobsMessage) {
            ScheduledJobsMessage jobs = new ScheduledJobsMessage();
            jobs.jobs.addAll(driver.scheduled);
            return jobs;
        }
        if (request instanceof SocialLinkingRequest) {
            return driver.link((SocialLinkingRequest) request);
        }
        if (request instanceof SmsPasswordRequest) {
            SmsPasswordRequest sms = (SmsPasswordRequest) request;
            String password = String.format("%06d", random.nextInt(1_000_000));
            smsPasswords.put(sms.accountId, password);
            System.out.println("stand-in: SMS to " + sms.phone + ": " + password);
            return new SmsPasswordResponse(password.length());
        }
        if (request instanceof SignInRequest) {
            SignInRequest signIn = (SignInRequest) request;
            String password = signIn.accountId == null ? null : smsPasswords.get(signIn.accountId);
            boolean signedIn = "phone".equals(signIn.provider)
                    ? password != null && (signIn.accountId + ":" + password).equals(signIn.token)
                    : signIn.accountId != null && signIn.accountId.equals(PhoneAuthService.phoneOf(signIn.token));
            if (signedIn && orderPoints != null) {
                DriverOrder order = new DriverOrder();
                order.ref = new EntityRef(random.nextInt(1_000_000) + 1);
                order.status = OrderStatus.STARTED;
                for (String point : orderPoints.split("\\|")) {
                    String[] place = point.split("[, ]", 3);
                    order.points.add(new OrderPoint(new Place(Double.parseDouble(place[0]), Double.parseDouble(place[1])), place[2]));
                }
                // A second after the answer, once the driver's main screen is open.
                client.eventLoop().schedule(() -> assign(order), 1, java.util.concurrent.TimeUnit.SECONDS);
            }
            return new SignInResponse(signedIn);
        }
        return null;
    }

    /**
     * Adds the card under the next free id, accepted, and sends the client its card list before the
     * answer; a number that fails the Luhn check is refused.
     */
    public CardResponse addCard(Channel client, CardRequest request) {
        String number = request.extraData.split("\n")[0];
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? digit : digit * 2 % 10 + digit * 2 / 10;
        }
        if (!number.matches("\\d+") || sum % 10 != 0) {
            CardResponse refusal = new CardResponse();
            refusal.error = "O número do cartão não é válido.";
            return refusal;
        }
        long id = 1;
        for (EntityId known : cards.get(client).keySet()) {
            id = Math.max(id, known.value + 1);
        }
        CreditCardInfo card = new CreditCardInfo(new EntityId(id), CreditCardStatus.ACCEPTED, new CardDetails(number, request.note));
        putCard(client, card);
        return new CardResponse(card);
    }

    public void onConnected(Channel client) {
        cards.put(client, new ConcurrentHashMap<>());
        drivers.put(client, new Driver());
        clients.add(client);
        System.out.println("stand-in: client connected from " + client.remoteAddress());
        send(client, new TimeMessage(System.currentTimeMillis() + clockOffset));
    }

    public void onMessage(Channel client, Message message) {
        log("<--", message);
        received.add(message);
        if (message instanceof PingMessage) {
            long now = System.currentTimeMillis() + clockOffset;
            send(client, new PongMessage(((PingMessage) message).time, now));
            send(client, new PingMessage(now));
        } else if (message instanceof Envelope && ((Envelope) message).replyRequired) {
            Envelope envelope = (Envelope) message;
            for (Message request : envelope.messages) {
                send(client, new ResponseMessage(envelope.envelopeId, answer(client, request)));
            }
        } else if (message instanceof AvailabilityMessage) {
            drivers.get(client).available = ((AvailabilityMessage) message).available;
        }
    }

    public static void log(String direction, Message message) {
        System.out.println("stand-in " + direction + " " + message);
    }

    public class FrameHandler extends SimpleChannelInboundHandler<BinaryWebSocketFrame> {
        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object event) {
            if (event instanceof WebSocketServerProtocolHandler.HandshakeComplete) {
                onConnected(ctx.channel());
            }
            ctx.fireUserEventTriggered(event);
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, BinaryWebSocketFrame frame) throws IOException {
            onMessage(ctx.channel(), new MessageInput(new ByteBufInputStream(frame.content())).readMessage(protocol));
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            cards.remove(ctx.channel());
            drivers.remove(ctx.channel());
            if (clients.remove(ctx.channel())) {
                System.out.println("stand-in: client " + ctx.channel().remoteAddress() + " is gone");
            }
        }
    }

    /**
     * Serves the photo of a driver over HTTP at the address that its profile gives; the other
     * requests go on to the WebSocket.
     */
    public class PhotoHandler extends SimpleChannelInboundHandler<FullHttpRequest> {
        @Override
        public boolean acceptInboundMessage(Object message) throws Exception {
            return super.acceptInboundMessage(message) && ((FullHttpRequest) message).uri().startsWith("/photo/");
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest request) {
            byte[] photo = drivers.values().stream().map(driver -> driver.photo)
                    .filter(kept -> kept != null && ("/photo/" + Arrays.hashCode(kept)).equals(request.uri())).findFirst().orElse(null);
            FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                    photo == null ? HttpResponseStatus.NOT_FOUND : HttpResponseStatus.OK, Unpooled.wrappedBuffer(photo == null ? new byte[0] : photo));
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, "image/jpeg").set(HttpHeaderNames.CONNECTION, "close")
                    .setInt(HttpHeaderNames.CONTENT_LENGTH, response.content().readableBytes());
            ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
        }
    }

    /**
     * The driver of a connection: the work profile and the documents that the server asks for, and
     * the linked social networks (status NONE or LINKED, unless a caller sets socialStatus), what
     * the side menu shows (its blocks are credit, orders and get in touch at first), how its company
     * is reached (phone, e-mail, social links), whether the driver takes orders, and the scheduled
     * jobs that the server lists to it. Its profile gives the address of its photo on this server.
     */
    public class Driver {
        public String name;
        public String licence;
        public String phone;
        public String company;
        public String car;
        public String plate;
        public String credit = "0.00 ETB";
        public String creditNotification;
        public int blocks = 1 | 8 | 16;
        public String contactPhone = "+251110000000";
        public String contactEmail = "apoio@taxi.example";
        public String contactLinks = "https://taxi.example/facebook";
        public byte[] photo;
        public final List<DocumentEntry> documents = new ArrayList<>(Arrays.asList(
                new DocumentEntry("Carta de condução", DocumentItemType.IMAGE, true, null, false),
                new DocumentEntry("Livrete do veículo", DocumentItemType.IMAGE, true, null, false),
                new DocumentEntry("Observações", DocumentItemType.TEXT, false, null, false)));
        public final Set<String> linked = new LinkedHashSet<>();
        public SocialLinking.Status socialStatus;
        public volatile boolean available;
        public final List<ScheduledJobsMessage.Job> scheduled = new CopyOnWriteArrayList<>();

        public synchronized ProfileResponse profile(String licenceError) {
            ProfileResponse profile = new ProfileResponse(name, licence, licenceError);
            profile.phone = phone;
            profile.company = company;
            profile.car = car;
            profile.plate = plate;
            profile.credit = credit;
            profile.creditNotification = creditNotification;
            profile.blocks = blocks;
            profile.contactPhone = contactPhone;
            profile.contactEmail = contactEmail;
            profile.contactLinks = contactLinks;
            profile.photo = photo == null ? null : "http://127.0.0.1:" + port() + "/photo/" + Arrays.hashCode(photo);
            return profile;
        }

        public synchronized ProfileResponse save(WorkProfileRequest request) {
            if (request.licence == null || request.licence.trim().isEmpty()) {
                return profile("Falta o número da carta de condução.");
            }
            name = request.name;
            licence = request.licence;
            photo = request.photo != null ? request.photo : photo;
            return profile(null);
        }

        public synchronized SocialLinkingResponse link(SocialLinkingRequest request) {
            if (request.link != null) {
                linked.add(request.link);
            }
            linked.remove(request.unlink);
            SocialLinking.Status status = linked.isEmpty() ? SocialLinking.Status.NONE : SocialLinking.Status.LINKED;
            return new SocialLinkingResponse(socialStatus != null ? socialStatus : status, String.join(" ", linked));
        }

        public synchronized DocumentsResponse give(DocumentRequest request) {
            DocumentEntry document = documents.get(request.index);
            if (request.photo != null) {
                document.sent = true;
            } else {
                document.text = request.text;
            }
            return new DocumentsResponse(new ArrayList<>(documents));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer server = new StandInServer();
        server.clockOffset = Long.getLong("clockOffset", 0);
        server.start(Integer.getInteger("port", 8765));
        System.out.println("stand-in: listening at " + server.url());
        server.channel.closeFuture().sync();
    }
}
