/*
 * Packs many unrelated small roles into one generic holder. Each constructor records a kind code
 * and fills two untyped slots, first and second, and each interface method casts those slots to
 * the types its matching constructor stored. A method therefore works only on an instance built
 * for it, for example decodeHex on kind 13, markerFile on kind 11 or updateSessionState on kind
 * 10; on another kind it typically fails with a ClassCastException or a null slot. Kind 0 behaves
 * as a plain pair with value-based equals, hashCode and toString, while every other kind keeps
 * Object identity. The shown methods never reassign the slots, but both are public.
 */
package app.splitinstall;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.pdfviewer.pdfreader.eagle.apps.R;

import nav.Emitter;
import nav.NavOptions;

import storage.Store;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import callbacks.SplitResultCallback;

import messaging.Bridge;
import messaging.PopupHolder;

import util.Pair;

import tasks.Task;
import tasks.TaskListener;

import nativeads.NativeAdLoader;

import services.Services;

import billing.BillingResult;

import sessions.ChunkIntent;
import sessions.ChunkState;
import sessions.SessionListener;
import sessions.SessionRecord;
import sessions.SessionState;
import sessions.SessionStateManager;
import sessions.SessionStatus;
import sessions.SessionTask;

import prefs.Counter;
import prefs.Preferences;

import ads.Callback;
import ads.Marker;
import ads.core.ResultKt;
import ads.Wrapper;

import files.FileResolver;

import mediation.ListenerHolder;

import requests.RequestBuilder;

import listeners.Listener;

import observers.Observer;

import constants.Constants;

public class MultiHolder<T> implements Callback, Listener, TaskListener, Emitter, SessionListener, NativeAdLoader, Observer {
    // selects which role this instance plays and how first/second are interpreted
    public int kind;
    /**
     * Primary slot whose type depends on kind; being public, any caller can replace it with a
     * value the kind's methods cannot cast.
     */
    public T first;
    /**
     * Secondary slot, typed by kind in the same way as first.
     */
    public T second;

