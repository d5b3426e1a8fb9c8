/*
 * Connects one shared Play Billing client and queries the single in-app product "fullproduct",
 * keeping purchase state in static fields. The constructor reads the saved premium flag, builds
 * and connects the client only if none exists yet, and prepares the product-details query. When
 * setup succeeds, startConnection marks the client connected, starts the lazily created purchases
 * coroutine on the IO dispatcher, and asks for product details, which ProductDetailsListener
 * receives. A disconnect only clears the connected flag.
 */
package app.ads.interstitial;

import android.content.Context;
import android.util.Log;

import billing.ProductDetailsListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class BillingManager {
    public static boolean premium;
    public static boolean connected;
    public static final String productId = "fullproduct";
    public static BillingClient billingClient;
    public final QueryPurchasesParams params;
    public final Context context;
    public final Lazy<Job> lazyPurchases;
    public final QueryProductDetailsParams queryParams;
    /**
     * Filled lazily by ListFactory with an empty list on first access; the list is static, so
     * every instance shares it.
     */
    private static final Lazy<ArrayList<ProductDetails>> purchaseList = LazyKt.lazy(ListFactory.INSTANCE);

    public static String lastMessage = "";
    public static final Companion companion = new Companion(null);

    public BillingManager(Context context) {
        this.context = context;
        this.params = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
        // Creating the Job is deferred until lazyPurchases is first read in
        // onBillingSetupFinished, so PurchasesResultCoroutine is launched no earlier than a
        // successful setup.
        this.lazyPurchases = LazyKt.lazy(() -> BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchasesResultCoroutine(this, null)));
        // Mode 0 is MODE_PRIVATE; the default false applies when no premium value has been saved
        // yet.
        premium = context.getSharedPreferences("MY_PREFS_NAME", 0).getBoolean("premium", false);
        // billingClient is static, so only the first BillingManager builds and connects a client
        // with its own AdConfigBuilder listener; later instances reuse that client and skip
        // startConnection, though they still build their own queryParams.
        if (billingClient == null) {
            AdConfigBuilder listener = new AdConfigBuilder(this);
            billingClient = BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build();
            startConnection();
        }
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("inapp").build();
        this.queryParams = QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build();
    }


    /** The products the billing client found (filled by ProductDetailsListener). */
    public static Lazy<ArrayList<ProductDetails>> getPurchaseList() {
        return purchaseList;
    }

    public static final class ListFactory extends Lambda<ArrayList<ProductDetails>> implements Function0<ArrayList<ProductDetails>> {
        public static final ListFactory INSTANCE = new ListFactory();

        public ListFactory() {
            super(0);
        }

        @Override
        public ArrayList<ProductDetails> invoke() {
            return new ArrayList<>();
        }
    }

    public final void startConnection() {
        BillingClient client = billingClient;
        // Throws if startConnection runs while the static client is still null.
        Intrinsics.checkNotNull(client);
        BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Integer responseCode = Integer.valueOf(billingResult.getResponseCode());
                // Code 0 is BillingResponseCode.OK; any other code leaves connected and premium
                // untouched and queries nothing.
                if (responseCode != null && responseCode.intValue() == 0) {
                    connected = true;
                    Log.i("BillingTAG", "onBillingServiceDisconnected: Setup Connection");
                    BillingManager billingManager = BillingManager.this;

                    // Reading the lazy value launches the coroutine on the first call only, and
                    // later setups reuse that Job; Job.start returns true only if this call moved
                    // the job out of its new state, and that result decides the premium write
                    // below.
                    boolean start = billingManager.lazyPurchases.getValue().start();
                    Log.i("BillingTAG", Intrinsics.stringPlus("getOldPurchases: ", (Object) Boolean.valueOf(start)));
                    if (start) {
                        // Saving to preferences keeps premium true for the next constructor, which
                        // reads the same key.
                        billingManager.context.getSharedPreferences("MY_PREFS_NAME", 0).edit().putBoolean("premium", true).apply();
                        premium = true;
                    }
                    BillingManager manager = BillingManager.this;
                    Objects.requireNonNull(manager);
                    // connected was set true at the top of this branch, so on this path the
                    // product-details query runs unless the flag has been cleared in between.
                    if (connected) {
                        BillingClient activeClient = BillingManager.billingClient;
                        Intrinsics.checkNotNull(activeClient);
                        activeClient.queryProductDetailsAsync(manager.queryParams, ProductDetailsListener.INSTANCE);
                        return;
                    }
                    Log.i("BillingTAG", "getPrices: Billing not ready");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.i("BillingTAG", "onBillingServiceDisconnected: Setup Connection Failed");
                BillingManager.connected = false;
            }
        };
        client.startConnection(billingClientStateListener);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
