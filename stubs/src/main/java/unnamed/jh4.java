package unnamed;

/** Stand-in for the shaded protobuf's RawMessageInfo (the same thing as MessageSchemaInfo). */
public final class jh4 extends MessageSchemaInfo {
    public jh4(og4 defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
