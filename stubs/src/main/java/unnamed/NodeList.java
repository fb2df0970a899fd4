package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/** Stand-in for a read-only view of a builder's live node list (later appends show through). */
public final class NodeList extends AbstractList<Object> {
    private final ArrayList nodes;

    public NodeList(ArrayList nodes) {
        this.nodes = nodes;
    }

    @Override
    public Object get(int index) {
        return nodes.get(index);
    }

    @Override
    public int size() {
        return nodes.size();
    }
}
