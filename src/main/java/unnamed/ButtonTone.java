/*
 * One tone set, shared through the Variant and StatusTone interfaces by buttons and badges alike.
 */
package unnamed;

/**
 * The app's one tone set for buttons, badges, chips and banners. Variant and StatusTone are
 * the same tones under the names other files use.
 */
public enum ButtonTone implements Variant, StatusTone {
    /**
     * ComposeHelpers.NotificationItem maps a sent payment to Success, a failed one to Danger, and
     * every other status to Warning.
     */
    Default, Foreground, Success, Warning, Danger
}
