package unnamed;

/** Stand-in for WorkManager's ConstraintController. */
public interface ConstraintController {
}
