package unnamed;

import java.security.GeneralSecurityException;

/** Stand-in for Tink's PrimitiveWrapper.PrimitiveFactory: the primitive of one keyset entry. */
public interface i45 {
    Object h(mk4 entry) throws GeneralSecurityException;
}
