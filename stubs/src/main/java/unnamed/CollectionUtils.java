package unnamed;

import java.util.Collections;
import java.util.List;

/** Stand-in for kotlin's createListBuilder / build (buildList) and throwIndexOverflow. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static ListBuilder createListBuilder() {
        return new ListBuilder();
    }

    /** The built list is read-only. */
    public static List build(ListBuilder builder) {
        return Collections.unmodifiableList(builder);
    }

    public static void throwIndexOverflow() {
        CoreUtils.throwIndexOverflow();
    }
}
