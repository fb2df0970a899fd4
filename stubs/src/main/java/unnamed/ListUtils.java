package unnamed;

import java.util.List;

/** Stand-in for kotlin's List.getOrNull(index) (arguments swapped). */
public final class ListUtils {
    private ListUtils() {
    }

    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
