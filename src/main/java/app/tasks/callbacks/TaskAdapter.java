/*
 * Packs many unrelated callbacks into one class, selected by the int kind given at construction.
 * apply maps settings to a disk or memory component provider, queues work on a store client and
 * hands back its task, rejects clearing persistence, or reads column 0 of a cursor. parseKey turns
 * a proto key serialization into a ChaCha20-Poly1305, XChaCha20-Poly1305, AES-CMAC or HMAC key.
 * then resolves a cached document read or forwards a task's success or failure, while invoke and
 * the two value callbacks do nothing beyond null checks.
 */
package app.tasks.callbacks;

import firestore.CacheSettings;
import firestore.DiskCacheSettings;
import firestore.ErrorCode;
import firestore.StoreException;
import firestore.StoreSettings;

import android.database.Cursor;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.proto.AesCmacKey;
import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;
import com.google.firebase.components.ComponentRegistrar;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskAdapter implements media.util.ListenerEvent, firestore.util.Mapper, crypto.serialization.KeyParser, crypto.serialization.ParserFunction, functions.Converter, components.RegistrarProcessor, callbacks.CallbackHandler, Continuation, firestore.util.ValueListener, OnSuccessListener {
    // Selects which behaviour each callback method uses.
    public final int kind;

    public TaskAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * eventInfo is accepted but not stored; only kind is kept.
     */
    public TaskAdapter(EventInfo eventInfo, int kind) {
        this.kind = kind;
    }

    /**
     * The payload is ignored here, as is the event in onCallback.
     */
    @Override
    public final void onValue(firestore.events.EventPayload payload) {
    }

    @Override
    public final Object apply(Object object) {
        // Kind 0 picks a component provider, kinds 1, 3 and 4 queue work on a client, and kind 2
        // always fails. Kinds 5 to 8, and every other kind, read the cursor's first column.
        switch (this.kind) {
            case 0: {
                StoreSettings settings = (StoreSettings) object;
                CacheSettings cacheSettings = settings.cacheSettings;
                // Explicit cache settings take priority over the persistence flag. Cache settings
                // of any other type give the memory provider even when persistenceEnabled is true,
                // and the flag decides only when cacheSettings is null.
                return (cacheSettings != null ? cacheSettings instanceof DiskCacheSettings : settings.persistenceEnabled) ? new firestore.core.DiskComponentProvider(settings) : new firestore.core.MemoryComponentProvider(settings);
            }
            case 1: {
                firestore.core.StoreClient client = (firestore.core.StoreClient) object;
                // Checked before anything is queued, so a terminated client fails without
                // enqueuing work.
                client.checkNotTerminated();
                // The source is handed to the queued runnable, and its task is returned without
                // waiting on the queue.
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                tasks.runnables.TypedRunnable runnable = new tasks.runnables.TypedRunnable(27, client, taskCompletionSource);
                client.queue.enqueue(runnable);
                return taskCompletionSource.getTask();
            }
            case 2: {
                Executor executor = (Executor) object;
                // The executor is not used; the result is always a failed task with code
                // FAILED_PRECONDITION.
                return Tasks.forException(new StoreException("Persistence cannot be cleared while the firestore instance is running.", ErrorCode.FAILED_PRECONDITION));
            }
            case 3: {
                firestore.core.StoreClient client = (firestore.core.StoreClient) object;
                client.checkNotTerminated();
                // Cases 3 and 4 differ only in the number passed to ClientCall, and both return
                // the result of enqueue as it is.
                firestore.core.ClientCall call = new firestore.core.ClientCall(client, 2);
                return client.queue.enqueue(call);
            }
            case 4: {
                firestore.core.StoreClient client = (firestore.core.StoreClient) object;
                client.checkNotTerminated();
                firestore.core.ClientCall call = new firestore.core.ClientCall(client, 3);
                return client.queue.enqueue(call);
            }
            case 5: {
                // Cursor cases read column 0 of the current row, so the cursor must already be
                // positioned on a row. Only case 6 reads an int; the rest read a long.
                return Long.valueOf(((Cursor) object).getLong(0));
            }
            case 6: {
                return Integer.valueOf(((Cursor) object).getInt(0));
            }
            case 7: {
                return Long.valueOf(((Cursor) object).getLong(0));
            }
            case 8: {
                return Long.valueOf(((Cursor) object).getLong(0));
            }
        }
        // Kinds above 8, and negative ones, also read a long.
        return Long.valueOf(((Cursor) object).getLong(0));
    }

    @Override
    public final List collectComponents(ComponentRegistrar componentRegistrar) {
        // Returns whatever list the registrar provides.
        return componentRegistrar.getComponents();
    }

    @Override
    public final Key parseKey(crypto.serialization.Serialization serialization) throws GeneralSecurityException {
        crypto.serialization.ProtoSerialization protoSerialization = (crypto.serialization.ProtoSerialization) serialization;
        // This access token lets SecretBytes.copyFrom wrap raw key bytes in each branch below.
        SecretKeyAccess access = InsecureSecretKeyAccess.get();
        // Kind 3 parses ChaCha20-Poly1305, 7 XChaCha20-Poly1305 and 12 AES-CMAC, and any other
        // kind falls through to HMAC.
        switch (kind) {
            case 3: {
                // A mismatched type URL throws IllegalArgumentException before any bytes are
                // parsed, outside the try below.
                if (!protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                try {
                    // Malformed bytes raise InvalidProtocolBufferException, which the catch turns
                    // into a GeneralSecurityException.
                    ChaCha20Poly1305Key keyProto = ChaCha20Poly1305Key.parseFrom(protoSerialization.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) throw new GeneralSecurityException("Only version 0 keys are accepted");
                    OutputPrefixType prefix = protoSerialization.outputPrefix;
                    ChaCha20Poly1305Parameters.Variant variant;
                    // Maps by enum ordinal, not proto number: 1 gives TINK, 2 and 4 give CRUNCHY,
                    // 3 gives NO_PREFIX, and anything else, including 0, throws. Reordering
                    // OutputPrefixType constants changes this mapping.
                    switch (prefix.ordinal()) {
                        case 1:
                            variant = ChaCha20Poly1305Parameters.Variant.TINK;
                            break;
                        case 2:
                        case 4:
                            variant = ChaCha20Poly1305Parameters.Variant.CRUNCHY;
                            break;
                        case 3:
                            variant = ChaCha20Poly1305Parameters.Variant.NO_PREFIX;
                            break;
                        default:
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.getNumber());
                    }
                    // The raw key bytes are wrapped together with the id requirement taken
                    // unchanged from the serialization.
                    return com.google.crypto.tink.aead.ChaCha20Poly1305Key.create(variant, SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray(), access), protoSerialization.idRequirement);
                } catch (InvalidProtocolBufferException unused) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
            }
            case 7: {
                if (!protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                try {
                    XChaCha20Poly1305Key keyProto = XChaCha20Poly1305Key.parseFrom(protoSerialization.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) throw new GeneralSecurityException("Only version 0 keys are accepted");
                    OutputPrefixType prefix = protoSerialization.outputPrefix;
                    XChaCha20Poly1305Parameters.Variant variant;
                    // Uses the same ordinal-based mapping as the ChaCha20-Poly1305 branch, so it
                    // shifts with the same enum order.
                    switch (prefix.ordinal()) {
                        case 1:
                            variant = XChaCha20Poly1305Parameters.Variant.TINK;
                            break;
                        case 2:
                        case 4:
                            variant = XChaCha20Poly1305Parameters.Variant.CRUNCHY;
                            break;
                        case 3:
                            variant = XChaCha20Poly1305Parameters.Variant.NO_PREFIX;
                            break;
                        default:
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.getNumber());
                    }
                    return com.google.crypto.tink.aead.XChaCha20Poly1305Key.create(variant, SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray(), access), protoSerialization.idRequirement);
                } catch (InvalidProtocolBufferException unused2) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
            }
            case 12: {
                if (!protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                try {
                    AesCmacKey keyProto = AesCmacKey.parseFrom(protoSerialization.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) throw new GeneralSecurityException("Only version 0 keys are accepted");
                    // Parameters are built first from the actual key byte length and the proto's
                    // tag size, so a 32-byte key yields key size 32. The key is then built on
                    // those parameters.
                    crypto.builders.KeyBuilder paramsBuilder = new crypto.builders.KeyBuilder((crypto.builders.CmacParamsTag) null);
                    paramsBuilder.setKeySize(keyProto.getKeyValue().size());
                    paramsBuilder.setTagSize(keyProto.getParams().getTagSize());
                    // The variant comes from the output prefix, while the key builder below uses
                    // the same field for the id requirement.
                    paramsBuilder.variantOrIdRequirement = crypto.mac.AesCmacSerialization.toVariant(protoSerialization.outputPrefix);
                    AesCmacParameters params = paramsBuilder.buildCmacParams();
                    crypto.builders.KeyBuilder keyBuilder = new crypto.builders.KeyBuilder((crypto.builders.CmacKeyTag) null);
                    keyBuilder.params = params;
                    keyBuilder.secret = SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray(), access);
                    keyBuilder.variantOrIdRequirement = protoSerialization.idRequirement;
                    return keyBuilder.buildCmacKey();
                } catch (InvalidProtocolBufferException | IllegalArgumentException unused3) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            }
        }
        // The HMAC path, reached by any kind other than 3, 7 and 12.
        if (!protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
        try {
            HmacKey keyProto = HmacKey.parseFrom(protoSerialization.value, ExtensionRegistryLite.getEmptyRegistry());
            if (keyProto.getVersion() != 0) throw new GeneralSecurityException("Only version 0 keys are accepted");
            crypto.builders.ConfigBuilder builder = new crypto.builders.ConfigBuilder(6);
            // As with AES-CMAC, key size is the real byte length of the key. The hash type and
            // variant are converted from proto values before the parameters are built.
            builder.keySize = keyProto.getKeyValue().size();
            builder.tagSize = keyProto.getParams().getTagSize();
            builder.hashType = crypto.mac.HmacSerialization.toHashType(keyProto.getParams().getHash());
            builder.variant = crypto.mac.HmacSerialization.toVariant(protoSerialization.outputPrefix);
            HmacParameters params = builder.buildHmacParams();
            crypto.builders.KeyBuilder keyBuilder = new crypto.builders.KeyBuilder((crypto.builders.HmacKeyTag) null);
            keyBuilder.params = params;
            keyBuilder.secret = SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray(), access);
            keyBuilder.variantOrIdRequirement = protoSerialization.idRequirement;
            return keyBuilder.buildHmacKey();
        } catch (InvalidProtocolBufferException | IllegalArgumentException unused4) {
            throw new GeneralSecurityException("Parsing HmacKey failed");
        }
    }

    @Override
    public final void onCallback(callbacks.CallbackEvent event) {
    }

    @Override // media.util.ListenerEvent
    public final void invoke(Object object) {
        // Every kind only null-checks the listener, so the switch changes nothing.
        switch (this.kind) {
            case 0:
                ((PlaybackListener) object).getClass();
                return;
            case 1:
                ((PlaybackListener) object).getClass();
                return;
            case 2:
                ((PlaybackListener) object).getClass();
                return;
            case 3:
                ((PlaybackListener) object).getClass();
                return;
            case 4:
                ((PlaybackListener) object).getClass();
                return;
        }
        ((PlaybackListener) object).getClass();
    }

    /**
     * Casts the success result to Completable and completes it, so a result of any other type
     * throws ClassCastException.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object object) {
        ((rpc.Completable) object).complete();
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws StoreException {
        // Only kind 27 inspects a document; every other kind forwards the task's outcome.
        switch (this.kind) {
            case 27: {
                // getResult throws if the task failed, so a failed lookup never reaches the checks
                // below.
                firestore.model.StoredDocument document = (firestore.model.StoredDocument) task.getResult();
                // A found document is returned and a known-missing one yields null. Anything else
                // means the cache holds no answer, which fails with UNAVAILABLE.
                if (document.isFound()) return document;
                if (document.isKnownMissing()) return null;
                throw new StoreException("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)", ErrorCode.UNAVAILABLE);
            }
        }
        // The task's result is dropped: success gives a task with a null result, and failure gives
        // a task with the same exception.
        return task.isSuccessful() ? Tasks.forResult(null) : Tasks.forException(task.getException());
    }
}
