/*
 * One row of the popup's vertical subtitle list, with an optional icon and title; a row with
 * neither renders as an empty horizontal layout.
 */
package payments.zomato.paymentkit.popup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PaymentsPopupType1DataItem(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null,
) : Serializable, TitleProvider
