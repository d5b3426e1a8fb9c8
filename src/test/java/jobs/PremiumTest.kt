/*
 * Drives the remove-ads purchase from the drawer and the options menu, against a BillingClient
 * whose products and purchases the test sets. It then restarts the main activity to check that no
 * ad is requested and that no remove-ads entry is offered. BillingManager keeps its client,
 * connection flag, purchase list and last message in statics, so the before and after methods
 * reset these along with the test products and purchases. The before method then builds a new
 * BillingManager. The buy helper taps the first AppCompatButton in the latest dialog, text finds a
 * view by its label, and menu opens the toolbar's options popup.
 */
package jobs

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.ads.interstitial.BillingManager
import com.alvoTia.activities.MainActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import host.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Remove ads, on the billing stand-in (unpaid unless this test supplies a product or a purchase). */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /** The billing client lives in statics for the whole process; each test starts it as a fresh process does. */
    @Before
    fun startBillingAsAFreshProcess() {
        // Resetting before construction gives each test an unconnected manager, whatever an
        // earlier test in the process left behind.
        stopBilling()
        BillingManager(RuntimeEnvironment.getApplication()) // what MyApplication.onCreate does
    }

    @After
    fun stopBilling() {
        BillingManager.billingClient = null
        BillingManager.connected = false
        // The purchase list is cleared in place, because it is the value held by the manager and
        // not a copy.
        BillingManager.getPurchaseList().value.clear()
        BillingManager.lastMessage = ""
        BillingClient.setTestProducts(emptyList())
        BillingClient.setTestPurchases(emptyList())
    }

    @Test
    fun buyTriesAgainWithoutAProductShowsASuppliedPriceStaysUnpaidWhenCanceledAndAPurchaseHidesAdsAndEntries() {
        val activity = Device.startMain(8000).get()
        val app = activity.application
        Device.openDrawer(activity)
        (text(activity.window.decorView, "Remove ads").parent as View).performClick() // the drawer's remove-ads row
        Device.run(500)
        assertTrue(Device.texts(activity).toString(), "One-time purchase:" in Device.texts(activity))
        buy()
        // With no product supplied the purchase cannot start, and the log line and the dialog
        // still showing show that it failed without granting premium.
        assertTrue(ShadowLog.getLogsForTag("BillingTAG").any { it.msg.endsWith("Please try Again Later2") })
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(BillingManager.premium)

        BillingClient.setTestProducts(listOf(ProductDetails("""{"productId":"fullproduct","oneTimePurchaseOfferDetails":{"formattedPrice":"€4.99"}}""")))
        buy() // the try-again path connects again and finds the product
        ShadowDialog.getLatestDialog().dismiss()
        text(menu(activity), "Remove ads").performClick()
        Device.run(500)
        assertTrue(Device.texts(activity).toString(), "One-time purchase: €4.99" in Device.texts(activity))
        buy() // the purchase flow, which the stand-in reports as canceled
        assertEquals("Purchase cancelled", ShadowToast.getTextOfLatestToast())
        assertFalse(BillingManager.premium)
        // A canceled flow sets neither the static flag nor the stored premium preference.
        assertFalse(app.getSharedPreferences("MY_PREFS_NAME", 0).getBoolean("premium", false))

        // An unacknowledged purchase of fullproduct is what the next buy completes.
        BillingClient.setTestPurchases(listOf(Purchase("""{"productId":"fullproduct","purchaseToken":"token-1","acknowledged":false}""", "")))
        // Earlier started activities are drained, so the next one read is the restart intent that
        // the completed purchase starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        buy()
        assertEquals("Purchase complete. Restart the app.", ShadowToast.getTextOfLatestToast())
        assertTrue(app.getSharedPreferences("MY_PREFS_NAME", 0).getBoolean("premium", false))
        val restart = shadowOf(app).nextStartedActivity
        ShadowDialog.getLatestDialog().dismiss()
        // The logs are cleared so that only the restarted activity's ad logs are checked.
        ShadowLog.clear()
        // Launching with the restart intent builds a new main activity, as after restarting the
        // app.
        val premium = Device.launch(MainActivity::class.java, restart).get()
        Device.run(8000)
        assertTrue(Device.texts(premium).toString(), "Guide.pdf" in Device.texts(premium))
        // No ad is asked for, and neither the drawer nor the menu offers to remove ads.
        val ads = ShadowLog.getLogs().filter { it.tag in setOf("InterstitialADLOG", "SingleAdsStatus", "AppOpenManager") }
        assertTrue(ads.map { it.msg }.toString(), ads.isEmpty())
        Device.openDrawer(premium)
        assertTrue(Device.texts(premium).toString(), "Privacy policy" in Device.texts(premium) && "Remove ads" !in Device.texts(premium))
        val menu = menu(premium)
        assertTrue(Device.find(menu) { it is TextView && it.text.toString() == "Remove ads" } == null)
    }

    private fun buy() {
        Device.find(ShadowDialog.getLatestDialog().window!!.decorView) { it is AppCompatButton }!!.performClick()
        Device.run(1000)
    }

    private fun text(root: View, text: String) = Device.find(root) { it is TextView && it.text.toString() == text }!!

    private fun menu(activity: MainActivity): View {
        Device.mainFragment(activity).binding.toolbar.ivOptions.performClick()
        Device.run(500)
        return shadowOf(activity.application).latestPopupWindow.contentView
    }
}
