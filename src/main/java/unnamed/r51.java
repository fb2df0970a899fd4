package unnamed;

/** The app's button style set under its minified name (see ButtonStyle). */
public interface r51 {
    ButtonStyle Flat = ButtonStyle.Flat;
}
