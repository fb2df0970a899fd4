package unnamed;

/** Stand-in for protobuf-lite's RawMessageInfo (the same thing as MessageSchemaInfo). */
public final class zb4 extends MessageSchemaInfo {
    public zb4(ga4 defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
