/*
 * Binder stub for the measurement upload-batches callback. It handles only transaction code 2,
 * which runs the stored upload task, and reports every other code as unhandled.
 */
package unnamed;

import android.os.Parcel;

public final class UploadBatchesCallbackStub extends RemoteStubBase implements BatchCallback {
    public final UploadTask callback;

    public UploadBatchesCallbackStub(MeasurementServiceHost host, UploadTask callback) {
        // The interface descriptor string identifies this binder to the base class.
        super("com.google.android.gms.measurement.api.internal.IDynamiteUploadBatchesCallback");
        this.callback = callback;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Codes other than 2 return false, which leaves the transaction unhandled.
        if (code == 2) {
            onComplete();
            return true;
        }
        return false;
    }

    @Override
    public final void onComplete() {
        this.callback.run();
    }
}
