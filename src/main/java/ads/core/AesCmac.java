/*
 * Bundles several unrelated callback and helper roles into one class: each constructor sets a kind
 * code and fills three untyped slots (owner, delegate, peekValue), and each role method casts
 * those slots back to its own types. Only onSuccess checks kind, so the other methods assume their
 * matching constructor was used and fail at the casts otherwise. The kind-8 role computes
 * AES-CMAC: its constructor derives two subkeys, and aesCmac chains blocks through the AES/ECB
 * cipher from newCipher. The kind-1 role writes one media track, and initialize must run before
 * onSampleReady. Other roles complete web view loads, swap JS engines, store or send signals,
 * report ad closes and forward remote failures.
 */
package ads.core;

import android.content.Context;
import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.Arrays;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmac implements SectionPayloadReader, LoadListener, listeners.FailureCallback, ValueConsumer, MacFunction, ResultCallback, AdComponent {
    // Selects which role this instance plays; the fields below are interpreted accordingly.
    public final int kind;
    /**
     * Slot by kind: AES key (8), track Format (1), load request (6), web view (7), event reporter
     * (5), remote callback (3), engine entry (2), session (4), playback source (9), client info
     * (0).
     */
    public Object owner;
    /**
     * Slot by kind: subkey K1 (8), TimestampAdjuster after initialize (1), web view (6), signal
     * sender (7), log factory (5), adapter info (3), trace event (2), track info (9), context (0).
     */
    public Object delegate;
    /**
     * Slot by kind: subkey K2 (8), TrackOutput after initialize (1), settable result (6), record
     * store (7), ad context (5), adapter host (3), engine manager (2), listener (9), weak
     * reference (0).
     */
    public Object peekValue;

    public AesCmac() {
        this.kind = 10;
        this.owner = DefaultSource.INSTANCE;
        this.delegate = DefaultSink.INSTANCE;
    }

    @Override
    public void onLoaded(boolean z) {
        WebViewLoadRequest request = (WebViewLoadRequest) this.owner;
        AdWebView webView = (AdWebView) this.delegate;
        SettableResult result = (SettableResult) this.peekValue;
        Objects.requireNonNull(request);
        // A failed load completes the result with LoadError code 1 instead of a value.
        if (!z) {
            result.setException(new LoadError(1, "Html video Web View failed to load."));
        } else {
            // The listener is added only when both the config listener and the web view's registry
            // exist; the result then completes with its own current value.
            if (!(request.config.listener == null || webView.getListenerRegistry() == null)) {
                webView.getListenerRegistry().add(request.config.listener);
            }
            result.set(result.value);
        }
    }

    @Override
    public void onSampleReady(ParsableBuffer buffer) {
        com.google.android.gms.internal.ads.p_2.g((TimestampAdjuster) this.delegate);
        int sdkVersion = Platform.SDK_VERSION;
        TimestampAdjuster adjuster = (TimestampAdjuster) this.delegate;
        long timeUs;
        // The adjuster is read under its own lock so the last timestamp and offset are taken
        // together; with no last timestamp, the first timestamp is used instead.
        synchronized (adjuster) {
            long lastUs = adjuster.lastTimestampUs;
            timeUs = lastUs != -9223372036854775807L ? lastUs + adjuster.offsetUs : adjuster.getFirstTimestampUs();
        }
        long offsetUs = ((TimestampAdjuster) this.delegate).getOffsetUs();
        // If either value still equals the unset sentinel, the sample is dropped and the buffer is
        // left unread.
        if (timeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            Format format = (Format) this.owner;
            // When the offset changes, the format is rebuilt with the new offset and republished
            // before any data, so this sample is written under the offset that applies to it.
            if (offsetUs != format.offsetUs) {
                FormatBuilder builder = new FormatBuilder(format);
                builder.offsetUs = offsetUs;
                format = new Format(builder);
                this.owner = format;
                ((TrackOutput) this.peekValue).setFormat(format);
            }
            // All remaining bytes form one sample: they are written as data, then described by a
            // single metadata call at timeUs.
            int size = buffer.bytesLeft();
            ((TrackOutput) this.peekValue).writeData(buffer, size);
            ((TrackOutput) this.peekValue).writeMetadata(timeUs, 1, size, 0, null);
        }
    }

    /**
     * Reports an app-open ad close with its show time and close code. It goes through the
     * EventReporter when AD_CLOSED_REPORTING is on, and through a fresh EventLog otherwise; both
     * paths put the same params.
     */
    public void reportAdClosed(long showTime, int closeReason) {
        Flag flag = Flags.AD_CLOSED_REPORTING;
        if ((Boolean) client.FlagStore.instance.values.get(flag)) {
            EventReporter reporter = (EventReporter) this.owner;
            Event event = Event.create("ad_closed");
            event.setRequestInfo((RequestInfo) ((AdContext) this.peekValue).state.requestInfo);
            String time = String.valueOf(showTime);
            event.params.put("show_time", time);
            event.params.put("ad_format", "app_open_ad");
            String code = closeReasonCode(closeReason);
            event.params.put("acr", code);
            reporter.report(event);
            return;
        }
        EventLog log = ((EventLogFactory) this.delegate).create();
        log.setRequestInfo((RequestInfo) ((AdContext) this.peekValue).state.requestInfo);
        log.params.put("action", "ad_closed");
        String time = String.valueOf(showTime);
        log.params.put("show_time", time);
        log.params.put("ad_format", "app_open_ad");
        String code = closeReasonCode(closeReason);
        log.params.put("acr", code);
        log.send();
    }

    /**
     * Kind 1 sets only the mime type; initialize later supplies the adjuster and the output that
     * onSampleReady needs.
     */
    public AesCmac(String str) {
        this.kind = 1;
        FormatBuilder builder = new FormatBuilder();
        builder.mimeType = str;
        this.owner = new Format(builder);
    }

    public AesCmac(PlaybackSource source, TrackInfo trackInfo, PlaybackListener listener) {
        this.kind = 9;
        this.owner = source;
        this.delegate = trackInfo;
        this.peekValue = listener;
    }

    public AesCmac(JsEngineManager manager, JsEngineEntry entry, TraceEvent event) {
        this.kind = 2;
        this.peekValue = manager;
        this.owner = entry;
        this.delegate = event;
    }

    public AesCmac(AdapterHost host, RemoteCallback callback, AdapterInfo info) {
        this.kind = 3;
        this.peekValue = host;
        this.owner = callback;
        this.delegate = info;
    }

    public AesCmac(AdWebView webView, SignalSender sender, RecordStore store) {
        this.kind = 7;
        this.owner = webView;
        this.delegate = sender;
        this.peekValue = store;
    }

    public AesCmac(WebViewLoadRequest request, AdWebView webView, SettableResult result) {
        this.kind = 6;
        this.owner = request;
        this.delegate = webView;
        this.peekValue = result;
    }

    public AesCmac(EventLogFactory logFactory, AdContext context, EventReporter reporter) {
        this.kind = 5;
        this.owner = reporter;
        this.delegate = logFactory;
        this.peekValue = context;
    }

    public AesCmac(ComponentParams params) {
        this.kind = 0;
        this.owner = (ClientInfo) params.clientInfo;
        this.delegate = (Context) params.context;
        this.peekValue = (WeakReference) params.reference;
    }

    public AesCmac(AdSession session) {
        this.kind = 4;
        this.owner = session;
    }

    @Override
    public void onSuccess(Object result) {
        // Only kind 2 acts on success; any other kind just casts the result to Completion.
        switch (this.kind) {
            case 2:
                JsEngine engine = (JsEngine) result;
                JsEngineManager manager = (JsEngineManager) this.peekValue;
                // Under the manager lock, the state resets to 0 and a different previous entry is
                // marked destroyable before this entry becomes current.
                synchronized (manager.lock) {
                    manager.state = 0;
                    JsEngineEntry current = manager.current;
                    if (!(current == null || ((JsEngineEntry) this.owner) == current)) {
                        util.Logger.debug("New JS engine is loaded, marking previous one as destroyable.");
                        manager.current.markDestroyable();
                    }
                    manager.current = (JsEngineEntry) this.owner;
                    // Tracing needs both the switch on and a tracer present; the event is marked
                    // successful before it is built and recorded.
                    if (((Boolean) Switches.TRACE_JS_ENGINE.get()).booleanValue()) {
                        Tracer tracer = manager.tracer;
                        if (tracer != null) {
                            TraceEvent event = (TraceEvent) this.delegate;
                            event.setSuccess(true);
                            tracer.record(event.build());
                        }
                    }
                }
                return;
            default:
                Completion completion = (Completion) result;
                return;
        }
    }

    @Override
    public void sendSignals(Object obj) {
        String str = (String) obj;
        // With signal collection on, the signal is stored as a timestamped record for the ad id;
        // otherwise it goes straight to the SignalSender.
        if (((AdWebView) this.owner).getAdConfig().collectSignals) {
            runtime.Services services = runtime.Services.INSTANCE;
            long now = services.clock.currentTimeMillis();
            String id = ((AdWebView) this.owner).getAdInfo().id;
            int type = 1;
            // Type is 2 when the environment reports enabled for the view's context. Otherwise it
            // is 2 only when the ALT_SIGNAL_TYPE flag and the ad's altSignalType are both set, and
            // 1 in every other case.
            if (!services.environment.isEnabled(((AdWebView) this.owner).getContext())) {
                Flag flag = Flags.ALT_SIGNAL_TYPE;
                if (((Boolean) client.FlagStore.instance.values.get(flag)).booleanValue()) {
                    if (((AdWebView) this.owner).getAdConfig().altSignalType) {
                        type = 2;
                    }
                }
                SignalRecord record = new SignalRecord(now, id, str, type);
                RecordStore store = (RecordStore) this.peekValue;
                store.execute(new StoreRecordTask(store, record));
                return;
            }
            type = 2;
            SignalRecord record2 = new SignalRecord(now, id, str, type);
            RecordStore store2 = (RecordStore) this.peekValue;
            store2.execute(new StoreRecordTask(store2, record2));
            return;
        }
        ((SignalSender) this.delegate).send(str, null);
    }

    @Override
    public void initialize(TimestampAdjuster adjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {
        // Keeps the adjuster for onSampleReady, takes a fresh track id, opens the track as the
        // output, then announces the mime-only format.
        this.delegate = adjuster;
        idGenerator.generateNewId();
        TrackOutput trackOutput = (TrackOutput) output.track(idGenerator.getTrackId(), 5);
        this.peekValue = trackOutput;
        trackOutput.setFormat((Format) this.owner);
    }

    /**
     * Kind 8 validates the key length and encrypts a zero block L. It sets K1 to doubleBlock(L)
     * and K2 to doubleBlock(K1); aesCmac applies one of them to the final block.
     */
    public AesCmac(byte[] key) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        this.kind = 8;
        AesKeys.validateSize(key.length);
        this.owner = new SecretKeySpec(key, "AES");
        Cipher cipher = newCipher();
        cipher.init(1, (SecretKey) this.owner);
        byte[] doFinal = cipher.doFinal(new byte[16]);
        byte[] subKey = CmacUtil.doubleBlock(doFinal);
        this.delegate = subKey;
        this.peekValue = CmacUtil.doubleBlock(subKey);
    }

    /**
     * Maps reasons 1 to 5 onto h, bb, cc, cb and ac, and any other value onto u. For example, 3
     * gives "cc", while 0 or 9 give "u".
     */
    public static String closeReasonCode(int reason) {
        int code = 1;
        switch (reason) {
            case 1:
                break;
            case 2:
                code = 2;
                break;
            case 3:
                code = 3;
                break;
            case 4:
                code = 4;
                break;
            case 5:
                code = 5;
                break;
            default:
                code = 6;
                break;
        }
        switch (code) {
            case 1:
                return "h";
            case 2:
                return "bb";
            case 3:
                return "cc";
            case 4:
                return "cb";
            case 5:
                return "ac";
            default:
                return "u";
        }
    }

    /**
     * Returns the cipher only when FipsStatus permits. Both the refusal and any lookup failure
     * leave as unchecked throws through sneakyThrow, so callers declare nothing.
     */
    public static Cipher newCipher() {
        try {
            if (crypto.FipsStatus.allows(1)) {
                return (Cipher) EngineFactory.CIPHER.getInstance("AES/ECB/NoPadding");
            }
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void forwardResponse(response.ErrorResponse errorResponse) {
        try {
            ((RemoteCallback) this.owner).onFailure(errorResponse.getDetails());
        } catch (RemoteException e) {
            // A failed cross-process call is logged and swallowed, so the caller never sees it.
            AdsLog.error("", e);
        }
    }

    @Override
    public byte[] aesCmac(byte[] data, int outputLength) {
        try {
            // Tags longer than one 16-byte block are refused with
            // InvalidAlgorithmParameterException.
            if (outputLength <= 16) {
                Cipher cipher = newCipher();
                cipher.init(1, (SecretKey) this.owner);
                int length = data.length;
                // The block count rounds up with a minimum of one, so empty input still yields one
                // block. For example, 20 bytes gives max 2 and pos 32.
                int max = Math.max(1, (int) Math.ceil(((double) length) / 16.0d));
                int pos = 16 * max;
                // A full final block (pos equals length) is XORed with K1; a partial or empty one
                // is padded and XORed with K2. For example, 32 bytes uses data[16..32] with K1,
                // and 20 bytes pads data[16..20] and uses K2.
                byte[] lastBlock = pos == length ? Bytes.xorRange(data, pos - 16, (byte[]) this.delegate, 0, 16) : Bytes.xor(CmacUtil.pad(Arrays.copyOfRange(data, pos - 16, length)), (byte[]) this.peekValue);
                byte[] state = new byte[16];
                // Each block before the last is chained from a zero state: it is XORed into the
                // state, then encrypted.
                for (pos = 0; pos < max - 1; pos++) {
                    state = cipher.doFinal(Bytes.xorRange(state, 0, data, pos * 16, 16));
                }
                // The last block is XORed with the chain and encrypted once more, and the result
                // is truncated to outputLength; a negative length fails in Arrays.copyOf.
                return Arrays.copyOf(cipher.doFinal(Bytes.xor(lastBlock, state)), outputLength);
            }
            throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onError(Throwable error) {
    }

    // Rethrows any throwable, including checked exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // return type only lets callers write throw sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}
