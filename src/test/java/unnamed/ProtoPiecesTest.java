/*
 * Exercises protobuf-lite style messages and Tink support code. SmallSortedMap splits its entries
 * between a sorted array and a sorted overflow. The message classes answer dynamicMethod
 * operations, and their builders must copy before they mutate. The ECIES key templates are
 * compared byte for byte with Tink's own HybridKeyTemplates. KeysetHelpers builds a primitive set
 * indexed by output prefix. No state is shared between tests; each builds its own objects.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.crypto.tink.HybridDecrypt;
import com.google.crypto.tink.KeyStatus;
import com.google.crypto.tink.aead.AeadKeyTemplates;
import com.google.crypto.tink.hybrid.HybridKeyTemplates;
import com.google.crypto.tink.proto.EcPointFormat;
import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.util.Bytes;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

/** Issue 10: protobuf-lite and Tink pieces. */
public class ProtoPiecesTest {
    @Test
    public void smallSortedMapKeepsSmallestKeysInArrayAndRefusesChangesOnceImmutable() {
        // Holds its 16 smallest keys in a sorted array, counted by entryCount, and the rest in a
        // sorted overflow; size counts both parts.
        SmallSortedMap m = new SmallSortedMap();
        for (int k = 200; k >= 10; k -= 10) {
            assertNull(m.put(k, "v" + k)); // each new smallest key pushes the array's last into the overflow
        }
        assertEquals(20, m.size());
        assertEquals(16, m.entryCount);
        // Keys 10 to 160 stay in the array; the four largest were pushed out one at a time.
        assertEquals("[170=v170, 180=v180, 190=v190, 200=v200]", m.getOverflowEntries().toString());
        List<Object> keys = new ArrayList<>();
        for (Object e : m.entrySet()) {
            keys.add(((Map.Entry) e).getKey());
        }
        // Iteration walks the array and then the overflow, which already gives ascending key
        // order, the same order a TreeMap gives.
        assertEquals(new ArrayList<>(new TreeMap<>(m).keySet()), keys);
        assertEquals(Arrays.asList("v30", "v190"), Arrays.asList(m.get(30), m.get(190)));
        assertNull(m.get(35));
        assertEquals("v30", m.put(30, "z"));
        TreeMap<Object, Object> copy = new TreeMap<>(m);
        // Equality and hashCode follow the Map contract, so they agree in both directions with a
        // TreeMap holding the same entries.
        assertTrue(m.equals(copy) && copy.equals(m));
        assertEquals(copy.hashCode(), m.hashCode());
        SmallSortedMap other = new SmallSortedMap();
        other.putAll(copy);
        assertEquals(m, other);
        other.put(200, "changed");
        assertNotEquals(m, other);

        assertEquals("v10", m.remove(10)); // the first overflow entry moves back into the array
        // Still 16 because 170 moved in, and it now fills the last array slot.
        assertEquals(16, m.entryCount);
        assertEquals("v170", m.entryAt(15).getValue());
        assertEquals("v200", m.remove(200));
        assertNull(m.remove(5));
        // 20 keys minus 10 and 200; removing the absent key 5 changed nothing.
        assertEquals(18, m.size());

        // With immutable set, every mutator throws, including setValue on an entry taken from
        // entryAt, and the contents stay as they were.
        m.immutable = true;
        assertThrows(UnsupportedOperationException.class, () -> m.put(1, "a"));
        assertThrows(UnsupportedOperationException.class, () -> m.remove(20));
        assertThrows(UnsupportedOperationException.class, m::clear);
        assertThrows(UnsupportedOperationException.class, () -> m.entryAt(0).setValue("b"));
        assertEquals(18, m.size());
        m.immutable = false;
        m.clear();
        assertTrue(m.isEmpty());
        // After clear the array part is empty, so entryAt(0) fails with the array's own index
        // exception.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> m.entryAt(0));
    }

