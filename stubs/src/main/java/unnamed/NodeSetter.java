package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for a Compose node updater lambda (node, value) -> Unit. */
public interface NodeSetter extends Function2<Object, Object, Object> {
}
