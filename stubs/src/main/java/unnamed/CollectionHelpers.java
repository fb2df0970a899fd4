package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for kotlin's CollectionsKt.reversed. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static List reversed(List list) {
        List copy = new ArrayList(list);
        Collections.reverse(copy);
        return copy;
    }
}
