package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for one of Firebase's executor qualifier annotations (@Background, @Blocking, @Lightweight or @UiThread). */
@Retention(RetentionPolicy.RUNTIME)
public @interface ExecutorQualifier {
}
