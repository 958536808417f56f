/*
 * A caller passes a FrameHandler to nextFrame, and each frame is reported through the handler
 * method for its type.
 */
package app.net.http2;

import hj.o_2;
import hj.p_2;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

/**
 * Reads HTTP/2 and SPDY frames.
 */
public interface FrameReader extends Closeable {
  void readConnectionPreface() throws IOException;

  boolean nextFrame(FrameHandler handler) throws IOException;

  interface FrameHandler {
    void data(boolean inFinished, int streamId, o_2 source, int length)
        throws IOException;

    void headers(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId,
                 List<Header> headerBlock, HeaderType headerType);

    void rstStream(int streamId, ErrorCode errorCode);

    void settings(boolean clearPrevious, Settings settings);

    void ackSettings();

    /**
     * Together the two ints carry the 8 bytes of opaque data that an HTTP/2 PING frame holds.
     */
    void ping(boolean ack, int payload1, int payload2);

    void goAway(int lastGoodStreamId, ErrorCode errorCode, p_2 debugData);

    /**
     * Under HTTP/2, stream 0 refers to the connection-level flow-control window rather than to a
     * single stream.
     */
    void windowUpdate(int streamId, long windowSizeIncrement);

    void priority(int streamId, int streamDependency, int weight, boolean exclusive);

    void pushPromise(int streamId, int promisedStreamId, List<Header> requestHeaders)
        throws IOException;

    void alternateService(int streamId, String origin, p_2 protocol, String host,
                          int port, long maxAge);
  }
}
