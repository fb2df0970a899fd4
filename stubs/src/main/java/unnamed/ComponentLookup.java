package unnamed;

import com.google.firebase.components.ComponentContainer;

/** Stand-in name for Firebase's ComponentContainer (the real interface), looked up by a QualifiedKey. */
public interface ComponentLookup extends ComponentContainer {
    default Object get(QualifiedKey key) {
        return get(key.qualified);
    }
}
