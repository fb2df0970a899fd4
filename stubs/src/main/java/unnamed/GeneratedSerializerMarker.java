package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the marker the serialization plugin puts on generated $serializer classes (no behaviour). */
@Retention(RetentionPolicy.CLASS)
public @interface GeneratedSerializerMarker {
}
