package unnamed;

/** Stand-in: kotlin's Function2 under another name (a SubcomposeLayout measure policy lambda). */
public interface Invokable2 extends cz0 {
}
