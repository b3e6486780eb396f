package payments.zomato.paymentkit.paymentspagev5.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.tokenisation.TokenisationUtils

/**
 * The v5 payment options page: hosts PaymentOptionsFragment, built from the same two extras
 * ("page_option_page_type", "payment_method_request") as PaymentOptionsActivity, plus the
 * optional "is_from_retry_flow" flag.
 */
class PaymentsOptionsActivityV5 : PaymentsBaseActivity(), PaymentOptionsFragment.PaymentsFragmentParentInteraction {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_fragment_container_layout)

        val pageType = intent.extras?.getSerializable("page_option_page_type") as? PaymentOptionsPageType
            ?: throw(RuntimeException("[CRASH] SDK could not figure out the request is for select or manage"))
        val paymentMethodRequest = intent.extras?.getSerializable("payment_method_request") as? PaymentMethodRequest
            ?: throw(RuntimeException("[CRASH] payment methods request not present"))
        val isFromRetryFlow = if (intent.extras?.containsKey("is_from_retry_flow") == true) {
            intent.extras?.getBoolean("is_from_retry_flow")
        } else null

        // After recreation the fragment manager restores the fragment; adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.renamedfragment,
                    PaymentOptionsFragment.getInstance(pageType, paymentMethodRequest, isFromRetryFlow),
                    PaymentOptionsFragment.TAG
                )
                .commit()
        }
    }

    /** The page's own screens (card, wallet, bank, CVV ...) are started from here: their results go on to the page. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentByTag(PaymentOptionsFragment.TAG)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun openAlertBoxType2Fragment(popup: Popup) {
        if (!isFinishing && !isDestroyed) {
            TokenisationUtils.openAlertBoxType2Fragment(supportFragmentManager, popup)
        }
    }

    /**
     * Restores the theme's own status bar colour with light-bar icons cleared, as used in dark
     * theme instead of matching the toolbar colour.
     */
    fun setupDefaultStatusBar(activity: Activity?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        val typedValue = TypedValue()
        if (activity.theme.resolveAttribute(android.R.attr.statusBarColor, typedValue, true)) {
            activity.window?.statusBarColor = typedValue.data
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window?.decorView ?: return
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
