package app.ads.interstitial;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import billing.ProductDetailsListener;

import d5.k7_2;

import e5.r_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import ta.h0_2;
import ta.x0_2;

import v2.n_2;
import v2.t_2;
import v2.u_2;
import v2.w_2;
import v2.z_2;

public final class BillingManager {
    public static boolean premium;
    public static boolean connected;
    public static final String productId = "fullproduct";
    public static v2.b_2 billingClient;
    public final v2.l_2 params;
    public final Context context;
    public final ca.d_2 lazyPurchases;
    public final v2.k_2 queryParams;
    public static final ca.d_2<ArrayList<v2.h_2>> purchaseList = new ca.h_2<>(ListFactory.INSTANCE, null, 2);

    public static String lastMessage = "";
    public static final Companion companion = new Companion(null);

    public BillingManager(Context context) {
        this.context = context;
        v2.l_2 purchasesQuery = new v2.l_2();
        purchasesQuery.a = "inapp";
        this.params = purchasesQuery;
        this.lazyPurchases = new ca.h_2<>(() -> i.c_2.c(k7_2.a(h0_2.b), null, 0, new PurchasesResultCoroutine(this, null), 3, null), null, 2);
        premium = context.getSharedPreferences("MY_PREFS_NAME", 0).getBoolean("premium", false);
        if (billingClient == null) {
            AdConfigBuilder listener = new AdConfigBuilder(this);
            billingClient = new v2.c_2(true, context, listener);
            startConnection();
        }
        v2.k_2.a_2 queryBuilder = new v2.k_2.a_2();
        v2.k_2.b_2[] products = new v2.k_2.b_2[1];
        v2.k_2.b_2.a_2 productBuilder = new v2.k_2.b_2.a_2();
        String id = productBuilder.a = productId;
        productBuilder.b = "inapp";
        if (id == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        products[0] = new v2.k_2.b_2(productBuilder);
        List list = k7_2.c(products);
        if (list.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet<>();
        for (v2.k_2.b_2 product : (List<v2.k_2.b_2>) list) {
            if (!"play_pass_subs".equals(product.b)) {
                hashSet.add(product.b);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        queryBuilder.a = r_2.p(list);
        this.queryParams = new v2.k_2(queryBuilder);
    }


    public static final class ListFactory extends ma.f_2 implements la.a_2 {
        public static final ListFactory INSTANCE = new ListFactory();

        public ListFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ArrayList<>();
        }
    }

    public final void startConnection() {
        v2.b_2 client = billingClient;
        w_2.e(client);
        v2.e_2 billingClientStateListener = new v2.e_2() {
            @Override
            public void a(v2.g_2 billingResult) {
                w_2.g(billingResult, "billingResult");
                Integer responseCode = Integer.valueOf(billingResult.a);
                if (responseCode != null && responseCode.intValue() == 0) {
                    connected = true;
                    Log.i("BillingTAG", "onBillingServiceDisconnected: Setup Connection");
                    BillingManager billingManager = BillingManager.this;

                    boolean start = ((x0_2) billingManager.lazyPurchases.getValue()).start();
                    Log.i("BillingTAG", w_2.k("getOldPurchases: ", (Object) Boolean.valueOf(start)));
                    if (start) {
                        billingManager.context.getSharedPreferences("MY_PREFS_NAME", 0).edit().putBoolean("premium", true).apply();
                        premium = true;
                    }
                    BillingManager manager = BillingManager.this;
                    Objects.requireNonNull(manager);
                    if (connected) {
                        v2.b_2 activeClient = BillingManager.billingClient;
                        w_2.e(activeClient);
                        v2.k_2 params = manager.queryParams;
                        ProductDetailsListener detailsListener = ProductDetailsListener.INSTANCE;
                        v2.c_2 bci = (v2.c_2) activeClient;
                        v2.g_2 result;
                        ArrayList list;
                        if (!bci.a()) {
                            result = u_2.j;
                            list = new ArrayList();
                        } else if (!bci.o) {
                            e5.i_2.f("BillingClient", "Querying product details is not supported.");
                            result = u_2.o;
                            list = new ArrayList();
                        } else if (bci.f(new v2.m_2(bci, params, detailsListener), 30000L, new n_2(detailsListener), bci.b()) == null) {
                            result = bci.d();
                            list = new ArrayList();
                        } else {
                            return;
                        }
                        detailsListener.d(result, list);
                        return;
                    }
                    Log.i("BillingTAG", "getPrices: Billing not ready");
                }
            }

            @Override
            public void b() {
                Log.i("BillingTAG", "onBillingServiceDisconnected: Setup Connection Failed");
                BillingManager.connected = false;
            }
        };
        v2.c_2 billingClientImpl = (v2.c_2) client;
        v2.g_2 billingResult;
        if (billingClientImpl.a()) {
            e5.i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            billingResult = u_2.i;
            billingClientStateListener.a(billingResult);
            return;
        }
        int i = billingClientImpl.a;
        if (i == 1) {
            e5.i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
            billingResult = u_2.d;
            billingClientStateListener.a(billingResult);
            return;
        }
        if (i == 3) {
            e5.i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            billingResult = u_2.j;
            billingClientStateListener.a(billingResult);
            return;
        }
        billingClientImpl.a = 1;
        androidx.appcompat.widget.n_2 broadcastManager = billingClientImpl.d;
        Objects.requireNonNull(broadcastManager);
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");

        z_2 receiverHolder = (z_2) broadcastManager.c;
        Context receiverContext = (Context) broadcastManager.b;
        if (!receiverHolder.c) {
            receiverContext.registerReceiver((z_2) receiverHolder.d.c, intentFilter);
            receiverHolder.c = true;
        }
        e5.i_2.e("BillingClient", "Starting in-app billing setup.");
        billingClientImpl.g = new t_2(billingClientImpl, billingClientStateListener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        List<ResolveInfo> queryIntentServices = billingClientImpl.e.getPackageManager().queryIntentServices(intent, 0);
        if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
            ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;

            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String serviceName = serviceInfo.name;
                String message;

                if ("com.android.vending".equals(packageName) && serviceName != null) {
                    ComponentName componentName = new ComponentName(packageName, serviceName);
                    Intent intent2 = new Intent(intent);
                    intent2.setComponent(componentName);
                    intent2.putExtra("playBillingLibraryVersion", billingClientImpl.b);
                    if (billingClientImpl.e.bindService(intent2, billingClientImpl.g, 1)) {
                        e5.i_2.e("BillingClient", "Service was bonded successfully.");
                        return;
                    }
                    message = "Connection to Billing service is blocked.";
                } else {
                    message = "The device doesn't have valid Play Store.";
                }
                e5.i_2.f("BillingClient", message);
            }
        }
        billingClientImpl.a = 0;

        e5.i_2.e("BillingClient", "Billing service unavailable on device.");
        billingResult = u_2.c;
        billingClientStateListener.a(billingResult);
    }

    public static final class Companion {
        public Companion(ma.d_2 marker) {}
    }
}
