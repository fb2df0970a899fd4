/*
 * Builds Tink key templates for ECIES-AEAD-HKDF private keys. Each template fixes the KEM to the
 * NIST P-256 curve with SHA-256 HKDF and takes the point format, DEM template, output prefix
 * variant and salt from the caller. The nested parameter messages are serialized into the template
 * value. The static block runs buildKeyTemplate at class load and keeps the uncompressed-point,
 * AES128-GCM template in uncompressedTemplate.
 */
package unnamed;

/** Static key templates for ECIES with HKDF. */
public abstract class EciesKeyTemplates {

  /**
   * Set once by the static initializer to the template with uncompressed points, an AES128-GCM
   * DEM, variant 2 and an empty salt.
   */
  public static final KeyTemplateProto uncompressedTemplate;

  static {
    byte[] emptySalt = new byte[0];
    KeyTemplateProto demTemplate = AeadKeyTemplateProtos.AES128_GCM;
    EcPointFormatProto uncompressed = EcPointFormatProto.UNCOMPRESSED;
    uncompressedTemplate = buildKeyTemplate(uncompressed, demTemplate, 2, emptySalt);
    buildKeyTemplate(EcPointFormatProto.COMPRESSED, demTemplate, 4, emptySalt);
    buildKeyTemplate(uncompressed, AeadKeyTemplateProtos.AES128_CTR_HMAC_SHA256, 2, emptySalt);
  }

  public static KeyTemplateProto buildKeyTemplate(
      EcPointFormatProto pointFormat,
      KeyTemplateProto demTemplate,
      int variant,
      byte[] salt) {
    MessageBuilder keyFormatBuilder = EciesAeadHkdfKeyFormat.newBuilder();
    MessageBuilder kemParamsBuilder = EciesHkdfKemParams.newBuilder();
    // Each setter call follows copyOnWrite, as in the protobuf lite builder pattern, so the
    // builder's instance is ready to be mutated before it is written.
    kemParamsBuilder.copyOnWrite();
    EciesHkdfKemParams.setCurveType((EciesHkdfKemParams) kemParamsBuilder.instance, EllipticCurveTypeProto.NIST_P256);
    kemParamsBuilder.copyOnWrite();
    EciesHkdfKemParams.setHkdfHashType((EciesHkdfKemParams) kemParamsBuilder.instance, HashTypeProto.SHA256);
    // salt.length is read here, so a null salt fails with a NullPointerException, and an empty
    // array yields an empty byte block.
    LiteralByteBlock saltBytes = ByteBlock.copyFrom(salt, 0, salt.length);
    kemParamsBuilder.copyOnWrite();
    EciesHkdfKemParams.setHkdfSalt((EciesHkdfKemParams) kemParamsBuilder.instance, saltBytes);
    EciesHkdfKemParams kemParams = (EciesHkdfKemParams) kemParamsBuilder.build();
    MessageBuilder demParamsBuilder = EciesAeadDemParams.newBuilder();
    demParamsBuilder.copyOnWrite();
    EciesAeadDemParams.setAeadDem((EciesAeadDemParams) demParamsBuilder.instance, demTemplate);
    EciesAeadDemParams demParams = (EciesAeadDemParams) demParamsBuilder.build();
    // The messages are built inside-out: KEM and DEM parameters first, then the combined
    // parameters, then the key format that wraps them.
    MessageBuilder paramsBuilder = EciesAeadHkdfParams.newBuilder();
    paramsBuilder.copyOnWrite();
    EciesAeadHkdfParams.setKemParams((EciesAeadHkdfParams) paramsBuilder.instance, kemParams);
    paramsBuilder.copyOnWrite();
    EciesAeadHkdfParams.setDemParams((EciesAeadHkdfParams) paramsBuilder.instance, demParams);
    paramsBuilder.copyOnWrite();
    EciesAeadHkdfParams.setEcPointFormat((EciesAeadHkdfParams) paramsBuilder.instance, pointFormat);
    EciesAeadHkdfParams params = (EciesAeadHkdfParams) paramsBuilder.build();
    keyFormatBuilder.copyOnWrite();
    EciesAeadHkdfKeyFormat.setParams((EciesAeadHkdfKeyFormat) keyFormatBuilder.instance, params);
    AbstractMessageLite keyFormat = (EciesAeadHkdfKeyFormat) keyFormatBuilder.build();
    KeyTemplateProtoBuilder templateBuilder = KeyTemplateProto.newBuilder();
    KeyTypeManager unusedValue = EciesKeyManagers.PRIVATE_KEY_MANAGER;
    templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey");
    templateBuilder.setOutputPrefixType(variant);
    templateBuilder.setValue(keyFormat.toByteString());
    return (KeyTemplateProto) templateBuilder.build();
  }
}
