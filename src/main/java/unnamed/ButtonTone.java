package unnamed;

/**
 * The app's one tone set for buttons, badges, chips and banners. w41, Variant and StatusTone are
 * the same tones under the names other files use.
 */
public enum ButtonTone implements w41, Variant, StatusTone {
    Default, Foreground, Success, Warning, Danger
}
