package unnamed;

/** Stand-in for the measurement callback run when an upload batch completes. */
public interface UploadTask {
    void run();
}
