package unnamed;

import com.google.protobuf.Internal;

/**
 * Stand-in for the Internal.EnumVerifier instances of SettingsMessage's enum fields: kind has the
 * numbers 0..4, level 0..5 (as its getters map them), strategy what StrategyCodes knows.
 */
public final class SettingsVerifiers {
    public static final Internal.EnumVerifier kindVerifier = number -> number >= 0 && number <= 4;
    public static final Internal.EnumVerifier strategyVerifier = number -> StrategyCodes.forNumber(number) != 0;
    public static final Internal.EnumVerifier levelVerifier = number -> number >= 0 && number <= 5;

    private SettingsVerifiers() {
    }
}
