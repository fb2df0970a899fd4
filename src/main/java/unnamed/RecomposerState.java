/*
 * Seven states in declaration order, with ordinals from Invalid at 0 to Applied at 6.
 */
package unnamed;

public enum RecomposerState {
    Invalid,
    Cancelled,
    InitialPending,
    RecomposePending,
    Recomposing,
    ApplyPending,
    Applied
}
