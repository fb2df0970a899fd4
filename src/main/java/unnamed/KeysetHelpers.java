/*
 * Holds keyset and byte helpers, the main one turning a keyset handle into a hybrid decrypt
 * primitive. createPrimitiveSet first requires an enabled primary key. It then builds a
 * HybridDecrypt for each enabled entry through the given factory, tags it with the entry id, and
 * files it under the key's output prefix in a PrefixMap inside the returned wrapper.
 */
package unnamed;

import com.google.crypto.tink.HybridDecrypt;
import com.google.crypto.tink.KeyStatus;
import com.google.crypto.tink.util.Bytes;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class KeysetHelpers {

  /**
   * Copies the four edges of a mutable rectangle into a new Rect in left, top, right, bottom
   * order.
   */
  public static final Rect copyKeyData(MutableRect key) {
    return new Rect(key.left, key.top, key.right, key.bottom);
  }

  /**
   * Sums the hash codes of all elements; null elements count as 0.
   */
  public static int hashKeyset(ImmutableSet keyset) {
    Iterator iterator = keyset.iterator();
    int hashCode = 0;
    while (iterator.hasNext()) {
      Object object = iterator.next();
      // Addition wraps on int overflow, and the sum does not depend on iteration order.
      hashCode += (object != null ? object.hashCode() : 0);
    }
    return hashCode;
  }

  /**
   * Groups the primitives of all enabled keys by their output prefix.
   */
  public static WrappedHybridDecrypt
      createPrimitiveSet(
          KeysetHandle keysetHandle, PrimitiveFactory keyManager) throws GeneralSecurityException {
    if (!TinkUtil.hasEnabledPrimaryKey(keysetHandle)) {
      TinkUtil.throwGeneralSecurityException("keyset doesn't contain a valid primary key");
      return null;
    }

    HashMap primitives = new HashMap<>();

    for (int i = 0; i < ((List) keysetHandle.entries).size(); i++) {
      KeysetHandleEntry entry = keysetHandle.getAt(i);

      // Entries with any status other than ENABLED are skipped and get no primitive.
      if (entry.status == KeyStatus.ENABLED) {
        HybridDecrypt primitive = (HybridDecrypt) keyManager.create(entry);
        TinkKey rawKey = entry.key;
        Bytes prefix = null;
        // Hybrid private keys take the prefix of their public key, and legacy proto keys report
        // their own; any other key type fails the whole call.
        if (rawKey instanceof HybridPrivateKey) {
          HybridPrivateKey castedKey = (HybridPrivateKey) rawKey;
          prefix = ((HybridPublicKey) castedKey.getPublicKey()).getOutputPrefix();
        } else if (rawKey instanceof LegacyProtoKey) {
          LegacyProtoKey castedKey = (LegacyProtoKey) rawKey;
          prefix = castedKey.getOutputPrefix();
        } else {
          throw new GeneralSecurityException("Cannot get output prefix for key of class "
              + rawKey.getClass().getName() + " with parameters " + rawKey.getParameters());
        }

        HybridDecryptWithId entryWrapper = new HybridDecryptWithId(primitive, entry.id);

        byte[] identifier = prefix.toByteArray();

        // Only 0-byte or 5-byte prefixes pass; a 3-byte prefix, for example, fails the call.
        if (identifier.length != 0 &&
            identifier.length != 5) {
          TinkUtil.throwGeneralSecurityException("PrefixMap only supports 0 and 5 byte prefixes");
          return null;
        }

        List existing;
        // Entries sharing a prefix are appended to one list in keyset order, so duplicates are
        // kept, not replaced.
        if (!primitives.containsKey(prefix)) {
          existing = new ArrayList<>();
          primitives.put(prefix, existing);
        } else {
          existing = (List) primitives.get(prefix);
        }
        existing.add(entryWrapper);
      }
    }

    keysetHandle.getPrimary();
    return new WrappedHybridDecrypt(new PrefixMap(primitives));
  }

  /** True when the byte is not a UTF-8 continuation byte (0x80..0xBF). */
  public static boolean isNotContinuationByte(byte b) {
    // Bytes are signed, so 0x80..0xBF are -128..-65: 0xBF gives -65 and false, 0xC0 gives -64 and
    // true, and ASCII 'A' (65) gives true.
    return b > -65;
  }
}
