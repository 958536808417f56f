/*
 * Write-side counterpart to FrameReader, with a method for each frame kind that mostly mirrors the
 * reader's handler callbacks.
 */
package app.net.http2;

import hj.m_2;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

/**
 * Writes HTTP/2 and SPDY frames.
 */
public interface FrameWriter extends Closeable {
  /**
   * Under HTTP/2, the client's connection preface must precede every other frame it sends.
   */
  void connectionPreface() throws IOException;

  void synStream(boolean outFinished, boolean inFinished,
                 int streamId, int associatedStreamId, List<Header> headerBlock)
      throws IOException;

  void synReply(boolean outFinished, int streamId, List<Header> headerBlock)
      throws IOException;

  void headers(int streamId, List<Header> headerBlock)
      throws IOException;

  void rstStream(int streamId, ErrorCode errorCode)
      throws IOException;

  void settings(Settings okHttpSettings)
      throws IOException;

  /**
   * payload1 and payload2 together form the 8 bytes of ping data; reply marks an acknowledgement
   * of a received ping.
   */
  void ping(boolean reply, int payload1, int payload2) throws IOException;

  /**
   * lastGoodStreamId is the highest stream id the sender processed before going away.
   */
  void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData)
      throws IOException;

  void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;

  void data(boolean outFinished, int streamId, m_2 source, int byteCount)
      throws IOException;

  void flush() throws IOException;

  void applyAndAckSettings(Settings settings) throws IOException;

  int maxDataLength();

  void pushPromise(int streamId, int promisedStreamId, List<Header> requestHeaders) throws IOException;
}
