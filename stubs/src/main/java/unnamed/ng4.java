package unnamed;

/** Stand-in for the shaded protobuf's DefaultInstanceBasedParser (the same thing as da4). */
public final class ng4 extends da4 implements fh4 {
    public ng4(og4 defaultInstance) {
        super(defaultInstance);
    }
}
