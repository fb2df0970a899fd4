package unnamed;

import java.security.GeneralSecurityException;

/** Stand-in for Tink's PrimitiveWrapper.PrimitiveFactory: the primitive of one keyset entry. */
public interface PrimitiveFactory {
    Object create(KeysetHandleEntry entry) throws GeneralSecurityException;
}
