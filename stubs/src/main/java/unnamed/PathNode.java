package unnamed;

import java.util.Arrays;

/** Stand-in for Compose's PathNode: one path command (its SVG letter; lower case is relative) and its arguments. */
public class PathNode {
    public final char command;
    public final float[] args;

    public PathNode(char command, float... args) {
        this.command = command;
        this.args = args;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PathNode && ((PathNode) other).command == command && Arrays.equals(((PathNode) other).args, args);
    }

    @Override
    public int hashCode() {
        return command * 31 + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        String all = Arrays.toString(args);
        return command + all.substring(1, all.length() - 1);
    }
}
