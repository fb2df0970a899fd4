package unnamed;

/**
 * Stand-in for Compose's ScopeUpdateScope: holds a restart lambda. The stand-in recomposes from
 * the root, so the lambda is kept but not needed to restart a group.
 */
public final class ScopeUpdate {
    public Object updateBlock;
    public Object block;
}
