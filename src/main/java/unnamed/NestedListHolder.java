/*
 * A list that also exposes a separate list of child elements.
 */
package unnamed;

import java.util.List;

public interface NestedListHolder extends List {
    List getChildren();
}
