package unnamed;

/** Stand-in for SettingsMessage.Builder (generated). */
public final class SettingsMessageBuilder extends mg4 {
    public SettingsMessageBuilder(SettingsMessage defaultInstance) {
        super(defaultInstance);
    }
}
