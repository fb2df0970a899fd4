/*
 * Exercises a mixed set of helper classes against the contracts of the libraries they use: a
 * stopwatch, a keyed closeable registry and its store, an output stream that checks a pending
 * list, gRPC pickers and call creation, small callables and callbacks, and MultiHelper, whose
 * behaviour depends on the byte it is built with or on which static instance is used. Each test
 * wires real library objects, such as java.util.logging handlers and gRPC Status and
 * MethodDescriptor, around the class under test. It then checks both the results and the side
 * effects, such as log records, close calls and executor thread names.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import io.grpc.CallOptions;
import io.grpc.LoadBalancer.PickResult;
import io.grpc.MethodDescriptor;
import io.grpc.Status;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import org.junit.Test;

/** Issue 12: Guava, androidx.lifecycle, gRPC, measurement and kotlin internals, and MultiHelper's roles. */
public class LibraryInternalsTest {
    @Test
    public void stopwatchStartsOnceMeasuresAndPrintsAsItsStringsLeaveIt() {
        Stopwatch w = new Stopwatch();
        // A stopwatch that was never started reports zero elapsed time.
        assertEquals(0, w.elapsedNanos());
        assertEquals(" ", w.toString());
        w.start();
        // startTime is read directly so the test can show that the rejected second start leaves it
        // untouched.
        long started = w.startTime;
        assertEquals("This stopwatch is already running.", assertThrows(IllegalStateException.class, w::start).getMessage());
        assertEquals(started, w.startTime);
        // Moving startTime back 3,000,000 ns (3 ms) fakes elapsed time without sleeping; the >=
        // check allows for the real time spent since then.
        w.startTime = System.nanoTime() - 3_000_000L;
        assertTrue(w.elapsedNanos() >= 3_000_000L);
        assertEquals(" ", w.toString());
        // 90,000,000,000 ns is 90 seconds, enough to push the printed unit into minutes.
        w.startTime = System.nanoTime() - 90_000_000_000L;
        assertEquals(" min", w.toString()); // only the minutes suffix survived
    }

    @Test
    public void closeablesAreReplacedClosedOnceAndTheStoreClearsEveryViewModel() {
        // log records the order in which closeables and clear hooks run across both registries.
        List<String> log = new ArrayList<>();
        CloseableRegistry a = new CloseableRegistry() {
            public void onCleared() { log.add("clearedA"); }
        };
        CloseableRegistry b = new CloseableRegistry() {
            public void onCleared() { log.add("clearedB"); }
        };
        AutoCloseable c2 = () -> log.add("c2");
        a.addCloseable("k", () -> log.add("c1"));
        // Re-adding key "k" closes the closeable it replaces at once, which is why c1 is already
        // in the log.
        a.addCloseable("k", c2);
        assertEquals(Arrays.asList("c1"), log);
        assertSame(c2, a.getCloseable("k"));
        // The unkeyed list is reached through the field; per the expected log, its entry closes
        // after the keyed ones and before the onCleared hook.
        a.closeables.unkeyedCloseables.add((AutoCloseable) () -> log.add("u"));
        b.addCloseable("x", () -> log.add("cx"));
        ViewModelStore store = new ViewModelStore();
        store.map.put("first", a);
        store.map.put("second", b);
        // The expected string shows the keys in the order they were put.
        assertEquals("ViewModelStore@" + Integer.toHexString(store.hashCode()) + "(keys=[first, second])", store.toString());
        store.clearAll();
        assertTrue(store.map.isEmpty());
        // Each registry closes its keyed closeables, then its unkeyed ones, then runs onCleared,
        // and the store finishes a before starting b.
        assertEquals(Arrays.asList("c1", "c2", "u", "clearedA", "cx", "clearedB"), log);
        log.clear();
        a.close(); // closes nothing again, but the hook runs on every close
        // Once closed, a registry closes a new closeable immediately instead of storing it, so
        // getCloseable returns null.
        a.addCloseable("z", () -> log.add("late"));
        assertEquals(Arrays.asList("clearedA", "late"), log);
        assertNull(a.getCloseable("z"));
        b.close();
        // Adding to a closed registry closes the closeable right away, and an IOException from
        // that close comes back wrapped in a RuntimeException.
        RuntimeException failed = assertThrows(RuntimeException.class, () -> b.addCloseable("y", () -> {
            throw new IOException("disk");
        }));
        assertTrue(failed.getCause() instanceof IOException);
    }

