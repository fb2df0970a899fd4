/*
 * An interface screens implement to start a runtime permission request.
 */
package unnamed;

/** Asks the system for a runtime permission on behalf of the current screen. */
public interface LauncherHandle {
    void launch(String permission);
}
