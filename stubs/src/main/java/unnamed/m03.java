package unnamed;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose's ScrollObservationScope: one scrollable semantics node, the scopes still
 * observed (b), its current scroll value and the value last reported.
 */
public final class m03 {
    public final int semanticsNodeId;
    public final Collection<m03> b;
    public final Function0<Float> scrollValue;
    public Float oldValue;

    public m03(int semanticsNodeId, Collection<m03> allScopes, Function0<Float> scrollValue) {
        this.semanticsNodeId = semanticsNodeId;
        this.b = allScopes;
        this.scrollValue = scrollValue;
    }
}
