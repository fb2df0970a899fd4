package unnamed;

/** Stand-in: ConstraintController under another name; every controller object is one. */
public interface Controller extends ConstraintController {
}
