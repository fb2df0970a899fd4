package unnamed;

/** Stand-in: the evaluation input under the name ValueOperator uses (same as EvalContext). */
public interface ValueInput extends EvalContext {
}
