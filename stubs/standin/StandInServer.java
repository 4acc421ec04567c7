package standin;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;
import app.proto.msg.PingMessage;
import app.proto.msg.PongMessage;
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
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the app's server, which can't be had here. A WebSocket server on Netty that speaks
 * the app's protocol (app.proto, one message per binary frame) on 127.0.0.1: it speaks first with
 * its time, answers each ping with a pong and pings back, and keeps what it receives for a caller
 * to read. Run alone with: mvn -q compile exec:java -Dexec.mainClass=standin.StandInServer
 * [-Dport=8765]
 */
public class StandInServer {
    public final ProtocolSettings protocol = new ProtocolSettings();
    public final List<Channel> clients = new CopyOnWriteArrayList<>();
    public final BlockingQueue<Message> received = new LinkedBlockingQueue<>();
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

    public void onConnected(Channel client) {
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
