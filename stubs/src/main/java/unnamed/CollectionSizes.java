package unnamed;

import java.util.Collection;

/** Stand-in for kotlin's CollectionsKt.collectionSizeOrDefault. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
