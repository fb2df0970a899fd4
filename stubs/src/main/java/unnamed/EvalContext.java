package unnamed;

/** Stand-in for the input an expression is evaluated against (Firestore's MutableDocument; MutableDocument is one). */
public interface EvalContext {
}
