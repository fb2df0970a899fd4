package unnamed;

/** Stand-in for kotlin's NoWhenBranchMatchedException (R8 merged; the byte is the class id). */
public class EvaluationException extends kotlin.NoWhenBranchMatchedException {
    public final byte kind;

    public EvaluationException(byte kind) {
        this.kind = kind;
    }
}