    @Test
    public void nullCheckingStreamWritesThroughThenChecksItsPendingList() {
        // Each string gives the outcome of write(int), write(byte[]), write(byte[], int, int) and
        // close, for the pending list at the same index. A null entry makes the writes throw NPE,
        // a non-null entry makes close throw ISE, and with both present the writes report NPE
        // first.
        String[] expected = {"ok ok ok ok closed", "NPE NPE NPE ok closed", "ISE ISE ISE ISE closed", "NPE NPE NPE ISE closed"};
        List<List<Object>> lists = Arrays.asList(Arrays.asList(), Arrays.asList((Object) null), Arrays.asList("x"), Arrays.asList(null, "x"));
        for (int i = 0; i < 4; i++) {
            boolean[] closed = {false};
            ByteArrayOutputStream sink = new ByteArrayOutputStream() {
                public void close() { closed[0] = true; }
            };
            // A fresh ArrayList per run keeps each case's pending list separate from the shared
            // fixture and from other runs.
            NullCheckingOutputStream s = new NullCheckingOutputStream(sink, new ArrayList<>(lists.get(i)));
            String got = outcome(() -> s.write('A')) + " " + outcome(() -> s.write("B".getBytes()))
                    + " " + outcome(() -> s.write("xC".getBytes(), 1, 1)) + " " + outcome(s::close);
            // closed is set only by the overridden close, so " closed" shows the sink was closed
            // even when close reported ISE.
            assertEquals(expected[i], got + (closed[0] ? " closed" : " open"));
            // Every byte reaches the sink even when the write then throws, so data is written
            // through before the list is checked; the write with offset 1 and length 1 adds only
            // C.
            assertEquals("ABC", sink.toString());
        }
    }

    interface Step {
        void run() throws Exception;
    }

    /**
     * Maps a step to a short token so a sequence of calls can be compared as one string; NPE and
     * ISE get names, and other exceptions fall back to toString.
     */
    private static String outcome(Step step) {
        try {
            step.run();
            return "ok";
        } catch (NullPointerException e) {
            return "NPE";
        } catch (IllegalStateException e) {
            return "ISE";
        } catch (Exception e) {
            return e.toString();
        }
    }

    @Test
    public void grpcPickersAndCallFactory() {
        RuntimeException bug = new RuntimeException("bug");
        PanicPicker panic = new PanicPicker(bug);
        // Every call returns the same PickResult, so the picker builds it once.
        PickResult drop = panic.pickSubchannel(null);
        assertSame(drop, panic.pickSubchannel(null));
        Status s = drop.getStatus();
        // Built with an exception, the picker drops calls with an INTERNAL status that carries
        // that exception as its cause.
        assertEquals(Arrays.asList(true, Status.Code.INTERNAL, "Panic! This is a bug!", bug),
                Arrays.asList(drop.isDrop(), s.getCode(), s.getDescription(), s.getCause()));
        assertTrue(panic.toString().startsWith("PanicPicker{panicPickResult=PickResult{"));
        Status down = Status.UNAVAILABLE.withDescription("down");
        // Built with a Status, the picker returns a non-drop error result that carries that exact
        // Status.
        PickResult error = new PanicPicker(down).pickSubchannel(null);
        assertFalse(error.isDrop());
        assertSame(down, error.getStatus());

        // A direct executor runs tasks on the calling thread, which keeps the test on one thread.
        Executor channelExecutor = Runnable::run;
        ScheduledExecutorService deadlines = Executors.newSingleThreadScheduledExecutor();
        ClientStreamProvider transport = new ClientStreamProvider() {};
        CallTracer tracer = new CallTracer();
        ManagedChannelImpl channel = new ManagedChannelImpl(channelExecutor, transport, deadlines, tracer);
        // This channel field must appear on every call the factory creates, as the list comparison
        // below checks.
        channel.fullStreamDecompression = true;
        CallFactory factory = new CallFactory(new RealChannel(channel));
        // The marshaller never encodes anything here; both methods throw so any use would show.
        MethodDescriptor.Marshaller<Object> unused = new MethodDescriptor.Marshaller<Object>() {
            public InputStream stream(Object value) { throw new UnsupportedOperationException(); }
            public Object parse(InputStream stream) { throw new UnsupportedOperationException(); }
        };
        MethodDescriptor<Object, Object> method = MethodDescriptor.newBuilder(unused, unused)
                .setType(MethodDescriptor.MethodType.UNARY).setFullMethodName("tampi.Panel/Send").build();
        ClientCallImpl call = (ClientCallImpl) factory.newCall(method, CallOptions.DEFAULT);
        // With CallOptions.DEFAULT, the call takes its executor, stream provider, deadline
        // executor, tracer and decompression flag from the channel.
        assertEquals(Arrays.asList(method, channelExecutor, transport, deadlines, tracer, true),
                Arrays.asList(call.method, call.callExecutor, call.clientStreamProvider, call.deadlineCancellationExecutor,
                        call.channelCallsTracer, call.fullStreamDecompression));
        Executor own = r -> { };
        channel.terminated = true; // a terminated channel gives no deadline executor
        // An executor set in CallOptions overrides the channel's executor.
        ClientCallImpl late = (ClientCallImpl) factory.newCall(method, CallOptions.DEFAULT.withExecutor(own));
        assertSame(own, late.callExecutor);
        assertNull(late.deadlineCancellationExecutor);
        // The scheduled executor owns a thread, so the test shuts it down itself.
        deadlines.shutdown();
    }

