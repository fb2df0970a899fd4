package unnamed;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose's ScrollObservationScope: one scrollable semantics node, the scopes still
 * observed (allScopes), its current scroll value and the value last reported.
 */
public final class ScrollObservationScope {
    public final int semanticsNodeId;
    public final Collection<ScrollObservationScope> allScopes;
    /**
     * Tracks one axis only; Compose's scope keeps horizontal and vertical ranges apart.
     */
    public final Function0<Float> scrollValue;
    public Float oldValue;

    public ScrollObservationScope(int semanticsNodeId, Collection<ScrollObservationScope> allScopes, Function0<Float> scrollValue) {
        this.semanticsNodeId = semanticsNodeId;
        this.allScopes = allScopes;
        this.scrollValue = scrollValue;
    }
}
