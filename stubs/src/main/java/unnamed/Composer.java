package unnamed;

/** Stand-in: the composer under another name, with the member names ComposableLayers uses. */
public class Composer extends ComposeContext {
    public long mask;
    public boolean revertList;

    @Override
    protected void sync() {
        mask = compoundKeyHash;
        revertList = inserting;
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public void initializeComposition() {
        startReusableNode();
    }

    public void revertStatesToPoint() {
        createNode();
    }

    public void calculateChecksum() {
        useNode();
    }
}
