/*
 * Read-only accessors for a tree node shared by a protobuf lite message and its builder: text
 * fields, each also readable as UTF-8 bytes, an optional location, a kind and ordered child nodes.
 */
package app.rules;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface NodeOrBuilder extends MessageLiteOrBuilder {
    String getComment();

    ByteString getCommentBytes();

    String getTitle();

    ByteString getTitleBytes();

    String getName();

    ByteString getNameBytes();

    String getType();

    ByteString getTypeBytes();

    boolean hasLocation();

    Location getLocation();

    Node.Kind getKind();

    List<Node> getChildList();

    /**
     * The index must lie between zero and getChildCount() minus one.
     */
    Node getChild(int i);

    int getChildCount();

    String getOwner();

    ByteString getOwnerBytes();

    String getDescription();

    ByteString getDescriptionBytes();

    String getFooter();

    ByteString getFooterBytes();

    String getSummary();

    ByteString getSummaryBytes();
}
