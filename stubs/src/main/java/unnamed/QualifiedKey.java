package unnamed;

import com.google.firebase.components.Qualified;
import java.lang.annotation.Annotation;

/** Stand-in name for Firebase's Qualified (a final class, so this holds one): a type with its qualifier annotation. */
public final class QualifiedKey {
    public final Qualified qualified;

    public QualifiedKey(Class<? extends Annotation> qualifier, Class type) {
        this.qualified = Qualified.qualified(qualifier, type);
    }
}
