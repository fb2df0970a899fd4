package unnamed;

/** Stand-in for the shaded protobuf's Parser (the same thing as ub4). */
public interface fh4 extends ub4 {
}
