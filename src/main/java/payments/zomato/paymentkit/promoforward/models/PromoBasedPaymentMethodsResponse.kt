package payments.zomato.paymentkit.promoforward.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem

/**
 * Which payment methods work with the applied promo. flowType says which case applies:
 * "none_eligible" (noneEligibleData: the method to add), "single_eligible" (singleEligibleData:
 * the one method, picked automatically) or "multiple_eligible" (multipleEligibleData: the user
 * picks); bottomSheetDisplayData is the sheet shown with it.
 */
data class PromoBasedPaymentMethodsResponse(
    @SerializedName("flow_type")
    @Expose
    val flowType: String? = null,

    @SerializedName("none_eligible_data")
    @Expose
    val noneEligibleData: SectionDataItem? = null,

    @SerializedName("single_eligible_data")
    @Expose
    val singleEligibleData: SectionDataItem? = null,

    @SerializedName("multiple_eligible_data")
    @Expose
    val multipleEligibleData: List<SectionDataItem>? = null,

    @SerializedName("bottom_sheet_data")
    @Expose
    val bottomSheetDisplayData: BottomSheetData? = null
) : Serializable