    @Test
    public void enumOrdinalMapGivesEachMessageOperationItsCase() {
        assertArrayEquals(new int[] {6, 7, 3, 1, 2, 4, 5}, EnumOrdinalMap.ordinals);
        // TokenInfo dispatches through the map: operation numbers 1..7 are MethodToInvoke ordinals + 1.
        TokenInfo d = TokenInfo.getDefaultInstance();
        assertEquals((byte) 1, d.dynamicMethod(LiteMessage.GET_MEMOIZED_IS_INITIALIZED));
        assertEquals("", ((MessageSchemaInfo) d.dynamicMethod(LiteMessage.BUILD_MESSAGE_INFO)).info);
        assertTrue(d.dynamicMethod(LiteMessage.NEW_MUTABLE_INSTANCE) instanceof TokenInfo);
        assertTrue(d.dynamicMethod(LiteMessage.NEW_BUILDER) instanceof TokenInfoBuilder);
        assertSame(d, d.dynamicMethod(LiteMessage.GET_DEFAULT_INSTANCE));
        // The parser is created once and then returned on every call.
        assertSame(d.dynamicMethod(LiteMessage.GET_PARSER), d.dynamicMethod(LiteMessage.GET_PARSER));
        // The set case needs a value to store; with none given, it throws NullPointerException.
        assertThrows(NullPointerException.class, () -> d.dynamicMethod(LiteMessage.SET_MEMOIZED_IS_INITIALIZED));
    }

