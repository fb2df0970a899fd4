package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for the start-alignment lambda that Arrangement.spacedBy gives SpacedArrangement. */
public class StartAlignmentLambda implements Function2<Object, Object, Object> {
    public final byte kind;

    public StartAlignmentLambda(byte kind) {
        this.kind = kind;
    }

    /** (size, layoutDirection) -> the offset of the group: 0, or the whole size right to left. */
    @Override
    public Object invoke(Object size, Object layoutDirection) {
        return layoutDirection == LayoutDir.Rtl ? size : Integer.valueOf(0);
    }
}
