/*
 * One class serves as several library callbacks: a Play tasks success listener, an RxJava
 * consumer, a media3 data source resolver and an arch Function. Each callback logs, transforms or
 * passes its input along. The class holds no fields, and its companion adds stateless static
 * helpers. These helpers build tab fragments through FeatureNavigation, classify statuses, read
 * resources and display metrics, and append values to string builders.
 */
package com.application.services.partner.utils.dynamicfeatures

import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.arch.core.util.Function
import androidx.fragment.app.FragmentActivity
import androidx.media3.datasource.DataSpec
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.google.android.gms.internal.clearcut.zzbn
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.inappmessaging.internal.Logging
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.commons.common.CommonsKitConfig
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.atom.ZButton as ZUKButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import androidx.media3.datasource.ResolvingDataSource as DataSourceHelper
import io.reactivex.functions.Consumer
import payments.zomato.paymentkit.tokenisation.CardTokenisationViewModel

class SharedHelpers : OnSuccessListener<String>, Consumer<String>, DataSourceHelper.Resolver,
    Function<NetworkResource<*>, Any?> {

    override fun resolveReportedUri(uri: Uri): Uri {
        // The reported URI is returned unchanged; only data specs are altered.
        return uri
    }

    override fun accept(t: String?) {
        Logging.a("Event Triggered: $t")
    }

    override fun apply(input: NetworkResource<*>): Any? {
        return CardTokenisationViewModel.transformResource(input)
    }

    /**
     * Attaches the request headers supplied by the commons network communicator to every data spec.
     */
    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        // With no network communicator, orEmpty supplies an empty header map, so the spec gets no
        // additional headers.
        return dataSpec.withAdditionalHeaders(CommonsKitConfig.getInstance().networkCommunicator?.getRequestHeaders().orEmpty())
    }

    override fun onSuccess(result: String?) {
        Logging.b("Starting InAppMessaging runtime with Installation ID $result")
    }

    companion object {
        /**
         * For example, defaultsMask 3 passes null and null, 2 keeps featureArg but drops
         * arguments, and 0 passes both unchanged. Bits above the second are ignored.
         */
        @JvmStatic
        fun launchFeature(
            navigation: FeatureNavigation,
            featureArg: String?,
            arguments: Bundle?,
            defaultsMask: Int
        ): TabsBaseFragment? {
            // Set bits of defaultsMask replace the matching argument with null
            return navigation.createTabsFragment(
                if ((defaultsMask and 1) != 0) null else featureArg,
                if ((defaultsMask and 2) != 0) null else arguments
            )
        }

        @JvmStatic
        fun isFinalStatus(status: Int): Boolean {
            // 1 to 3 count as not final and 4 and 5 as final; any other value throws.
            return when (status) {
                1, 2, 3 -> false

                4, 5 -> true

                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun computeSize(tag: Int, val1: Int, val2: Int, val3: Int): Int {
            // Adds the three values to what zzbn.zzt returns for tag; Int addition wraps on
            // overflow.
            return zzbn.zzt(tag) + val1 + val2 + val3
        }

        /**
         * getDimensionPixelOffset truncates the dimension to whole pixels and uses the button's
         * own context resources.
         */
        @JvmStatic
        fun getPixelOffset(button: ZUKButton, dimenId: Int): Int =
            button.context.resources.getDimensionPixelOffset(dimenId)

        /**
         * Puts both key-value pairs into the map.
         * @return the second key
         */
        @JvmStatic
        fun putBoth(
            map: HashMap<Int?, String?>,
            key: Int?,
            value: String?,
            newKey: Int,
            newValue: String?
        ): Int? {
            // The pairs are written in order, so when newKey equals key the second value replaces
            // the first; HashMap allows the null key.
            map[key] = value

            map[newKey] = newValue
            return newKey
        }

        /**
         * Looks up the string resource [resId]; [expression] only labels the looked-up value
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getStringResource(resId: Int, expression: String): String {
            return ChatSdkInitializer.getApplication().resources.getString(resId)
        }

        /**
         * append a [CTA] along with a [Char] as delimiter
         * @return final full string
         */
        @JvmStatic
        fun appendCta(builder: StringBuilder, cta: CTA?, _delimiter: Char): String {
            // Appending an object adds its toString, or the text null for a null cta. The return
            // is the builder's whole content, not just what was added.
            builder.append(cta)
            builder.append(_delimiter)
            return builder.toString()
        }

        /**
         * Works like appendCta but with a String delimiter; the builder keeps the appended text
         * for later calls.
         */
        @JvmStatic
        fun appendActionItem(builder: StringBuilder, data: ActionItemData?, _delimiter: String): String {
            builder.append(data)
            builder.append(_delimiter)
            return builder.toString()
        }

        @JvmStatic
        fun appendButtonData(builder: StringBuilder, data: ButtonData?, _delimiter: String): String {
            builder.append(data)
            builder.append(_delimiter)
            return builder.toString()
        }

        @JvmStatic
        fun appendLayoutConfig(builder: StringBuilder, data: LayoutConfigData?, _delimiter: String): String {
            builder.append(data)
            builder.append(_delimiter)
            return builder.toString()
        }

        @JvmStatic
        fun append5(
            str1: String,
            str2: ImageData2?,
            str3: String,
            str4: TextData2?,
            str5: String
        ): StringBuilder {
            // Null ImageData2 or TextData2 values appear as the text null. The builder is returned
            // for further appending.
            return StringBuilder(str1)
                .append(str2)
                .append(str3)
                .append(str4)
                .append(str5)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getDisplayMetrics(activity: FragmentActivity, displayMetrics: DisplayMetrics) {
            // Fills the caller's DisplayMetrics in place from the default display; nothing is
            // returned.
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        }

        @JvmStatic
        fun appendAll(
            builder: StringBuilder,
            title: ActionItemData?,
            item: String?,
            texts: List<*>?,
            delimiter: String?
        ) {
            builder.append(title)
            builder.append(item)
            // A list is appended through its toString, for example [a, b], and a null list as
            // null. Nothing is returned, so callers read the builder.
            builder.append(texts)
            builder.append(delimiter)
        }
    }
}
