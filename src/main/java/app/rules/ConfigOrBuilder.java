/*
 * Read-only accessors shared by a protobuf lite message and its builder: a count, an options
 * value, an enabled flag and string labels keyed by string.
 */
package app.rules;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.u3_2;

import java.util.Map;

public interface ConfigOrBuilder extends MessageLiteOrBuilder {
    int getCount();

    u3_2 getOptions();

    @Deprecated
    Map<String, String> getLegacyLabels();

    boolean isEnabled();

    boolean containsLabel(String str);

    String getLabelOrDefault(String str, String str2);

    String getLabel(String str);

    Map<String, String> getLabelsMap();
}
