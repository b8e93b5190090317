/*
 * Tests TaskAdapter and CallbackAdapter, whose behaviour is chosen by the kind number given to the
 * constructor, through the method each kind serves. The cases are component provider choice from
 * store settings, client work and termination, failing persistence clearing, cursor reads, key
 * parsing, cached document lookup, task pass-through, log event encoding, view focus,
 * discontinuity reasons and error normalisation. The key helpers generate real keys with Tink so
 * that parsed keys can be compared against them.
 */
package app.tasks.callbacks;

import static com.google.crypto.tink.aead.PredefinedAeadParameters.*;
import static com.google.crypto.tink.mac.PredefinedMacParameters.*;
import static org.junit.Assert.*;

import android.database.MatrixCursor;
import android.view.View;
import com.google.android.gms.tasks.*;
import com.google.crypto.tink.*;
import com.google.crypto.tink.aead.*;
import com.google.crypto.tink.internal.*;
import com.google.crypto.tink.mac.MacConfig;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.KeyData.KeyMaterialType;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.firebase.components.Component;
import crypto.serialization.ProtoSerialization;
import firestore.*;
import firestore.core.*;
import firestore.model.StoredDocument;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import rpc.*;
import transport.events.LogEvent;

@RunWith(RobolectricTestRunner.class)
public class TaskAdaptersTest {
    /** The result of a task that another thread completes; the example uses these helpers too. */
    public static Object await(Object task) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        ((Task<?>) task).addOnCompleteListener(Runnable::run, t -> done.countDown());
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return ((Task<?>) task).getResult();
    }

    public static Key newKey(Parameters parameters) throws GeneralSecurityException {
        // Both configs are registered so that AEAD and MAC parameters alike have key managers;
        // getAt(0) takes the single key of the freshly generated keyset.
        AeadConfig.register();
        MacConfig.register();
        return KeysetHandle.generateNew(parameters).getAt(0).getKey();
    }

    /** The key as Tink itself serializes it. */
    public static ProtoSerialization serialized(Key key) throws GeneralSecurityException {
        // InsecureSecretKeyAccess grants the access Tink demands before secret key material may be
        // serialized.
        return new ProtoSerialization(MutableSerializationRegistry.globalInstance().serializeKey(key, ProtoKeySerialization.class, InsecureSecretKeyAccess.get()));
    }

    private static ProtoSerialization chacha(int version, OutputPrefixType prefix) throws GeneralSecurityException {
        // A negative version yields bytes that do not form a key message, for the parse failure
        // case; otherwise a key proto with the given version is built.
        ByteString value = version < 0 ? ByteString.copyFrom(new byte[] {-1})
                : ChaCha20Poly1305Key.newBuilder().setVersion(version).setKeyValue(ByteString.copyFrom(new byte[32])).build().toByteString();
        return new ProtoSerialization(ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", value,
                KeyMaterialType.SYMMETRIC, prefix, prefix == OutputPrefixType.RAW ? null : 5));
    }

    @Test
    public void componentProviderFollowsCacheSettingsThenPersistence() {
        // Disk cache settings give a disk provider holding those same settings, even with
        // persistence off.
        StoreSettings disk = new StoreSettings(new DiskCacheSettings(), false);
        assertSame(disk, ((DiskComponentProvider) new TaskAdapter(0).apply(disk)).settings);
        // With no cache settings and persistence on, the provider is a disk one; any other cache
        // settings give a memory provider even with persistence on.
        assertEquals(DiskComponentProvider.class, new TaskAdapter(0).apply(new StoreSettings(null, true)).getClass());
        assertEquals(MemoryComponentProvider.class, new TaskAdapter(0).apply(new StoreSettings(new CacheSettings() {}, true)).getClass());
    }

    @Test
    public void clientWorkRunsOnItsQueueUnlessTerminated() throws Exception {
        StoreClient client = new StoreClient();
        // Kind 1 returns a task completing with null, and kinds 3 and 4 turn the network off and
        // back on.
        assertNull(await(new TaskAdapter(1).apply(client)));
        await(new TaskAdapter(3).apply(client));
        assertFalse(client.networkEnabled);
        await(new TaskAdapter(4).apply(client));
        assertTrue(client.networkEnabled);
        client.terminated = true;
        // Once the client is terminated, apply throws IllegalStateException at once instead of
        // returning a failed task.
        assertThrows(IllegalStateException.class, () -> new TaskAdapter(1).apply(client));
    }

    @Test
    public void clearPersistenceAlwaysFails() {
        // Kind 2 ignores its argument, here null, and returns a task that has already failed with
        // FAILED_PRECONDITION.
        assertEquals(ErrorCode.FAILED_PRECONDITION, ((StoreException) ((Task<?>) new TaskAdapter(2).apply(null)).getException()).code);
    }

    @Test
    public void cursorReadsColumnZeroAsIntegerForKindSixElseLong() {
        try (MatrixCursor cursor = new MatrixCursor(new String[] {"n", "m"})) {
            cursor.addRow(new Object[] {7, 9});
            cursor.moveToFirst();
            // Kind 6 reads column 0 as an Integer; kinds 5 and 40 both read it as a Long, so a
            // kind outside the list also takes the Long path.
            assertEquals(7, new TaskAdapter(6).apply(cursor));
            assertEquals(7L, new TaskAdapter(5).apply(cursor));
            assertEquals(7L, new TaskAdapter(40).apply(cursor));
        }
    }

    @Test
    public void registrarComponentsAreCollected() {
        List<Component<?>> components = List.of(Component.of("value", String.class));
        // Components from the registrar come back as the same list object.
        assertSame(components, new TaskAdapter(0).collectComponents(() -> components));
    }

    @Test
    public void keysParseFromTinkSerializations() throws Exception {
        Parameters[] parameters = {CHACHA20_POLY1305, XCHACHA20_POLY1305, AES_CMAC, HMAC_SHA256_128BITTAG};
        int[] kinds = {3, 7, 12, 0};
        // Each key is generated, serialized the library's own way, parsed by the paired kind and
        // compared with equalsKey, so kinds 3, 7, 12 and 0 parse those four key types.
        for (int i = 0; i < kinds.length; i++) {
            Key key = newKey(parameters[i]);
            assertTrue(new TaskAdapter(kinds[i]).parseKey(serialized(key)).equalsKey(key));
        }
    }

    @Test
    public void keyParsingChecksTypeUrlVersionPrefixAndBytes() throws Exception {
        TaskAdapter adapter = new TaskAdapter(3);
        Parameters legacy = adapter.parseKey(chacha(0, OutputPrefixType.LEGACY)).getParameters();
        // A LEGACY prefix maps to the CRUNCHY variant.
        assertEquals(ChaCha20Poly1305Parameters.Variant.CRUNCHY, ((ChaCha20Poly1305Parameters) legacy).getVariant());
        // A key of another type URL fails with IllegalArgumentException, while version 1, an
        // unknown prefix and unparsable bytes fail with GeneralSecurityException.
        assertThrows(IllegalArgumentException.class, () -> adapter.parseKey(serialized(newKey(AES_CMAC))));
        assertThrows(GeneralSecurityException.class, () -> adapter.parseKey(chacha(1, OutputPrefixType.RAW)));
        assertThrows(GeneralSecurityException.class, () -> adapter.parseKey(chacha(0, OutputPrefixType.UNKNOWN_PREFIX)));
        assertThrows(GeneralSecurityException.class, () -> adapter.parseKey(chacha(-1, OutputPrefixType.RAW)));
    }

    @Test
    public void cachedDocumentLookupAndTaskPassThrough() throws Exception {
        TaskAdapter lookup = new TaskAdapter(27);
        StoredDocument found = new StoredDocument("a", true);
        // Kind 27 yields the document when its second field is true and null when it is false.
        assertSame(found, lookup.then(Tasks.forResult(found)));
        assertNull(lookup.then(Tasks.forResult(new StoredDocument("b", false))));
        // When that field is null, kind 27 throws a StoreException with code UNAVAILABLE.
        assertEquals(ErrorCode.UNAVAILABLE, assertThrows(StoreException.class, () -> lookup.then(Tasks.forResult(new StoredDocument("c", null)))).code);
        IOException io = new IOException();
        // As a continuation, kind 0 returns a task that fails with the same exception, or succeeds
        // with null whatever the incoming result was.
        assertSame(io, ((Task<?>) new TaskAdapter(0).then(Tasks.forException(io))).getException());
        assertNull(((Task<?>) new TaskAdapter(0).then(Tasks.forResult("x"))).getResult());
    }

    @Test
    public void onSuccessCompletesOnValueTakesAnyPayloadAndInvokeChecksTheListener() {
        // onValue accepts any payload without throwing, and onSuccess marks the completable
        // completed.
        new TaskAdapter(0).onValue(new firestore.events.EventPayload() {});
        Completable completable = new Completable();
        new TaskAdapter(0).onSuccess(completable);
        assertTrue(completable.completed);
        // Kind 2's invoke accepts a collector but throws for a null one.
        new TaskAdapter(2).invoke(new MetricsCollector());
        assertThrows(NullPointerException.class, () -> new TaskAdapter(2).invoke(null));
    }

    @Test
    public void logEventsEncodeTheirFields() {
        // Kind 0 encodes the event as UTF-8 JSON bytes with the fields in exactly this order.
        assertEquals("{\"eventTimeMs\":1700,\"eventCode\":12,\"sourceExtension\":\"ext\"}",
                new String((byte[]) new CallbackAdapter(0).apply(new LogEvent(1700L, 12, "ext"))));
    }

    @Test
    public void focusIsTheViewsFocus() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Being focusable in touch mode lets requestFocus succeed, so isFocused turns from false
        // to true.
        view.setFocusableInTouchMode(true);
        assertFalse(new CallbackAdapter(0).isFocused(view));
        view.requestFocus();
        assertTrue(new CallbackAdapter(0).isFocused(view));
    }

    @Test
    public void discontinuityReasonIsRecordedAndReasonOneFlagged() {
        MetricsCollector collector = new MetricsCollector();
        // After reasons 1 and then 3, the last reason is 3, and the flag set by reason 1 stays
        // set.
        new CallbackAdapter(1).invoke(collector);
        new CallbackAdapter(3).invoke(collector);
        assertEquals(3, collector.lastReason);
        assertTrue(collector.hadReasonOne);
    }

    @Test
    public void failuresAreNormalisedAndOtherKindsGiveFixedCodes() throws Exception {
        CallbackAdapter adapter = new CallbackAdapter(0);
        // A successful task gives null.
        assertNull(adapter.then(Tasks.forResult(null)));
        CallStatus denied = new CallStatus(7, "denied");
        for (Exception e : new Exception[] {new CallStatusException(denied), new CallStatusRuntimeException(denied)}) {
            // Both status exception forms carrying status 7 become PERMISSION_DENIED.
            assertEquals(ErrorCode.PERMISSION_DENIED, assertThrows(StoreException.class, () -> adapter.then(Tasks.forException(e))).code);
        }
        StoreException store = new StoreException("gone", ErrorCode.NOT_FOUND);
        // An existing StoreException is rethrown as the same instance.
        assertSame(store, assertThrows(StoreException.class, () -> adapter.then(Tasks.forException(store))));
        IOException io = new IOException();
        // Any other exception is wrapped as UNKNOWN and kept as the cause.
        StoreException wrapped = assertThrows(StoreException.class, () -> adapter.then(Tasks.forException(io)));
        assertEquals(ErrorCode.UNKNOWN, wrapped.code);
        assertSame(io, wrapped.getCause());
        // Kinds 1 and 5 ignore their task, here null, and return the fixed values 403 and -1.
        assertEquals(403, new CallbackAdapter(1).then(null));
        assertEquals(-1, new CallbackAdapter(5).then(null));
    }
}
