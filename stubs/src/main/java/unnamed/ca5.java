package unnamed;

/** Stand-in for Tink's HashType proto enum. */
public enum ca5 {
    SHA256(3);

    public final int number;

    ca5(int number) {
        this.number = number;
    }
}
