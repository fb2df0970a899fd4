/*
 * Exposes three ButtonTone constants under the names that banners and the verify screen use.
 */
package unnamed;

/** The app's tone set as banners and the verify screen name it (see ButtonTone). */
public interface Variant {
    ButtonTone Foreground = ButtonTone.Foreground;
    ButtonTone Success = ButtonTone.Success;
    ButtonTone Danger = ButtonTone.Danger;
}
