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

public final class NameRecord extends GeneratedMessageLite<NameRecord, NameRecord.NameRecordBuilder> implements NameRecordOrBuilder {
  public static final int NAME_FIELD_NUMBER = 1;
  private static final NameRecord DEFAULT_INSTANCE;
  private static volatile Parser<NameRecord> PARSER;
  private String name_ = "";

  public static NameRecordBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static NameRecordBuilder newBuilderFrom(NameRecord value) {
    return DEFAULT_INSTANCE.createBuilder(value);
  }

  public static void assignName(NameRecord instance, String value) {
    instance.setName(value);
  }

  public static void clearNameOf(NameRecord instance) {
    instance.clearName();
  }

  public final void clearName() {
    name_ = DEFAULT_INSTANCE.name_;
  }

  public static void assignNameBytes(NameRecord instance, ByteString value) {
    instance.setNameBytes(value);
  }

  public static NameRecord parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static NameRecord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NameRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static NameRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static NameRecord parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static NameRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NameRecord parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static NameRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NameRecord parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static NameRecord parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static NameRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static NameRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser<NameRecord> parser() {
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
        return new NameRecord();
      case NEW_BUILDER:
        return new NameRecordBuilder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[] {"name_"};
        String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<NameRecord> parser = PARSER;
        if (parser == null) {
          synchronized(NameRecord.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<NameRecord>(DEFAULT_INSTANCE);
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
    DEFAULT_INSTANCE = new NameRecord();
    GeneratedMessageLite.registerDefaultInstance(NameRecord.class, DEFAULT_INSTANCE);
  }

  public static NameRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static NameRecord getDefaultValue() {
    return DEFAULT_INSTANCE;
  }

  public static final class NameRecordBuilder extends GeneratedMessageLite.Builder<NameRecord, NameRecordBuilder> implements NameRecordOrBuilder {
    @Override
    public String getName() {
      return instance.getName();
    }

    @Override
    public ByteString getNameBytes() {
      return instance.getNameBytes();
    }

    public NameRecordBuilder clearName() {
      copyOnWrite();
      NameRecord.clearNameOf(this.instance);
      return this;
    }

    public NameRecordBuilder setName(String value) {
      copyOnWrite();
      NameRecord.assignName(this.instance, value);
      return this;
    }

    public NameRecordBuilder setNameBytes(ByteString value) {
      copyOnWrite();
      NameRecord.assignNameBytes(this.instance, value);
      return this;
    }

    public NameRecordBuilder() {
      super(NameRecord.getDefaultInstance());
    }

  }

}
