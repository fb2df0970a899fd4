/*
 * Lite message with three enum settings (kind, level and strategy). Each setting is stored as its
 * wire number and marked in its own bit of presenceBits. Getters turn stored numbers back into
 * 1-based enum numbers, and unrecognised values come back as 1. A single DEFAULT_INSTANCE is
 * created in the static initializer and registered with LiteMessage. dynamicMethod uses it to
 * supply new instances, builders, schema info and the shared parser.
 */
package unnamed;

public final class SettingsMessage extends LiteMessage {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser defaultParser;
    private int presenceBits;
    private int kind_;
    private int level_;
    private int strategy_;

    /**
     * The builder comes from the shared default instance's createBuilder.
     */
    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Generated-message operations selected by the method number.
    @Override
    public final Object dynamicMethod(int i) {
        // Subtracting one maps operation numbers 1 to 7 onto cases 0 to 6. Operation 2 and any
        // unknown number reach throw null, which throws a NullPointerException.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                throw null;
            case 2:
                // The verifiers appear in kind, strategy, level order within the array handed to
                // the schema info.
                Object[] os = {"", "", SettingsVerifiers.kindVerifier, "", SettingsVerifiers.strategyVerifier, "", SettingsVerifiers.levelVerifier};
                SettingsMessage settingsMessage = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(settingsMessage, "", os);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field means at most one parser is ever
                // published. Later calls skip the lock.
                MessageParser parser = defaultParser;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = defaultParser;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            defaultParser = parser;
                        }
                    }
                }
                return parser;
        }
    }

    // Stored values map to 1-based enum numbers; unknown values fall back to 1.
    public final int getKind() {
        int i;
        int i2 = this.kind_;
        if (i2 == 0) {
            i = 1;
        } else if (i2 == 1) {
            i = 2;
        } else if (i2 == 2) {
            i = 3;
        } else if (i2 == 3) {
            i = 4;
        } else {
            // For example, kind_ 4 gives 5, while kind_ 9 gives 0, which the next line turns into
            // 1.
            i = i2 != 4 ? 0 : 5;
        }
        return i == 0 ? 1 : i;
    }

    /**
     * Uses the same mapping as getKind, but over six values. For example, level_ 5 gives 6 and
     * level_ 8 falls back to 1.
     */
    public final int getLevel() {
        int i;
        int i2 = this.level_;
        if (i2 == 0) {
            i = 1;
        } else if (i2 == 1) {
            i = 2;
        } else if (i2 == 2) {
            i = 3;
        } else if (i2 == 3) {
            i = 4;
        } else if (i2 == 4) {
            i = 5;
        } else {
            i = i2 != 5 ? 0 : 6;
        }
        return i == 0 ? 1 : i;
    }

    public final int getStrategy() {
        // A result of 0 from StrategyCodes means the number was not recognised, so 1 is returned.
        int h = StrategyCodes.forNumber(this.strategy_);
        return h == 0 ? 1 : h;
    }

    public final void setKind(int i) {
        // Stores i minus one, so setKind(3) stores 2 and getKind maps it back to 3. Bit 1 marks
        // kind as present.
        this.kind_ = i - 1;
        this.presenceBits |= 1;
    }

    public final void setLevel(int i) {
        // Bit 4 marks level as present.
        this.level_ = i - 1;
        this.presenceBits |= 4;
    }

    public final void setStrategy(int i) {
        // Bit 2 marks strategy as present.
        this.strategy_ = StrategyCodes.toNumber(i);
        this.presenceBits |= 2;
    }

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        LiteMessage.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
