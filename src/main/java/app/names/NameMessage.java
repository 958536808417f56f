package app.names;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NameMessage extends GeneratedMessageLite<NameMessage, NameMessage.NameMessageBuilder> implements NameMessageOrBuilder {
  public static final int NAME_FIELD_NUMBER = 1;
  private static final NameMessage DEFAULT_INSTANCE;
  private static volatile Parser<NameMessage> PARSER;
  private String name_ = "";

  public static NameMessageBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static NameMessageBuilder newBuilderFrom(NameMessage value) {
    return DEFAULT_INSTANCE.createBuilder(value);
  }

  public static void assignName(NameMessage instance, String value) {
    instance.setName(value);
  }

  public static void clearNameOf(NameMessage instance) {
    instance.clearName();
  }

  public final void clearName() {
    name_ = DEFAULT_INSTANCE.name_;
  }

  public static void assignNameBytes(NameMessage instance, ByteString value) {
    instance.setNameBytes(value);
  }

  public static NameMessage parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static NameMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NameMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static NameMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static NameMessage parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static NameMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NameMessage parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static NameMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NameMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static NameMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static NameMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static NameMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser<NameMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public final void setName(String value) {
    value.getClass();
    this.name_ = value;
  }

  public final void setNameBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.name_ = value.toStringUtf8();
  }

  // Entry point used by the protobuf-lite runtime for instances, schema info and the parser.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new NameMessage();
      case NEW_BUILDER:
        return new NameMessageBuilder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[] {"name_"};
        String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<NameMessage> parser = PARSER;
        if (parser == null) {
          synchronized(NameMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<NameMessage>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
        default:
          throw new UnsupportedOperationException();

    }
  }

  @Override
  public String getName() {
    return name_;
  }

  @Override
  public ByteString getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }

  static {
    DEFAULT_INSTANCE = new NameMessage();
    GeneratedMessageLite.registerDefaultInstance(NameMessage.class, DEFAULT_INSTANCE);
  }

  public static NameMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static NameMessage getDefaultValue() {
    return DEFAULT_INSTANCE;
  }

  public static final class NameMessageBuilder extends GeneratedMessageLite.Builder<NameMessage, NameMessageBuilder> implements NameMessageOrBuilder {
    @Override
    public String getName() {
      return instance.getName();
    }

    @Override
    public ByteString getNameBytes() {
      return instance.getNameBytes();
    }

    public NameMessageBuilder clearName() {
      copyOnWrite();
      NameMessage.clearNameOf(this.instance);
      return this;
    }

    public NameMessageBuilder setName(String value) {
      copyOnWrite();
      NameMessage.assignName(this.instance, value);
      return this;
    }

    public NameMessageBuilder setNameBytes(ByteString value) {
      copyOnWrite();
      NameMessage.assignNameBytes(this.instance, value);
      return this;
    }

    public NameMessageBuilder() {
      super(NameMessage.getDefaultInstance());
    }

  }

}
