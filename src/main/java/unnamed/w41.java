package unnamed;

/** The app's tone set under its minified name (see ButtonTone). */
public interface w41 {
    ButtonTone Default = ButtonTone.Default;
}
