package unnamed;

import java.util.List;

/** Stand-in for protobuf-lite's Internal.ProtobufList (the list behind a repeated field). */
public interface ValueList<E> extends List<E> {
}
