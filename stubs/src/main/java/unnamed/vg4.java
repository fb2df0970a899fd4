package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/** Stand-in for the shaded protobuf's InvalidProtocolBufferException (the real protobuf-javalite one is its base). */
public class vg4 extends InvalidProtocolBufferException {
    public vg4(String description) {
        super(description);
    }
}
