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
    mg4 keyFormatBuilder = y85.t();
    mg4 kemParamsBuilder = o95.t();
    kemParamsBuilder.d();
    o95.v((o95) kemParamsBuilder.b, t95.NIST_P256);
    kemParamsBuilder.d();
    o95.w((o95) kemParamsBuilder.b, ca5.SHA256);
    LiteralByteBlock saltBytes = ByteBlock.copyFrom(salt, 0, salt.length);
    kemParamsBuilder.d();
    o95.u((o95) kemParamsBuilder.b, saltBytes);
    o95 kemParams = (o95) kemParamsBuilder.c();
    mg4 demParamsBuilder = u85.t();
    demParamsBuilder.d();
    u85.u((u85) demParamsBuilder.b, demTemplate);
    u85 demParams = (u85) demParamsBuilder.c();
    mg4 paramsBuilder = d95.y();
    paramsBuilder.d();
    d95.w((d95) paramsBuilder.b, kemParams);
    paramsBuilder.d();
    d95.u((d95) paramsBuilder.b, demParams);
    paramsBuilder.d();
    d95.v((d95) paramsBuilder.b, pointFormat);
    d95 params = (d95) paramsBuilder.c();
    keyFormatBuilder.d();
    y85.v((y85) keyFormatBuilder.b, params);
    AbstractMessageLite keyFormat = (y85) keyFormatBuilder.c();
    pb5 templateBuilder = rb5.t();
    c45 unusedValue = qw4.a;
    templateBuilder.f("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey");
    templateBuilder.h(variant);
    templateBuilder.g(keyFormat.toByteString());
    return (rb5) templateBuilder.c();
  }
}
