package unnamed;

/** Stand-in for the outlined pair "set the composite key hash, then reconcile" of Compose's Layout. */
public class NodeHelpers {
    NodeHelpers() {
    }

    public static void setCompositeKeyHash(int hash, Composer composer, NodeSetter setter, Composer composer2) {
        NodeUpdater.set(setter, composer, hash);
        NodeUpdater.markUpdated(composer2);
    }
}
