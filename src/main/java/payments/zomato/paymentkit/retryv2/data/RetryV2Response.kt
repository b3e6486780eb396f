/*
 * Maps the retry page JSON with Gson: background colour, load action, snippet results, page type,
 * sheet height ratio, bottom container, payment SDK data, a flag to stop before payment, and
 * per-key retry button settings.
 */
package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData
import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData
import java.io.Serializable

data class RetryV2Response(
    @Expose @SerializedName("page_bg_color") val pageBgColorData: ColorData? = null,
    @Expose @SerializedName("page_load_action") val pageLoadAction: ActionItemData? = null,
    @Expose @SerializedName("results") val items: List<PaymentsSnippetResponseData>? = null,
    @Expose @SerializedName("retry_page_type") val retryPageType: String? = null,
    @Expose @SerializedName("screen_height_ratio") val bottomSheetHeightRatio: Double? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: RetrySheetBottomContainer? = null,
    @Expose @SerializedName("payment_sdk_data") val paymentSdkData: GenericPaymentSdkData? = null,
    @Expose @SerializedName("should_not_proceed_to_payment") val shouldNotProceedToPayment: Boolean? = null,
    @SerializedName("retry_button_config") @Expose val retryConfigMap: HashMap<String, RetryConfigItem>? = null,
) : BaseTrackingData() {
    /**
     * One value of the retry_button_config map, found by its string key; additional_params is kept
     * as a raw, unparsed string.
     */
    data class RetryConfigItem(
        @SerializedName("retry_type") @Expose val retryType: String? = null,
        @SerializedName("additional_params") @Expose val additionalParams: String? = null,
        ) : Serializable
}
