/*
 * Publishes the standard spec and tolerance presets as shared defaults.
 */
package unnamed;

public abstract class DefaultValues {
    public static final SpecPresets defaultSpec = SpecPresets.standard;
    public static final TolerancePresets defaultTolerance = TolerancePresets.standard;
}
