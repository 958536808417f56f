/*
 * Read-only accessors shared by a protobuf lite message and its builder: repeated string fields
 * for aliases, choices, items and tags, plus one prefix.
 */
package app.rules;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface StringListOrBuilder extends MessageLiteOrBuilder {
    /**
     * Indices run from zero to getAliasCount() minus one; the choice, item and tag getters match
     * their own counts.
     */
    String getAlias(int i);

    ByteString getAliasBytes(int i);

    List<String> getAliasList();

    int getAliasCount();

    List<String> getChoiceList();

    int getChoicesCount();

    String getChoice(int i);

    ByteString getChoiceBytes(int i);

    String getPrefix();

    ByteString getPrefixBytes();

    List<String> getItemList();

    String getItem(int i);

    ByteString getItemBytes(int i);

    int getItemsCount();

    List<String> getTagList();

    String getTag(int i);

    ByteString getTagBytes(int i);

    int getTagsCount();
}
