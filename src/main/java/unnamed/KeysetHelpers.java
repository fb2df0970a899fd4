package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class KeysetHelpers {

  public static final jd1 copyKeyData(dd1 key) {
    return new jd1(key.a, key.b, key.c, key.d);
  }

  /**
   * Sums the hash codes of all elements; null elements count as 0.
   */
  public static int hashKeyset(qk4 keyset) {
    Iterator iterator = keyset.iterator();
    int hashCode = 0;
    while (iterator.hasNext()) {
      Object object = iterator.next();
      hashCode += (object != null ? object.hashCode() : 0);
    }
    return hashCode;
  }

  /**
   * Groups the primitives of all enabled keys by their output prefix.
   */
  public static a05
      createPrimitiveSet(
          ag3 keysetHandle, i45 keyManager) throws GeneralSecurityException {
    if (!t45.a(keysetHandle)) {
      za2.h("keyset doesn't contain a valid primary key");
      return null;
    }

    HashMap primitives = new HashMap<>();

    for (int i = 0; i < ((List) keysetHandle.b).size(); i++) {
      mk4 entry = keysetHandle.A(i);

      if (entry.c == rj4.c) {
        nj4 primitive = (nj4) keyManager.h(entry);
        fc4 rawKey = entry.a;
        t74 prefix = null;
        if (rawKey instanceof ey4) {
          ey4 castedKey = (ey4) rawKey;
          prefix = ((iy4) castedKey.e()).e();
        } else if (rawKey instanceof j25) {
          j25 castedKey = (j25) rawKey;
          prefix = castedKey.f();
        } else {
          throw new GeneralSecurityException("Cannot get output prefix for key of class "
              + rawKey.getClass().getName() + " with parameters " + rawKey.b());
        }

        c05 entryWrapper = new c05(primitive, entry.d);

        byte[] identifier = prefix.a;

        if (identifier.length != 0 &&
            identifier.length != 5) {
          za2.h("PrefixMap only supports 0 and 5 byte prefixes");
          return null;
        }

        List existing;
        if (!primitives.containsKey(prefix)) {
          existing = new ArrayList<>();
          primitives.put(prefix, existing);
        } else {
          existing = (List) primitives.get(prefix);
        }
        existing.add(entryWrapper);
      }
    }

    keysetHandle.zza();
    return new a05(new w35(primitives));
  }

  /** True when the byte is not a UTF-8 continuation byte (0x80..0xBF). */
  public static boolean isNotContinuationByte(byte b) {
    return b > -65;
  }
}