    @Test
    public void smallCallablesAndCallbacks() throws Exception {
        assertEquals("done", new StringCallTask(() -> "done").compute());
        List<LogRecord> reports = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord r) { reports.add(r); }
            public void flush() { }
            public void close() { }
        };
        // Failures are reported through the logger named after ComputeTask, so a handler on it
        // captures them, and disabling parent handlers keeps the records off the console.
        Logger reporter = Logger.getLogger(ComputeTask.class.getName());
        reporter.setUseParentHandlers(false);
        reporter.addHandler(handler);
        try {
            IOException io = new IOException("offline");
            // A callable that throws makes compute return null and log the exception.
            assertNull(new StringCallTask(() -> { throw io; }).compute());
            assertNull(new StringCallTask(() -> 42).compute()); // not a String: reported as a failure too
            assertEquals(2, reports.size());
            assertSame(io, reports.get(0).getThrown());
            // The 42 case logs a ClassCastException, showing that compute casts the callable's
            // result to String.
            assertTrue(reports.get(1).getThrown() instanceof ClassCastException);
        } finally {
            reporter.removeHandler(handler);
            reporter.setUseParentHandlers(true);
        }

        List<ActionPayload> delivered = new ArrayList<>();
        ActionPayload payload = new ActionPayload() {};
        // The lambda is the host, and the consumer it returns, delivered::add, records each
        // payload.
        DelayedActionHost host = () -> delivered::add;
        // Selectors 0 and 1 both deliver the same payload to the host's consumer.
        new DelayedActionRunnable(host, payload, (byte) 0).run();
        new DelayedActionRunnable(host, payload, (byte) 1).run();
        assertEquals(Arrays.asList(payload, payload), delivered);

        StorageManager manager = new StorageManager();
        StorageAccess access = new StorageAccess(manager);
        assertEquals(Arrays.asList(), new DatabaseCallable(access, "app", null, "ev", (byte) 0).call()); // initialises the store
        manager.store.putRecord("app", "o", "ev_record", 1);
        manager.store.putProperty("app", "o", "ev_property", 2);
        // The row stored under "other" must not appear in app's queries, which is why each kind
        // below returns exactly one row.
        manager.store.putProperty("other", "o", "ev_other", 3);
        String[] names = {"ev_record", "ev_record", "ev_property", "ev_property"};
        // Per names, kinds 0 and 1 return the record row and kinds 2 and 3 the property row, with
        // all of them passing app, o and ev.
        for (int kind = 0; kind < 4; kind++) {
            List rows = (List) new DatabaseCallable(access, "app", "o", "ev", (byte) kind).call();
            assertEquals(1, rows.size());
            assertEquals(names[kind], ((DataStore.Row) rows.get(0)).name);
        }

        NoOpLogger noOp = new NoOpLogger();
        // withCause and zzn hand back the same logger, so chained calls keep using it.
        assertSame(noOp, noOp.withCause(new Exception()).zzn());
        noOp.logVarargs("ignored %s", new Object[] {1});
        TokenSpec plus = new TokenSpec("plus", '+', 200);
        // 200 does not fit a signed byte and wraps to -56; a spec built without flags gets -1.
        assertEquals(Arrays.asList('+', (byte) -56, -1), Arrays.asList(plus.symbol, plus.code, plus.flags));
        TokenSpec wide = new TokenSpec("x", 0x1F600, 0x1FF, 3);
        // 0x1F600 is cut to its low 16 bits, 0xF600, and 0x1FF to its low byte, 0xFF, which is -1.
        assertEquals(Arrays.asList('\uF600', (byte) -1, 3), Arrays.asList(wide.symbol, wide.code, wide.flags));

        // Overriding get gives the reference a working getter, and invoke forwards to it.
        PropertyReferenceAdapter length = new PropertyReferenceAdapter(String.class, "length", "length()I", 0) {
            public Object get(Object receiver) { return ((String) receiver).length(); }
        };
        assertEquals(4, length.invoke("abcd"));
        // Without that override, invoke throws KotlinReflectionNotSupportedError.
        PropertyReferenceAdapter unresolved = new PropertyReferenceAdapter(String.class, "length", "length()I", 0);
        assertThrows(KotlinReflectionNotSupportedError.class, () -> unresolved.invoke("abcd"));
    }

    @Test
    public void multiHelperComposeRoles() {
        assertEquals("Empty", ComposerConstants.EMPTY.toString());
        // The byte passed to the constructor selects the role; 15 and 24 give different string
        // forms.
        assertEquals("Arrangement#Center", new MultiHelper((byte) 15).toString());
        assertEquals("grpc-default-executor", new MultiHelper((byte) 24).toString());
        AlignmentSpec[] two = {MultiHelper.ALIGN_TOP_START, MultiHelper.ALIGN_TOP_CENTER, MultiHelper.ALIGN_TOP_END,
            MultiHelper.ALIGN_CENTER_START, MultiHelper.ALIGN_CENTER, MultiHelper.ALIGN_CENTER_END,
            MultiHelper.ALIGN_BOTTOM_START, MultiHelper.ALIGN_BOTTOM_CENTER, MultiHelper.ALIGN_BOTTOM_END};
        for (int i = 0; i < 9; i++) {
            // Index i maps to column i % 3 and row i / 3, each shifted into -1, 0 or 1; for
            // example ALIGN_BOTTOM_END at i = 8 has both biases equal to 1.
            assertEquals(i % 3 - 1, two[i].horizontalBias, 0);
            assertEquals(i / 3 - 1, two[i].verticalBias, 0);
        }
        // HORIZONTAL_* serve as a row's vertical alignment (top..bottom), VERTICAL_* as a column's horizontal one.
        assertEquals("[-1.0, 0.0, 1.0, -1.0, 0.0, 1.0]", Arrays.toString(new float[] {MultiHelper.HORIZONTAL_START.bias,
            MultiHelper.HORIZONTAL_CENTER.bias, MultiHelper.HORIZONTAL_END.bias, MultiHelper.VERTICAL_TOP.bias,
            MultiHelper.VERTICAL_CENTER.bias, MultiHelper.VERTICAL_BOTTOM.bias}));
        MultiHelper center = new MultiHelper((byte) 15);
        int[] out = new int[3];
        // Centring sizes 10, 20 and 30 (60 in total) in 100 leaves 40 spare and starts at 20,
        // which gives offsets 20, 30 and 50.
        center.arrange(null, 100, new int[] {10, 20, 30}, LayoutDir.Ltr, out);
        assertArrayEquals(new int[] {20, 30, 50}, out);
        // Right to left mirrors each offset as 100 minus offset minus size: 100 - 20 - 10 = 70,
        // 100 - 30 - 20 = 50 and 100 - 50 - 30 = 20.
        center.arrange(null, 100, new int[] {10, 20, 30}, LayoutDir.Rtl, out);
        assertArrayEquals(new int[] {70, 50, 20}, out);
        // arrangeFixed with a null argument gives the left-to-right offsets.
        center.arrangeFixed(100, null, new int[] {10, 20, 30}, out);
        assertArrayEquals(new int[] {20, 30, 50}, out);
        // The ratios are 200 / 100 = 2 and 200 / 50 = 4, and both packed halves hold 4, the larger
        // one.
        assertEquals(pack(4, 4), center.maxScaleRatio(pack(100, 50), pack(200, 200)));
        // The cases place the limit at 100: 101 counts as above it, 100 does not, and a plain
        // SizeSpec counts as above.
        assertTrue(center.bothAboveThreshold(new SizePair(new DimensionSpec(101), new SizeSpec() {})));
        assertFalse(center.bothAboveThreshold(new SizePair(new DimensionSpec(200), new DimensionSpec(100))));
        assertEquals(0f, center.zeroFloat(), 0);
        assertEquals(2, center.applyModifier(EmptyModifier.INSTANCE.then(new ExtraModifier())).elements().size());
    }

    private static long pack(float w, float h) {
        // Packs two floats as raw bits, width in the high 32 and height in the low 32; the mask
        // stops a negative height's sign extension from overwriting the width.
        return (long) Float.floatToRawIntBits(w) << 32 | Float.floatToRawIntBits(h) & 0xffffffffL;
    }

    @Test
    public void multiHelperValueFactories() {
        assertSame(EvalResult.TRUE, MultiHelper.ofBoolean(true));
        assertSame(EvalResult.FALSE, MultiHelper.fromBoolean(false));
        assertEquals(ValueProto.of(ValueProto.INTEGER, 7L), MultiHelper.ofLong(7).getProto());
        assertEquals(ValueProto.of(ValueProto.DOUBLE, 2.5), MultiHelper.fromDouble(2.5).getProto());
        List<ValueProto> items = Arrays.asList(MultiHelper.fromLong(1).getProto(), EvalResult.NULL.getProto());
        assertEquals(items, MultiHelper.ofList(items).getProto().getListValue().getValues());
        // The second argument ends up as the seconds of the built value's duration.
        ValueExpression time = MultiHelper.fromIntLong(500, 86_400L);
        assertEquals(ValueProto.TIMESTAMP, time.getProto().getKindCase());
        assertEquals(86_400L, time.getProto().getDuration().getSeconds());
        // A seconds value of Long.MAX_VALUE makes the factory return the shared INVALID constant.
        assertSame(ExpressionConstants.INVALID, MultiHelper.fromIntLong(0, Long.MAX_VALUE));
    }

    @Test
    public void multiHelperLibraryRoles() throws Exception {
        MultiHelper h = MultiHelper.KIND_3;
        // The first three bytes are read as the code and trailing text is ignored, while a
        // two-byte input is rejected with the message below.
        assertEquals(204, h.parseStatusCode("204 No".getBytes()));
        assertEquals("Malformed status code 20", assertThrows(NumberFormatException.class, () -> h.parseStatusCode("20".getBytes())).getMessage());
        assertThrows(UnsupportedOperationException.class, () -> h.rejectValue(200));
        // Copies 3 bytes starting at offset 4.
        assertArrayEquals(new byte[] {4, 5, 6}, h.copyRange(new byte[] {0, 1, 2, 3, 4, 5, 6, 7}, 4, 3));
        ExecutorService pool = (ExecutorService) h.createExecutor();
        // Pool threads are named with grpc-default-executor and a counter that starts at 0.
        assertEquals("grpc-default-executor-0", pool.submit(() -> Thread.currentThread().getName()).get());
        h.shutdownExecutor(pool);
        // shutdownExecutor begins shutdown, and awaitTermination confirms it finishes within five
        // seconds.
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));

        assertTrue(h.isMessageType(SettingsMessage.class) && !h.isMessageType(String.class));
        // The returned info's default instance is the class's shared default.
        assertSame(SettingsMessage.getDefaultInstance(), h.getMessageInfo(SettingsMessage.class).getDefaultInstance());
        assertEquals("Unsupported message type: java.lang.String",
                assertThrows(IllegalArgumentException.class, () -> h.getMessageInfo(String.class)).getMessage());

        ThrowableWrapper wrapped = new ThrowableWrapper(new IOException());
        // throwUnchecked rethrows the same wrapper object instead of a new exception.
        assertSame(wrapped, assertThrows(ThrowableWrapper.class, () -> h.throwUnchecked(wrapped)));
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        // writeTo hands the value 9 to the writer, which writes one byte, and returns 0.
        assertEquals(0, h.writeTo((o, i) -> o.write(i), 9, sink, 0));
        assertArrayEquals(new byte[] {9}, sink.toByteArray());
        // readAt calls the field's reader with 3, and 3 * 10 gives 30.
        assertEquals(30L, h.readAt(new FieldInfo((FieldReader) i -> i * 10L), 3));

        Executor background = Runnable::run;
        ComponentLookup components = new ComponentLookup() {
            public <T> Provider<T> getProvider(Qualified<T> q) {
                // The lookup must be asked only for the Executor qualified by ExecutorQualifier.
                assertEquals(Qualified.qualified(ExecutorQualifier.class, Executor.class), q);
                return () -> (T) background;
            }
            public <T> Deferred<T> getDeferred(Qualified<T> q) { return null; }
            public <T> Provider<Set<T>> setOfProvider(Qualified<T> q) { return null; }
        };
        // The returned dispatcher wraps the same Executor that the provider gave.
        assertSame(background, ((ExecutorCoroutineDispatcher) h.getExecutor(components)).getExecutor());
    }
}
