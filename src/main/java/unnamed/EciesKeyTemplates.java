package unnamed;

/** Static key templates for ECIES with HKDF. */
public abstract class EciesKeyTemplates {

  public static final rb5 uncompressedTemplate;

  static {
    byte[] emptySalt = new byte[0];
    rb5 demTemplate = sm4.a;
    v85 uncompressed = v85.UNCOMPRESSED;
    uncompressedTemplate = buildKeyTemplate(uncompressed, demTemplate, 2, emptySalt);
    buildKeyTemplate(v85.COMPRESSED, demTemplate, 4, emptySalt);
    buildKeyTemplate(uncompressed, sm4.c, 2, emptySalt);
  }

  public static rb5 buildKeyTemplate(
      v85 pointFormat,
      rb5 demTemplate,
      int variant,
      byte[] salt) {
    MessageBuilder keyFormatBuilder = y85.t();
    MessageBuilder kemParamsBuilder = o95.t();
    kemParamsBuilder.copyOnWrite();
    o95.v((o95) kemParamsBuilder.instance, t95.NIST_P256);
    kemParamsBuilder.copyOnWrite();
    o95.w((o95) kemParamsBuilder.instance, ca5.SHA256);
    LiteralByteBlock saltBytes = ByteBlock.copyFrom(salt, 0, salt.length);
    kemParamsBuilder.copyOnWrite();
    o95.u((o95) kemParamsBuilder.instance, saltBytes);
    o95 kemParams = (o95) kemParamsBuilder.build();
    MessageBuilder demParamsBuilder = u85.t();
    demParamsBuilder.copyOnWrite();
    u85.u((u85) demParamsBuilder.instance, demTemplate);
    u85 demParams = (u85) demParamsBuilder.build();
    MessageBuilder paramsBuilder = d95.y();
    paramsBuilder.copyOnWrite();
    d95.w((d95) paramsBuilder.instance, kemParams);
    paramsBuilder.copyOnWrite();
    d95.u((d95) paramsBuilder.instance, demParams);
    paramsBuilder.copyOnWrite();
    d95.v((d95) paramsBuilder.instance, pointFormat);
    d95 params = (d95) paramsBuilder.build();
    keyFormatBuilder.copyOnWrite();
    y85.v((y85) keyFormatBuilder.instance, params);
    AbstractMessageLite keyFormat = (y85) keyFormatBuilder.build();
    pb5 templateBuilder = rb5.t();
    c45 unusedValue = qw4.a;
    templateBuilder.f("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey");
    templateBuilder.h(variant);
    templateBuilder.g(keyFormat.toByteString());
    return (rb5) templateBuilder.build();
  }
}
