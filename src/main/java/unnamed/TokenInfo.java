/*
 * Protobuf lite message with a string value and an optional KeyTemplateProto payload. Instances
 * come from the shared default instance, its builder or parseFrom. dynamicMethod answers the
 * runtime's requests by table position. The payload reads back as the default KeyTemplateProto
 * until it is set.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.util.Objects;

public final class TokenInfo extends LiteMessage {
  private static final TokenInfo DEFAULT_INSTANCE = new TokenInfo();
  private int zze;
  private KeyTemplateProto zzg;
  private String zzf;
  private static volatile MessageParser PARSER;

  static {
    // Registering the default instance lets the lite runtime create and parse this type by class.
    LiteMessage.registerDefaultInstance(TokenInfo.class, DEFAULT_INSTANCE);
  }

  public TokenInfo() {
    super();
    // The value starts as an empty string instead of null.
    this.zzf = "";
  }

  public static TokenInfo parseFrom(ByteBlock data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return (TokenInfo)LiteMessage.parseFrom(TokenInfo.DEFAULT_INSTANCE, data, registry);
  }

  public static void setValue(TokenInfo info, String value) {
    // Null values are rejected with NullPointerException before the field changes.
    Objects.requireNonNull(value);
    info.zzf = value;
  }

  public static void setPayload(TokenInfo info, KeyTemplateProto payload) {
    Objects.requireNonNull(payload);
    info.zzg = payload;
    // Setting the payload also sets bit 1 in zze.
    info.zze |= 1;
  }

  public static TokenInfoBuilder newBuilder() {
    return (TokenInfoBuilder)TokenInfo.DEFAULT_INSTANCE.createBuilder();
  }

  public static TokenInfo getDefaultInstance() {
    return TokenInfo.DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int method) {
    // The requested method number is mapped through EnumOrdinalMap before switching; each case
    // returns a fixed object for that position.
    switch(EnumOrdinalMap.ordinals[method - 1]) {
      case 6:{
        return Byte.valueOf((byte)1);
      }
      case 1:{
        return new TokenInfo();
      }
      case 2:{
        return new TokenInfoBuilder(TokenInfo.DEFAULT_INSTANCE);
      }
      case 3:{
        return new MessageSchemaInfo(TokenInfo.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
      }
      case 4:{
        return TokenInfo.DEFAULT_INSTANCE;
      }
      case 5:{
        // The parser is created once with double-checked locking on the class, and the volatile
        // field makes the published parser visible to other threads.
        MessageParser parser = TokenInfo.PARSER;
        if(parser == null) {
          Class lock = TokenInfo.class;
          synchronized(lock) {
            parser = TokenInfo.PARSER;
            if(parser == null) {
              MessageParser created = new DefaultInstanceBasedParser(TokenInfo.DEFAULT_INSTANCE);
              TokenInfo.PARSER = created;
              return created;
            }

            return parser;
          }
        }

        return parser;
      }
      default:{
        // Throwing null raises NullPointerException for any unmapped position.
        throw null;
      }
    }
  }

  public final KeyTemplateProto getPayload() {
    KeyTemplateProto payload = this.zzg;
    // An unset payload reads as the default instance, never null.
    return payload == null ? KeyTemplateProto.getDefaultInstance() : payload;
  }

  public final String getValue() {
    return this.zzf;
  }
}
