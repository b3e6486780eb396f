/*
 * Describes the bottom strip of a type-1 payment snippet: title text plus background color, corner
 * radius and border styling, all nullable and read from JSON.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * cornerRadius stays a raw Int with no unit conversion here, and titleData fulfils the
 * TitleProvider contract.
 */
data class PaymentSnippetType1BottomContainerData(
        @SerializedName("title")
        @Expose
        override val titleData : TextData2? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor : ColorData? = null,
        @SerializedName("corner_radius")
        @Expose
        val cornerRadius : Int? = null,
        @SerializedName("border")
        @Expose
        val border : Border? = null
) : TitleProvider, Serializable
