/*
 * Represents one wallet entry from the get-all-wallets list as parsed by Gson. It exposes the id
 * and subtitle through the shared UI interfaces and carries the action to run when the entry is
 * tapped.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

/**
 * Keys absent from the JSON leave these fields null.
 */
data class GetAllWalletsItem(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
): Identifiable, Serializable, SubtitleProvider
