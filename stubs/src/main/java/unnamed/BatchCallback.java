package unnamed;

import android.os.IInterface;

/** Stand-in for play-services-measurement's IDynamiteUploadBatchesCallback. */
public interface BatchCallback extends IInterface {
    void onComplete();
}
