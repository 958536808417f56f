/*
 * Read-only accessors shared by a protobuf lite message and its builder, giving a key, a size and
 * a string header map.
 */
package app.rules;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public interface HeadersOrBuilder extends MessageLiteOrBuilder {
    String getKey();

    ByteString getKeyBytes();

    int getSize();

    boolean containsHeader(String str);

    @Deprecated
    Map<String, String> getHeaders();

    Map<String, String> getHeadersMap();

    /**
     * Gives back the second argument when no header has the first as its key.
     */
    String getHeaderOrDefault(String str, String str2);

    String getHeader(String str);
}
