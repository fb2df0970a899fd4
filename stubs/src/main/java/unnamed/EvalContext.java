package unnamed;

/** Stand-in for the input an expression is evaluated against (Firestore's MutableDocument; q12 is one). */
public interface EvalContext {
}
