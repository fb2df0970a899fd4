package unnamed;

import java.util.ArrayList;

/** Stand-in for kotlin's builders.ListBuilder (buildList's list): a plain ArrayList. */
public final class ListBuilder extends ArrayList<Object> {
}
