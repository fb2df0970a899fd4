package unnamed;

import java.util.concurrent.Callable;

/** Stand-in for the library's Callable type that StringCallTask runs. */
public interface nx4 extends Callable {
}
