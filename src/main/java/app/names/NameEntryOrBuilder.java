/*
 * Read-only name access, as text or UTF-8 bytes, shared by NameEntry and its builder.
 */
package app.names;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NameEntryOrBuilder extends MessageLiteOrBuilder {
  String getName();
  ByteString getNameBytes();
}
