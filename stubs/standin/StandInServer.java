package standin;

import app.core.protocol.model.CardDetails;
import app.core.protocol.model.CreditCardInfo;
import app.core.protocol.model.CreditCardStatus;
import app.core.protocol.model.EntityId;
import app.messages.CardListRequest;
import app.messages.CardListResponse;
import app.messages.CardRequest;
import app.messages.CardResponse;
import app.messages.CreditCardListMessage;
import app.messages.EntityRemovedMessage;
import app.messages.RemovedEntityType;
import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;
import app.proto.msg.Envelope;
import app.proto.msg.PingMessage;
import app.proto.msg.PongMessage;
import app.proto.msg.ResponseMessage;
import app.proto.msg.TimeMessage;
import app.protocol.ProtocolSettings;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
 * when its number passes the Luhn check, and is refused with an error text otherwise. Run alone
 * with: mvn -q compile exec:java -Dexec.mainClass=standin.StandInServer [-Dport=8765]
 */
public class StandInServer {
    public final ProtocolSettings protocol = new ProtocolSettings();
    public final List<Channel> clients = new CopyOnWriteArrayList<>();
    public final BlockingQueue<Message> received = new LinkedBlockingQueue<>();
    public final Map<Channel, Map<EntityId, CreditCardInfo>> cards = new ConcurrentHashMap<>();
    public EventLoopGroup group;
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
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(65536),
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

    public Message answer(Channel client, Message request) {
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
        clients.add(client);
        System.out.println("stand-in: client connected from " + client.remoteAddress());
        send(client, new TimeMessage(System.currentTimeMillis()));
    }

    public void onMessage(Channel client, Message message) {
        log("<--", message);
        received.add(message);
        if (message instanceof PingMessage) {
            long now = System.currentTimeMillis();
            send(client, new PongMessage(((PingMessage) message).time, now));
            send(client, new PingMessage(now));
        } else if (message instanceof Envelope && ((Envelope) message).replyRequired) {
            Envelope envelope = (Envelope) message;
            for (Message request : envelope.messages) {
                send(client, new ResponseMessage(envelope.envelopeId, answer(client, request)));
            }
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
            if (clients.remove(ctx.channel())) {
                System.out.println("stand-in: client " + ctx.channel().remoteAddress() + " is gone");
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer server = new StandInServer();
        server.start(Integer.getInteger("port", 8765));
        System.out.println("stand-in: listening at " + server.url());
        server.channel.closeFuture().sync();
    }
}
