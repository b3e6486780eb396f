package payments.zomato.paymentkit.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import java.text.DecimalFormat
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.models.PackageIntentData

/**
 * Small helpers of the payment kit: price text, installed-app checks, app deeplinks, and the
 * conversion of a newly added card into a saved-card object.
 */
object PaymentUtils {

    /**
     * The saved-card form of a card just added on the add-card page.
     */
    @JvmStatic
    fun mapZomatoCardToZCard(card: ZomatoCard): ZCard = ZCard(
        cardId = card.cardId,
        cardName = card.cardName,
        cardToken = card.cardToken,
        firstSixDigits = card.firstSixDigits,
        lastFourDigits = card.lastFourDigits,
        imageUrl = card.imageUrl,
        subtitle = card.subtitle,
        subtitleColor = card.subtitleColor,
        description = card.description,
        descriptionColor = card.descriptionColor,
        status = 1,
        retainCard = card.isRetainCard(),
        isRecache = card.isRecache
    )

    /**
     * The amount with its currency, e.g. "₹99.50" or, for a suffix currency, "99.50 AED".
     */
    @JvmStatic
    fun getPriceString(currency: String?, amount: Double, isCurrencySuffix: Boolean): String =
        withCurrency(currency, DecimalFormat("0.##").format(amount), isCurrencySuffix)

    /**
     * Like [getPriceString], with the amount cut to a whole number, e.g. "₹99".
     */
    @JvmStatic
    fun getPriceStringInteger(currency: String?, amount: Double, isCurrencySuffix: Boolean): String =
        withCurrency(currency, amount.toLong().toString(), isCurrencySuffix)

    /**
     * The amount alone, e.g. "99.5"; a whole amount has no decimals.
     */
    @JvmStatic
    fun getPriceStringWithoutCurrency(amount: Double): String = DecimalFormat("0.##").format(amount)

    private fun withCurrency(currency: String?, amount: String, isCurrencySuffix: Boolean): String {
        val symbol = currency.orEmpty()
        return if (isCurrencySuffix) "$amount $symbol".trim() else "$symbol$amount"
    }

    /**
     * Whether an app with this package name is installed.
     */
    @JvmStatic
    fun doesPackageExist(packageName: String?, context: Context): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The installed apps that can take a UPI payment, as a comma-separated list of package
     * names.
     */
    @JvmStatic
    fun getThirdPartyAppList(context: Context): String {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"))
        val apps = context.packageManager.queryIntentActivities(intent, 0)
            .mapNotNull { it.activityInfo?.packageName }
            .distinct()
        return getCSVFromList(apps)
    }

    /**
     * Opens the payment's uri in the given app for a result under the data's request code.
     * Returns false when the app cannot be started.
     */
    @JvmStatic
    fun triggerDeeplinkForResultToPackage(activity: Activity, packageIntentData: PackageIntentData): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(packageIntentData.uri)).apply {
            packageIntentData.packageName?.takeIf { it.isNotEmpty() }?.let { setPackage(it) }
        }
        return try {
            activity.startActivityForResult(intent, packageIntentData.requestCode)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The items joined with commas, e.g. "a,b,c"; an empty list gives "".
     */
    @JvmStatic
    fun getCSVFromList(list: List<String>): String = list.joinToString(",")

    /**
     * The verification status code of an API status: 0 success, 1 failure, 2 pending (any other
     * value).
     */
    @JvmStatic
    fun getPaymentStatus(status: String?): Int = when (status) {
        "success" -> 0
        "failed", "failure" -> 1
        else -> 2
    }
}
