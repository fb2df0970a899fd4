package unnamed;

/** Stand-in for Compose's DelegatableNode (a node of the modifier chain). */
public interface DelegatableNode {
}
