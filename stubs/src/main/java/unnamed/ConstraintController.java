package unnamed;

/** Stand-in for WorkManager's ConstraintController: whether its constraint currently holds work back. */
public interface ConstraintController {
    boolean isConstrained();
}
