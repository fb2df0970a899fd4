package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/** Stand-in for protobuf-lite's Parser, reduced to parsing a ByteString. */
public interface MessageParser {
    Object parseFrom(ByteBlock data) throws InvalidProtocolBufferException;
}