    /**
     * Builds the kinds that need no outside values: kind 2 gets an empty concurrent map and a
     * counter at zero, kind 13 gets the hex decoding tables, and 0 or any unlisted code leaves
     * both slots null.
     */
    public MultiHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
            default:
                return;
            case 2:
                this.first = (T) new ConcurrentHashMap();
                this.second = (T) new AtomicInteger(0);
                return;
            case 13:
                // hex alphabet and its reverse lookup table; upper-case letters decode like lower-case ones
                byte[] alphabet = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
                this.first = (T) alphabet;
                // 128 entries cover every char code below 128, which is the range decodeHex
                // indexes the table with.
                this.second = (T) new byte[128];
                int i = 0;
                while (true) {
                    byte[] table = (byte[]) this.second;
                    if (i >= table.length) {
                        break;
                    } else {
                        // -1 marks a character as outside the alphabet; decodeHex relies on this
                        // to make any invalid pair negative.
                        table[i] = -1;
                        i++;
                    }
                }
                int digit = 0;
                while (true) {
                    byte[] digits = (byte[]) this.first;
                    if (digit >= digits.length) {
                        byte[] lookup = (byte[]) this.second;
                        lookup[65] = lookup[97];
                        lookup[66] = lookup[98];
                        lookup[67] = lookup[99];
                        lookup[68] = lookup[100];
                        lookup[69] = lookup[101];
                        lookup[70] = lookup[102];
                        return;
                    }
                    ((byte[]) this.second)[digits[digit]] = (byte) digit;
                    digit++;
                }
        }
    }

    /**
     * Kind 4; the counter goes into second and the wrapper into first, the reverse of argument
     * order.
     */
    public MultiHolder(Counter counter, Wrapper wrapper) {
        this.kind = 4;
        this.second = (T) counter;
        this.first = (T) wrapper;
    }

    /**
     * Kind 1; the list goes into first and the billing result into second.
     */
    public MultiHolder(BillingResult billingResult, List list) {
        this.kind = 1;
        this.first = (T) list;
        this.second = (T) billingResult;
    }

    /**
     * Kind 3, used by persist: the context plus the key that values are saved under.
     */
    public MultiHolder(Context context, String str) {
        this.kind = 3;
        this.first = (T) context;
        this.second = (T) str;
    }

    /**
     * Kind 5, holding the adapter and its listener holder.
     */
    public MultiHolder(CustomEventAdapter customEventAdapter, ListenerHolder listenerHolder) {
        this.kind = 5;
        this.first = (T) customEventAdapter;
        this.second = (T) listenerHolder;
    }

    /**
     * Kind 6, used by handleTaskResult.
     */
    public MultiHolder(Bridge bridge, Bundle bundle) {
        this.kind = 6;
        this.first = (T) bridge;
        this.second = (T) bundle;
    }

    /**
     * Kind 7, used by getResourceString: keeps the Resources and the package that owns a known
     * string resource, so later lookups search that package. A null context fails here rather than
     * at first use.
     */
    public MultiHolder(Context context) {
        this.kind = 7;
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        this.first = (T) resources;
        this.second = (T) resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Kind 8, used by registerCallback.
     */
    public MultiHolder(RequestBuilder requestBuilder, String str) {
        this.kind = 8;
        this.first = (T) requestBuilder;
        this.second = (T) str;
    }

    /**
     * Kind 9; the store goes into second and the string into first.
     */
    public MultiHolder(Store store, String str) {
        this.kind = 9;
        this.second = (T) store;
        this.first = (T) str;
    }

    /**
     * Kind 10, used by updateSessionState.
     */
    public MultiHolder(SessionStateManager sessionStateManager, Bundle bundle) {
        this.kind = 10;
        this.first = (T) sessionStateManager;
        this.second = (T) bundle;
    }

    /**
     * Kind 11: the marker name and the resolver used by markerFile and createMarkerFile.
     */
    public MultiHolder(String str, FileResolver fileResolver) {
        this.kind = 11;
        this.first = (T) str;
        this.second = (T) fileResolver;
    }

    /**
     * Kind 12, used by writeTo.
     */
    public MultiHolder(SplitResultCallback splitResultCallback, byte[] bytes) {
        this.kind = 12;
        this.first = (T) splitResultCallback;
        this.second = (T) bytes;
    }

    /**
     * Also kind 12, through the only constructor taking a byte array second, with
     * Constants.DEFAULT as the callback.
     */
    public MultiHolder(byte[] bytes) {
        this(Constants.DEFAULT, bytes);
    }

    /**
     * Shortcut for a kind 4 holder with a fresh Counter and Wrapper.
     */
    public static MultiHolder createDefault() {
        return new MultiHolder(new Counter(7), new Wrapper(1));
    }

    /**
     * Kind 11 only. Returns true only when this call created the file: an existing file makes
     * createNewFile return false, and an IOException is logged with the marker name and also
     * yields false.
     */
    public boolean createMarkerFile() {
        boolean created;
        try {
            created = markerFile().createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.first), e);
            created = false;
        }
        return created;
    }

    /**
     * Kind 13 only. Reads length characters starting at offset and turns each pair into one byte,
     * with the first character supplying the high four bits; length 4 gives 2 bytes. Range and
     * parity are checked before decoding, so bad input throws without partial work.
     */
    public byte[] decodeHex(String str, int offset, int length) throws IOException {
        Objects.requireNonNull(str, "'str' cannot be null");
        // Comparing offset with str.length() - length keeps offset + length from overflowing; with
        // a 5-character string, offset 2 and length 4 fails because 2 > 1.
        if (offset < 0 || length < 0 || offset > str.length() - length) {
            throw new IndexOutOfBoundsException("invalid offset and/or length specified");
        } else if ((length & 1) != 0) {
            throw new IOException("a hexadecimal encoding must have an even number of characters");
        } else {
            int byteCount = length >>> 1;
            byte[] result = new byte[byteCount];
            for (int index = 0; index < byteCount; index++) {
                byte[] lookup = (byte[]) this.second;
                int next = offset + 1;
                // An unmapped high character gives -1 << 4 = -16, and an unmapped low character
                // ORs in -1; either way value ends up negative.
                int high = lookup[str.charAt(offset)] << 4;
                byte[] lowLookup = (byte[]) this.second;
                // offset advances two characters per output byte.
                offset = next + 1;
                int value = high | lowLookup[str.charAt(next)];
                // an unmapped character leaves a negative value
                if (value < 0) {
                    throw new IOException("invalid characters encountered in Hex string");
                }
                result[index] = (byte) value;
            }
            return result;
        }
    }

    /**
     * Only kind 0 compares by value, and only against a Pair: each slot must be the same reference
     * as the Pair's or equal by the Pair's equals, so two nulls match. Other kinds use identity.
     */
    @Override
    public boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                boolean equal = false;
                if (obj instanceof Pair) {
                    Object otherFirst = ((Pair) obj).first;
                    Object ownFirst = this.first;
                    if (otherFirst != ownFirst && (otherFirst == null || !otherFirst.equals(ownFirst))) {
                        return false;
                    }
                    Object otherSecond = ((Pair) obj).second;
                    Object ownSecond = this.second;
                    if (otherSecond != ownSecond && (otherSecond == null || !otherSecond.equals(ownSecond))) {
                        return false;
                    }
                    equal = true;
                    return equal;
                }
                return false;
            default:
                return super.equals(obj);
        }
    }

    /**
     * Kind 7 only. getIdentifier returns 0 when the stored package has no string by that name, and
     * this becomes null instead of an exception.
     */
    public String getResourceString(String str) {
        int identifier = ((Resources) this.first).getIdentifier(str, "string", (String) this.second);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.first).getString(identifier);
    }

    /**
     * Kind 0 XORs the two slot hashes with null counted as 0, so swapped slots hash alike; other
     * kinds use the identity hash.
     */
    @Override
    public int hashCode() {
        switch (this.kind) {
            case 0:
                int secondHash;
                Object firstValue = this.first;
                int firstHash = firstValue == null ? 0 : firstValue.hashCode();
                Object secondValue = this.second;
                if (secondValue == null) {
                    secondHash = 0;
                } else {
                    secondHash = secondValue.hashCode();
                }
                return firstHash ^ secondHash;
            default:
                return super.hashCode();
        }
    }

    /**
     * Kind 11: resolves the stored name through the FileResolver; createMarkerFile builds on this.
     */
    public File markerFile() {
        return ((FileResolver) this.second).getFile((String) this.first);
    }

    /**
     * Kind 3 only. Saves str under the stored key for the stored context and reports true whatever
     * the save does.
     */
    @Override
    public boolean persist(String str) {
        Context context = (Context) this.first;
        String key = (String) this.second;
        Marker marker = Preferences.marker;
        Preferences preferences = Services.instance.preferences;
        Preferences.save(context, key, str);
        return true;
    }

    /**
     * Kind 0 prints both slots separated by a space, as in Pair{a b}; other kinds use Object's
     * form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "Pair{" + this.first + " " + this.second + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 12 only: writes the whole stored byte array in one call; the callback slot plays no
     * part.
     */
    @Override
    public void writeTo(OutputStream stream) throws IOException {
        stream.write((byte[]) this.second);
    }

    /**
     * Kind 8 only: registers navOptions under the stored string and returns the same builder, so
     * calls can be chained.
     */
    @Override
    public RequestBuilder registerCallback(NavOptions navOptions) {
        ((RequestBuilder) this.first).add((String) this.second, navOptions);
        return (RequestBuilder) this.first;
    }

    /**
     * Kind 6 only. A task that succeeded with a result Bundle containing google.messenger causes
     * the stored Bundle to be sent through the Bridge, with PopupHolder.INSTANCE chained on and
     * run inline by Runnable::run. A failed task, a null result or a missing key returns the
     * original task unchanged.
     */
    @Override
    public Object handleTaskResult(Task task) {
        boolean hasMessenger;
        Bridge bridge = (Bridge) this.first;
        Bundle bundle = (Bundle) this.second;
        Objects.requireNonNull(bridge);
        Bundle result;
        if (task.isSuccessful() && (result = (Bundle) task.getResult()) != null && result.containsKey("google.messenger")) {
            hasMessenger = true;
        } else {
            hasMessenger = false;
        }
        if (hasMessenger) {
            return bridge.send(bundle).continueWithTask(Runnable::run, PopupHolder.INSTANCE);
        }
        return task;
    }

    /**
     * Kind 10 only. Applies one update Bundle to the manager: session_id 0 returns FALSE and
     * changes nothing; otherwise an existing session is updated or a new one is recorded, and TRUE
     * is returned.
     */
    @Override
    public Object updateSessionState() {
        boolean hasIntent;
        String currentPack;
        ArrayList currentChunks;
        SessionStateManager manager = (SessionStateManager) this.first;
        Bundle bundle = (Bundle) this.second;
        Objects.requireNonNull(manager);
        if (bundle.getInt("session_id") == 0) {
            return Boolean.FALSE;
        }
        if (manager.sessions.containsKey(Integer.valueOf(bundle.getInt("session_id")))) {
            SessionRecord record = manager.getSession(bundle.getInt("session_id"));
            // The status key is built from the stored pack name, not from a name read from the
            // bundle.
            int status = bundle.getInt(ResultKt.packKey("status", record.state.packName));
            // A stale update leaves the stored status untouched and re-sends a notification chosen
            // by the stored status; other stored statuses only log.
            if (SessionStatus.isStale(record.state.status, status)) {
                SessionStateManager.logger.log(3, "Found stale update for session %s with status %d.", new Object[]{Integer.valueOf(bundle.getInt("session_id")), Integer.valueOf(record.state.status)});
                SessionState state = record.state;
                String statePack = state.packName;
                int previousStatus = state.status;
                if (previousStatus == 4) {
                    manager.service.get().notifyPack(bundle.getInt("session_id"), statePack);
                } else if (previousStatus == 5) {
                    manager.service.get().notifySession(bundle.getInt("session_id"));
                } else if (previousStatus == 6) {
                    manager.service.get().notifyPacks(Arrays.asList(statePack));
                }
            } else {
                // The accepted status is stored before the finished check, so the record holds it
                // even when cleanup is queued.
                record.state.status = status;
                if (SessionStatus.isFinished(status)) {
                    // A finished session queues a SessionTask and passes the pack name to
                    // packCallback; chunk intents are not touched in that case.
                    manager.execute(new SessionTask(manager, bundle.getInt("session_id"), 1));
                    manager.packCallback.accept(record.state.packName);
                } else {
                    List<ChunkState> chunkStates = record.state.chunks;
                    int size = chunkStates.size();
                    for (int chunkIndex = 0; chunkIndex < size; chunkIndex++) {
                        ChunkState chunkState = chunkStates.get(chunkIndex);
                        List<Intent> intents = bundle.getParcelableArrayList(ResultKt.sliceKey("chunk_intents", record.state.packName, chunkState.sliceId));
                        if (intents != null) {
                            // Bundle intents match chunkState.intents by index, so that list needs
                            // at least as many entries; a null intent or one without data leaves
                            // the flag as it was.
                            for (int intentIndex = 0; intentIndex < intents.size(); intentIndex++) {
                                if (intents.get(intentIndex) != null && intents.get(intentIndex).getData() != null) {
                                    chunkState.intents.get(intentIndex).present = true;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Unknown session: its whole state is built from the bundle, using the pack name the
            // manager derives from it.
            String packName = SessionStateManager.getPackName(bundle);
            long packVersion = bundle.getLong(ResultKt.packKey("pack_version", packName));
            int packStatus = bundle.getInt(ResultKt.packKey("status", packName));
            long totalBytes = bundle.getLong(ResultKt.packKey("total_bytes_to_download", packName));
            List<String> sliceIds = bundle.getStringArrayList(ResultKt.packKey("slice_ids", packName));
            ArrayList chunks = new ArrayList();
            // A missing slice list yields a session with no chunks.
            if (sliceIds == null) {
                sliceIds = Collections.emptyList();
            }
            for (String sliceId : sliceIds) {
                List<Intent> sliceIntents = bundle.getParcelableArrayList(ResultKt.sliceKey("chunk_intents", packName, sliceId));
                ArrayList chunkIntents = new ArrayList();
                // A missing intent list yields a chunk with no ChunkIntents; otherwise each entry
                // becomes one ChunkIntent flagged by whether it is non-null.
                if (sliceIntents == null) {
                    sliceIntents = Collections.emptyList();
                }
                for (Intent intent : sliceIntents) {
                    if (intent != null) {
                        hasIntent = true;
                    } else {
                        hasIntent = false;
                    }
                    chunkIntents.add(new ChunkIntent(hasIntent));
                }
                String hash = bundle.getString(ResultKt.sliceKey("uncompressed_hash_sha256", packName, sliceId));
                long size = bundle.getLong(ResultKt.sliceKey("uncompressed_size", packName, sliceId));
                int patchFormat = bundle.getInt(ResultKt.sliceKey("patch_format", packName, sliceId), 0);
                // A nonzero patch format is stored with compression format 0, and
                // compression_format is never read; patch_format 2 gives (0, 2). Otherwise the
                // compression format is read and the patch format is 0.
                if (patchFormat != 0) {
                    currentChunks = chunks;
                    currentPack = packName;
                    currentChunks.add(new ChunkState(sliceId, hash, size, chunkIntents, 0, patchFormat));
                } else {
                    currentChunks = chunks;
                    currentPack = packName;
                    int compressionFormat = bundle.getInt(ResultKt.sliceKey("compression_format", currentPack, sliceId), 0);
                    currentChunks.add(new ChunkState(sliceId, hash, size, chunkIntents, compressionFormat, 0));
                }
                // These copy the same values back, so packName and chunks carry over unchanged to
                // the next slice.
                packName = currentPack;
                chunks = currentChunks;
            }
            SessionState newState = new SessionState(packName, packVersion, packStatus, totalBytes, chunks);
            SessionRecord newRecord = new SessionRecord(bundle.getInt("session_id"), bundle.getInt("app_version_code"), newState);
            // Keyed by session_id, so a later bundle with that id takes the existing-session
            // branch.
            manager.sessions.put(Integer.valueOf(bundle.getInt("session_id")), newRecord);
        }
        return Boolean.TRUE;
    }
}
