/*
 * Callback for a product-details query. It logs the response code and product count, ignores error
 * or empty results, and otherwise refills the shared product list in place. It also takes the
 * formatted one-time price of the first product.
 */
package billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import app.ads.interstitial.BillingManager;

/**
 * Keeps the products that the billing client found in BillingManager.purchaseList, and the price
 * of the first one in BillingManager.lastMessage for the premium dialog.
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    /**
     * A single shared instance; the class keeps no state of its own.
     */
    public static final ProductDetailsListener INSTANCE = new ProductDetailsListener();

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        Log.i("BillingTAG", "getPrices: " + billingResult.getResponseCode() + ", " + productDetailsList.size() + " products");
        // Code 0 is the billing library's OK. On an error or an empty result, the earlier products
        // and price stay as they were.
        if (billingResult.getResponseCode() != 0 || productDetailsList.isEmpty()) {
            return;
        }
        ArrayList<ProductDetails> purchaseList = BillingManager.getPurchaseList().getValue();
        // The list inside the LiveData is cleared and refilled in place. Because setValue is not
        // called, LiveData observers are not notified by this change.
        purchaseList.clear();
        purchaseList.addAll(productDetailsList);
        ProductDetails.OneTimePurchaseOfferDetails offer = productDetailsList.get(0).getOneTimePurchaseOfferDetails();
        // The offer details are null for a product without a one-time offer; lastMessage then
        // keeps its previous value.
        if (offer != null) {
            BillingManager.lastMessage = offer.getFormattedPrice();
        }
    }
}
