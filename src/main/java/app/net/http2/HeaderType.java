/*
 * Labels the frame kind a header block arrived in; HTTP_20_HEADERS returns false from every
 * predicate below.
 */
package app.net.http2;

public enum HeaderType {
  SPDY_SYN_STREAM,
  SPDY_REPLY,
  SPDY_HEADERS,
  HTTP_20_HEADERS;

  public boolean isSpdyHeaders() {
    return this == SPDY_HEADERS;
  }

  public boolean isSpdyReply() {
    return this == SPDY_REPLY;
  }

  public boolean isReplyOrHeaders() {
    return this == SPDY_REPLY || this == SPDY_HEADERS;
  }

  public boolean isSynStream() {
    return this == SPDY_SYN_STREAM;
  }
}
