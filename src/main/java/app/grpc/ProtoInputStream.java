/*
 * An InputStream over a protobuf message that leaves the message unserialized until a read needs
 * bytes. It has three states: message set (nothing consumed), partialStream set (reading from a
 * copy of message.toByteArray()), and both null (exhausted). Every read, available call and write
 * to an OutputStream checks message first, then partialStream, and clears whatever it consumes.
 */
package app.grpc;

import com.google.protobuf.a0_2;
import com.google.protobuf.b3_2;
import com.google.protobuf.j2_2;

import io.grpc.w_2;
import io.grpc.x0_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ve.h_2;

/**
 * An {@link InputStream} backed by a protobuf message. The {@link j2_2} can also be taken
 * from this stream, and its {@link b3_2} is accessible.
 */
public final class ProtoInputStream extends InputStream implements w_2, x0_2 {
  /**
   * Only returned by getParser; the stream itself never uses it.
   */
  public final b3_2<?> parser;
  @h_2 public j2_2 message;
  @h_2 public ByteArrayInputStream partialStream;

  public ProtoInputStream(j2_2 message, b3_2<?> parser) {
    this.message = message;
    this.parser = parser;
  }

  @Override
  public int read() {
    // The first single-byte read serializes the whole message once and drops it. Later reads
    // continue from that byte copy.
    if (message != null) {
      partialStream = new ByteArrayInputStream(message.toByteArray());
      message = null;
    }
    if (partialStream != null) {
      return partialStream.read();
    }
    return -1;
  }

  // Writes the message straight to the target, or whatever is left of the partial stream.
  @Override
  public int a(OutputStream target) throws IOException {
    int written;
    if (message != null) {
      written = message.getSerializedSize();
      message.writeTo(target);
      message = null;
    } else if (partialStream != null) {
      written = (int) StreamCopier.copy(partialStream, target);
      partialStream = null;
    } else {
      written = 0;
    }
    return written;
  }

  @Override
  public int available() {
    if (message != null) {
      return message.getSerializedSize();
    }
    if (partialStream != null) {
      return partialStream.available();
    }
    return 0;
  }

  @Override
  public int read(byte b[], int off, int len) throws IOException {
    if (message != null) {
      int size = message.getSerializedSize();
      // An empty message ends the stream at once, returning -1 with both fields cleared.
      if (size == 0) {
        message = null;
        partialStream = null;
        return -1;
      }
      // A buffer with room for the whole message takes it in one call. For example, a 10-byte
      // message with len 16 returns 10 and leaves the stream exhausted.
      if (len >= size) {
        a0_2 codedOutput = a0_2.o1(b, off, size);
        message.writeTo(codedOutput);
        codedOutput.e1();
        codedOutput.Z();
        message = null;
        partialStream = null;
        return size;
      }

      // Otherwise the bytes go into partialStream and the read continues from there. With a
      // 10-byte message and len 4, this call returns 4 and later reads supply the other six bytes.
      partialStream = new ByteArrayInputStream(message.toByteArray());
      message = null;
    }
    if (partialStream != null) {
      return partialStream.read(b, off, len);
    }
    return -1;
  }

  /**
   * Throws once any read or write has taken the message, even while partialStream still holds
   * bytes.
   */
  public j2_2 getMessage() {
    if (message == null) {
      throw new IllegalStateException("message not available");
    }
    return message;
  }

  public b3_2<?> getParser() {
    return parser;
  }
}