    @Test
    public void webhookAndSettingsMessagesBuildReadAndServeTheirOperations() {
        WebhookMessageBuilder b = WebhookMessage.newBuilder();
        // copyOnWrite comes before the setters so they change the builder's own instance; the
        // default instance still has an empty URL afterwards.
        b.copyOnWrite();
        ((WebhookMessage) b.instance).setUrl("https://hook.example/p");
        ((WebhookMessage) b.instance).setSecret("s3");
        ((WebhookMessage) b.instance).setPolicy(WebhookPolicy.getDefaultInstance());
        WebhookMessage w = (WebhookMessage) b.build();
        assertEquals("https://hook.example/p", w.getUrl());
        WebhookMessage wd = (WebhookMessage) w.dynamicMethod(LiteMessage.GET_DEFAULT_INSTANCE);
        assertEquals("", wd.getUrl());
        assertThrows(NullPointerException.class, () -> w.setUrl(null));
        // One parser per message type: the built message and the default instance return the same
        // object.
        assertTrue(w.dynamicMethod(LiteMessage.GET_PARSER) instanceof DefaultInstanceBasedParser);
        assertSame(w.dynamicMethod(LiteMessage.GET_PARSER), wd.dynamicMethod(LiteMessage.GET_PARSER));
        assertEquals(4, ((MessageSchemaInfo) w.dynamicMethod(LiteMessage.BUILD_MESSAGE_INFO)).objects.length);
        assertThrows(NullPointerException.class, () -> w.dynamicMethod(LiteMessage.SET_MEMOIZED_IS_INITIALIZED));

        SettingsMessage sd = SettingsMessage.getDefaultInstance();
        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(sd.getKind(), sd.getLevel(), sd.getStrategy()));
        SettingsMessageBuilder sb = SettingsMessage.newBuilder();
        sb.copyOnWrite();
        SettingsMessage s = (SettingsMessage) sb.instance;
        s.setKind(5);
        s.setLevel(6);
        s.setStrategy(3);
        assertEquals(Arrays.asList(5, 6, 3), Arrays.asList(s.getKind(), s.getLevel(), s.getStrategy()));
        s.setKind(6); // numbers the enums do not know read as 1
        s.setLevel(7);
        assertEquals(Arrays.asList(1, 1), Arrays.asList(s.getKind(), s.getLevel()));
        // build gives a message other than the default instance, and the default still reads kind
        // 1.
        assertNotSame(sd, sb.build());
        assertEquals(1, sd.getKind());
        assertSame(sd, sd.dynamicMethod(LiteMessage.GET_DEFAULT_INSTANCE));
        assertSame(sd.dynamicMethod(LiteMessage.GET_PARSER), sd.dynamicMethod(LiteMessage.GET_PARSER));
        assertEquals(7, ((MessageSchemaInfo) sd.dynamicMethod(LiteMessage.BUILD_MESSAGE_INFO)).objects.length);
        assertThrows(NullPointerException.class, () -> sd.dynamicMethod(LiteMessage.SET_MEMOIZED_IS_INITIALIZED));
    }

    @Test
    public void tokenInfoSetsAndReadsValueAndPayload() {
        TokenInfo d = TokenInfo.getDefaultInstance();
        assertEquals("", d.getValue());
        // An unset payload reads as the KeyTemplateProto default instance, not null.
        assertSame(KeyTemplateProto.getDefaultInstance(), d.getPayload());
        TokenInfoBuilder b = TokenInfo.newBuilder();
        b.copyOnWrite();
        TokenInfo.setValue((TokenInfo) b.instance, "gcp-kms://keys/k1");
        TokenInfo.setPayload((TokenInfo) b.instance, AeadKeyTemplateProtos.AES128_GCM);
        TokenInfo t = (TokenInfo) b.build();
        assertEquals("gcp-kms://keys/k1", t.getValue());
        // The payload is kept by reference, and the default instance keeps its empty value.
        assertSame(AeadKeyTemplateProtos.AES128_GCM, t.getPayload());
        assertEquals("", d.getValue());
        assertThrows(NullPointerException.class, () -> TokenInfo.setValue(t, null));
        assertThrows(NullPointerException.class, () -> TokenInfo.setPayload(t, null));
    }

    @Test
    public void eciesTemplatesMatchTinksOwn() throws Exception {
        // Must equal Tink's template in type URL, output prefix type and serialized value bytes.
        assertSameTemplate(HybridKeyTemplates.ECIES_P256_HKDF_HMAC_SHA256_AES128_GCM, EciesKeyTemplates.uncompressedTemplate);
        assertEquals(1, EciesKeyTemplates.uncompressedTemplate.getOutputPrefixType());
        byte[] salt = {1, 2, 3};
        // The same check for a compressed point format, an AES-CTR-HMAC AEAD and a salt, which all
        // end up inside the compared value bytes; Tink's side uses RAW output.
        assertSameTemplate(HybridKeyTemplates.createEciesAeadHkdfKeyTemplate(EllipticCurveType.NIST_P256, HashType.SHA256,
                EcPointFormat.COMPRESSED, AeadKeyTemplates.AES128_CTR_HMAC_SHA256, OutputPrefixType.RAW, salt),
                EciesKeyTemplates.buildKeyTemplate(EcPointFormatProto.COMPRESSED, AeadKeyTemplateProtos.AES128_CTR_HMAC_SHA256, 4, salt));
    }

    private static void assertSameTemplate(KeyTemplate tink, KeyTemplateProto ours) {
        assertEquals("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey", ours.getTypeUrl());
        assertEquals(tink.getTypeUrl(), ours.getTypeUrl());
        assertEquals(tink.getOutputPrefixTypeValue(), ours.getOutputPrefixType());
        assertArrayEquals(tink.getValue().toByteArray(), ours.getValue());
    }

    @Test
    public void keysetHelpersCopyHashGroupAndCheckBytes() throws Exception {
        assertEquals(new Rect(1, 2, 3, 4), KeysetHelpers.copyKeyData(new MutableRect(1, 2, 3, 4)));
        // Set hashing sums element hashes with null counting as 0: 'a' is 97 and 'b' is 98, giving
        // 195.
        assertEquals(195, KeysetHelpers.hashKeyset(new ImmutableSet("a", null, "b")));

        // Five bytes, the only non-empty prefix length the map accepts.
        byte[] p = {1, 0, 0, 0, 7};
        // The hybrid private key has no prefix of its own. The helper reads it from the public
        // key, which is why id 3 is found under p.
        HybridPrivateKey hybrid = new HybridPrivateKey() {
            public Object getParameters() { return "ecies"; }
            public Object getPublicKey() {
                return new HybridPublicKey() {
                    public Object getParameters() { return "ecies"; }
                    public Bytes getOutputPrefix() { return Bytes.copyFrom(p); }
                };
            }
        };
        // Keys 1 and 3 share prefix p, key 2 has an empty prefix and key 4 is disabled; key 1 is
        // the primary.
        List<KeysetHandleEntry> entries = Arrays.asList(new KeysetHandleEntry(new LegacyProtoKey("a", Bytes.copyFrom(p)), KeyStatus.ENABLED, 1, true),
                new KeysetHandleEntry(new LegacyProtoKey("raw", Bytes.copyFrom(new byte[0])), KeyStatus.ENABLED, 2, false),
                new KeysetHandleEntry(hybrid, KeyStatus.ENABLED, 3, false),
                new KeysetHandleEntry(new LegacyProtoKey("off", Bytes.copyFrom(p)), KeyStatus.DISABLED, 4, false));
        // Only enabled entries may reach the factory, so the disabled key 4 is skipped. Each
        // primitive answers with its key id, so the lookups below can be traced.
        PrimitiveFactory factory = e -> {
            assertSame(KeyStatus.ENABLED, e.status);
            return (HybridDecrypt) (c, i) -> new byte[] {(byte) e.id};
        };
        PrefixMap set = KeysetHelpers.createPrimitiveSet(new KeysetHandle(entries), factory).allHybridDecrypts;
        // Input starting with p gets both 5-byte matches in keyset order and then the empty-prefix
        // key; any other input gets only the empty-prefix key.
        assertEquals(Arrays.asList(1, 3, 2), ids(set.getAllWithMatchingPrefix(new byte[] {1, 0, 0, 0, 7, 9})));
        assertEquals(Arrays.asList(2), ids(set.getAllWithMatchingPrefix(new byte[] {1, 0, 0, 0, 8, 9})));

        // A primary that is not enabled makes the whole set fail, and so does a 3-byte prefix
        // below.
        List<KeysetHandleEntry> noPrimary = Arrays.asList(new KeysetHandleEntry(new LegacyProtoKey("a", Bytes.copyFrom(p)), KeyStatus.DISABLED, 1, true));
        assertEquals("keyset doesn't contain a valid primary key", assertThrows(GeneralSecurityException.class,
                () -> KeysetHelpers.createPrimitiveSet(new KeysetHandle(noPrimary), factory)).getMessage());
        List<KeysetHandleEntry> shortPrefix = Arrays.asList(new KeysetHandleEntry(new LegacyProtoKey("a", Bytes.copyFrom(new byte[3])), KeyStatus.ENABLED, 1, true));
        assertEquals("PrefixMap only supports 0 and 5 byte prefixes", assertThrows(GeneralSecurityException.class,
                () -> KeysetHelpers.createPrimitiveSet(new KeysetHandle(shortPrefix), factory)).getMessage());
        // A key type the helper does not know fails with its class name and parameters in the
        // message.
        TinkKey odd = new TinkKey() {
            public Object getParameters() { return "P"; }
        };
        String msg = assertThrows(GeneralSecurityException.class, () -> KeysetHelpers.createPrimitiveSet(
                new KeysetHandle(Arrays.asList(new KeysetHandleEntry(odd, KeyStatus.ENABLED, 1, true))), factory)).getMessage();
        assertEquals("Cannot get output prefix for key of class " + odd.getClass().getName() + " with parameters P", msg);

        // UTF-8 continuation bytes run from 0x80 to 0xBF. Java bytes are signed, so these arrive
        // as negative values. 0xC0 and 0xFF are negative too, yet must still count as
        // non-continuation bytes.
        assertTrue(KeysetHelpers.isNotContinuationByte((byte) 0x41));
        assertFalse(KeysetHelpers.isNotContinuationByte((byte) 0x80));
        assertFalse(KeysetHelpers.isNotContinuationByte((byte) 0xBF));
        assertTrue(KeysetHelpers.isNotContinuationByte((byte) 0xC0));
        assertTrue(KeysetHelpers.isNotContinuationByte((byte) 0xFF));
    }

    /**
     * Each entry found is a HybridDecryptWithId, and the ids keep the order of the list.
     */
    private static List<Integer> ids(List found) {
        List<Integer> ids = new ArrayList<>();
        for (Object c : found) {
            ids.add(((HybridDecryptWithId) c).id);
        }
        return ids;
    }
}
