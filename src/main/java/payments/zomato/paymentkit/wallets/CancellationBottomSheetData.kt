package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The autopay cancellation sheet of a wallet; its title also labels the autopay menu item.
 */
data class CancellationBottomSheetData(
    @SerializedName("action_sheet_title")
    @Expose
    val actionSheetTitleData: String? = null
) : Serializable
