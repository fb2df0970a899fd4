package unnamed;

/** Stand-in name for androidx.lifecycle's ViewModel (the same thing as CloseableRegistry); b() is clear. */
public abstract class mv3 extends CloseableRegistry {
    public final void b() {
        close();
    }
}
