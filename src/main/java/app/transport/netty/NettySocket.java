package app.transport.netty;

import app.net.socket.TransportSocket;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;

import java.io.OutputStream;

/**
 * A web socket channel as a connection's socket.
 */
public class NettySocket implements TransportSocket {
    public final ChannelHandlerContext context;

    public NettySocket(ChannelHandlerContext context) {
        this.context = context;
    }

    /**
     * Collects one message in a buffer; flush sends it as one binary frame, and close releases a
     * buffer that was not sent.
     */
    public class BufferOutputStream extends OutputStream {
        public ByteBuf buffer;

        public BufferOutputStream(ByteBuf buffer) {
            this.buffer = buffer;
        }

        @Override
        public void write(int b) {
            buffer.writeByte(b);
        }

        @Override
        public void write(byte[] b, int off, int len) {
            buffer.writeBytes(b, off, len);
        }

        @Override
        public void flush() {
            if (buffer != null) {
                context.writeAndFlush(new BinaryWebSocketFrame(buffer));
                buffer = null;
            }
        }

        @Override
        public void close() {
            if (buffer != null) {
                buffer.release();
                buffer = null;
            }
        }
    }
}
