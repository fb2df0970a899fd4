/*
 * Holds a kind byte and implements many small interfaces at once, so shared instances (the KIND_n
 * constants and others built elsewhere) each serve one role, and toString reports a label only for
 * kinds 15, 18 and 24. Static helpers build constant values from booleans, doubles, longs, lists
 * and timestamps, and open or empty a browser sign-in SharedPreferences file. Instance methods
 * cover centered arrangement, a cache-size check that shares the CacheDirectory fields under its
 * lock, packed-float scale math, executor creation and shutdown, status-code parsing, and a
 * composable that draws a Drawable at a standard size.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MultiHelper implements ValueSource2, Serializer, Callback, Visitor, Reader, Writer, Decoder2, Encoder2, Resolver, Converter, Scheduler, Transformer, Listener, Provider, Cleaner {

    /**
     * Shared instance slot; volatile makes a write from one thread visible to reads on others.
     */
    public static volatile MultiHelper instance;

    /**
     * Alignment pairs give horizontal then vertical bias, with -1 at the start or top, 0 at center
     * and 1 at the end or bottom.
     */
    public static final AlignmentSpec ALIGN_TOP_START = new AlignmentSpec(-1.0F, -1.0F);
    public static final AlignmentSpec ALIGN_TOP_CENTER = new AlignmentSpec(0.0F, -1.0F);
    public static final AlignmentSpec ALIGN_TOP_END = new AlignmentSpec(1.0F, -1.0F);
    public static final AlignmentSpec ALIGN_CENTER_START = new AlignmentSpec(-1.0F, 0.0F);
    public static final AlignmentSpec ALIGN_CENTER = new AlignmentSpec(0.0F, 0.0F);
    public static final AlignmentSpec ALIGN_CENTER_END = new AlignmentSpec(1.0F, 0.0F);
    public static final AlignmentSpec ALIGN_BOTTOM_START = new AlignmentSpec(-1.0F, 1.0F);
    public static final AlignmentSpec ALIGN_BOTTOM_CENTER = new AlignmentSpec(0.0F, 1.0F);
    public static final AlignmentSpec ALIGN_BOTTOM_END = new AlignmentSpec(1.0F, 1.0F);
    public static final HorizontalBias HORIZONTAL_START = new HorizontalBias(-1.0F);
    public static final HorizontalBias HORIZONTAL_CENTER = new HorizontalBias(0.0F);
    public static final HorizontalBias HORIZONTAL_END = new HorizontalBias(1.0F);
    public static final VerticalBias VERTICAL_TOP = new VerticalBias(-1.0F);
    public static final VerticalBias VERTICAL_CENTER = new VerticalBias(0.0F);
    public static final VerticalBias VERTICAL_BOTTOM = new VerticalBias(1.0F);
    /**
     * Preset instances for kinds 2 to 14; none of these kinds has its own label in toString.
     */
    public static final MultiHelper KIND_2 = new MultiHelper((byte) 2);
    public static final MultiHelper KIND_3 = new MultiHelper((byte) 3);
    public static final MultiHelper KIND_4 = new MultiHelper((byte) 4);
    public static final MultiHelper KIND_5 = new MultiHelper((byte) 5);
    public static final MultiHelper KIND_6 = new MultiHelper((byte) 6);
    public static final MultiHelper KIND_7 = new MultiHelper((byte) 7);
    public static final MultiHelper KIND_8 = new MultiHelper((byte) 8);
    public static final MultiHelper KIND_9 = new MultiHelper((byte) 9);
    public static final MultiHelper KIND_10 = new MultiHelper((byte) 10);
    public static final MultiHelper KIND_11 = new MultiHelper((byte) 11);
    public static final MultiHelper KIND_12 = new MultiHelper((byte) 12);
    public static final MultiHelper KIND_13 = new MultiHelper((byte) 13);
    public static final MultiHelper KIND_14 = new MultiHelper((byte) 14);

    public final byte kind;

    public MultiHelper(byte kind) {
        this.kind = kind;
    }

    /**
     * Returns the shared TRUE or FALSE constant instead of building a new value.
     */
    public static ConstantValue fromBoolean(boolean value) {
        if (value) {
            return ValueExpression.TRUE_VALUE;
        }
        return ValueExpression.FALSE_VALUE;
    }

    public static ConstantValue fromDouble(double value) {
        ValueUtils utils = ValueUtils.INSTANCE;
        // Builds a proto value holding the double and wraps it as a constant; fromLong follows the
        // same steps with an integer field.
        ValueBuilder builder = ProtoValue.newBuilder();
        builder.setDoubleValue(value);
        ProtoValue proto = (ProtoValue) builder.build();
        return new ConstantValue(proto);
    }

    public static ConstantValue fromList(List list) {
        return new ConstantValue(ValueUtils.arrayValueOf(list));
    }

    public static ConstantValue fromLong(long value) {
        ValueUtils utils = ValueUtils.INSTANCE;
        ValueBuilder builder = ProtoValue.newBuilder();
        builder.setIntegerValue(value);
        ProtoValue proto = (ProtoValue) builder.build();
        return new ConstantValue(proto);
    }

    // The names BinaryOperation and ExpressionEvaluator call the factories by.
    public static ConstantValue ofBoolean(boolean value) {
        return fromBoolean(value);
    }

    public static ConstantValue ofDouble(double value) {
        return fromDouble(value);
    }

    public static ConstantValue ofList(List list) {
        return fromList(list);
    }

    public static ConstantValue ofLong(long value) {
        return fromLong(value);
    }

    /**
     * Builds a timestamp constant from the two parts. If timestampOf rejects them with
     * IllegalArgumentException, the INVALID expression is returned instead of a thrown exception.
     */
    public static ValueExpression fromIntLong(int intVal, long longVal) {
        try {
            ProtoTimestamp timestamp = ValueUtils.timestampOf(intVal, longVal);
            ProtoBuilder builder = ProtoValue.newBuilder();
            // copyOnWrite runs before the builder's instance is written directly by the setter.
            builder.copyOnWrite();
            ((ProtoValue) builder.instance).setTimestampValue(timestamp);
            ProtoValue proto = (ProtoValue) builder.build();
            return new ConstantValue(proto);
        } catch (IllegalArgumentException e) {
            return ExpressionConstants.INVALID;
        }
    }

    public static SharedPreferences browserSignInSessionPrefs(Context context, String name) {
        // The file name is a fixed prefix plus the given name, opened in mode 0, which is private
        // to the app.
        return context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore." + name, 0);
    }

    public static void clearPreferences(SharedPreferences sp) {
        // Removes each key that exists now, then commits with apply, which updates memory at once
        // and writes to disk in the background.
        SharedPreferences.Editor editor = sp.edit();
        for (String key : sp.getAll().keySet()) {
            editor.remove(key);
        }
        editor.apply();
    }

    @Override
    public byte[] copyRange(byte[] bytes, int offset, int length) {
        // The third argument is a length counted from offset; a range past the end is padded with
        // zeros by copyOfRange.
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }

    @Override
    public byte[] rejectValue(Object obj) {
        // The cast comes first, so a non-Integer argument fails with ClassCastException before the
        // UnsupportedOperationException.
        Integer value = (Integer) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public float zeroFloat() {
        return 0.0f;
    }

    @Override
    public Object throwUnchecked(ThrowableWrapper throwableWrapper) {
        // Rethrows the wrapper itself, unchecked; the return statement is never reached.
        throw MultiHelper.<RuntimeException>sneakyThrow(throwableWrapper);
    }

    // Re-counts the directory entries only every 30 calls or after 30 seconds.
    @Override
    public boolean isCacheUnderLimit() {
        boolean underLimit;
        synchronized (CacheDirectory.lock) {
            // Post-increment compares the old count, so after a reset the 31st call recounts; a
            // call more than 30000 ms after the last check also recounts.
            if (CacheDirectory.checkCount++ >= 30 || SystemClock.uptimeMillis() > CacheDirectory.lastCheckTime + 30000L) {
                CacheDirectory.checkCount = 0;
                CacheDirectory.lastCheckTime = SystemClock.uptimeMillis();
                String[] names = CacheDirectory.directory.list();
                // A null listing counts as zero entries; the directory is under the limit while it
                // holds fewer than 800 names, and that result is cached until the next recount.
                CacheDirectory.underLimit = (names == null ? new String[0] : names).length < 800;
            }
            underLimit = CacheDirectory.underLimit;
        }
        return underLimit;
    }

    // Sizes are two floats packed into one long; the result packs the same scale twice.
    @Override
    public long maxScaleRatio(long srcSize, long dstSize) {
        // Width is the high 32 bits and height the low; e.g. source 100x50 and target 200x200 give
        // max(2, 4) = 4, packed as (4, 4).
        float scale = Math.max(Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32)),
                Float.intBitsToFloat((int) (dstSize & 0xffffffffL)) / Float.intBitsToFloat((int) (srcSize & 0xffffffffL)));
        long packed = (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
        int unspecified = ScaleFactor.UNSPECIFIED;
        return packed;
    }

    @Override
    public long readAt(FieldInfo fieldInfo, int index) {
        // Reads a long at the given index through the field's reader.
        return ((FieldReader) fieldInfo.reader).readLong(index);
    }

    @Override
    public boolean bothAboveThreshold(SizePair pair) {
        SizeSpec size1 = pair.width;
        SizeSpec size2 = pair.height;
        return (size1 instanceof DimensionSpec ? ((DimensionSpec) size1).value : Integer.MAX_VALUE) > 100
                && (size2 instanceof DimensionSpec ? ((DimensionSpec) size2).value : Integer.MAX_VALUE) > 100;
    }

    /**
     * Draws the Drawable behind a box of the standard size inside a restart group, so the
     * composable can be rerun alone.
     */
    public void DrawIconContent(Drawable drawable, Composer composer, int changed) {
        composer.startRestartGroup(257732500);
        // Bit 4 marks the Drawable as changed and 2 as unchanged; combined with the caller's
        // flags, (dirty & 3) != 2 is passed to shouldExecute.
        int dirty = (composer.changedInstance(drawable) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            UiModifier sized = SizeModifiers.withSize(EmptyModifier.INSTANCE, SizeDefaults.STANDARD);
            boolean drawableChanged = composer.changedInstance(drawable);
            Object drawBlock = composer.rememberedValue();
            // The draw lambda is rebuilt only when the Drawable instance changes, or on first use.
            if (drawableChanged || drawBlock == ComposerConstants.EMPTY) {
                drawBlock = new DrawableLambda(drawable, (byte) 0);
                composer.updateRememberedValue(drawBlock);
            }
            CanvasBox.render(DrawModifiers.drawBehind(sized, (Function1Block) drawBlock), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // When the group can restart, its block reruns this method with the same Drawable and
        // flags.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new UpdateLambda((byte) 19, changed, this, drawable);
        }
    }

    @Override
    public Object createExecutor() {
        // Cached pool: threads are created on demand and reused, each named from the pattern with
        // a number.
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-default-executor-%d"));
    }

    @Override
    public int writeTo(MessageWriter writer, int fieldIndex, Object outputStream, int flags) throws IOException {
        writer.writeToStream((OutputStream) outputStream, fieldIndex);
        return 0;
    }

    @Override
    public void arrangeFixed(int totalSize, DensityScope density, int[] sizes, int[] outPositions) {
        Arrangements.placeCentered(totalSize, sizes, outPositions, false);
    }

    /**
     * The argument must be an ExecutorService, otherwise the cast throws; shutdown lets submitted
     * tasks finish but accepts no new ones.
     */
    @Override
    public void shutdownExecutor(Object executor) {
        ((ExecutorService) ((Executor) executor)).shutdown();
    }

    @Override
    public Object getExecutor(ComponentLookup container) {
        Object executor = container.get(new QualifiedKey(ExecutorQualifier.class, Executor.class));
        return MiscUtils.asDispatcher((Executor) executor);
    }

    // Reads a three-digit ASCII status code.
    @Override
    public Object parseStatusCode(byte[] bytes) {
        // Fewer than three bytes throws, with the bytes decoded into the message.
        if (bytes.length < 3) {
            throw new NumberFormatException("Malformed status code " + new String(bytes, CharsetConstants.DEFAULT));
        }
        // Subtracting 48 turns an ASCII digit into its value; "404" gives 4*100 + 0*10 + 4 = 404,
        // and bytes after the third are ignored.
        return (bytes[2] - 48) + ((bytes[1] - 48) * 10) + ((bytes[0] - 48) * 100);
    }

    @Override
    public void arrange(DensityScope density, int totalSize, int[] sizes, LayoutDir layoutDirection, int[] outPositions) {
        if (layoutDirection == LayoutDir.Ltr) {
            Arrangements.placeCentered(totalSize, sizes, outPositions, false);
        } else {
            Arrangements.placeCentered(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 15:
                return "Arrangement#Center";

            case 18:
                return "Empty";

            case 24:
                return "grpc-default-executor";

            default:
                return super.toString();
        }
    }

    public UiModifier applyModifier(UiModifier modifier) {
        // Adds an ExtraModifier after the given modifier chain.
        return modifier.then(new ExtraModifier());
    }

    @Override
    public boolean isMessageType(Class cls) {
        return LiteMessage.class.isAssignableFrom(cls);
    }

    @Override
    public MessageSchemaInfo getMessageInfo(Class cls) {
        if (LiteMessage.class.isAssignableFrom(cls)) {
            try {
                return (MessageSchemaInfo) LiteMessage.defaultInstanceOf(cls.asSubclass(LiteMessage.class)).dynamicMethod(3);
            } catch (Exception e) {
                Logger2.reportError("Unable to get message info for ".concat(cls.getName()), e);
                return null;
            }
        }
        Logger2.reportUnsupported("Unsupported message type: ".concat(cls.getName()));
        return null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at run time, so any Throwable passes
        // through unchanged, even a checked one.
        throw (T) thrown;
    }
}
