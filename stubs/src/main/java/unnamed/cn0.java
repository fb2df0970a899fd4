package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in: a merged lambda class and static holder from the minified build (R8 put unrelated
 * functions under one name). Only the members callers use.
 */
public class cn0 implements Function2<Object, Object, Object> {
    public final byte kind;

    /** Kind 1: the alignment lambda spacedBy gives SpacedArrangement, aligning to the start. */
    public cn0(byte kind) {
        this.kind = kind;
    }

    /** (size, layoutDirection) -> the offset of the group: 0, or the whole size right to left. */
    @Override
    public Object invoke(Object size, Object layoutDirection) {
        return layoutDirection == LayoutDir.Rtl ? size : Integer.valueOf(0);
    }
}
