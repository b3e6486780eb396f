/*
 * Holds the contents of a type-2 snippet's expanded area: a background color, a text field and a
 * button, each nullable and read from the JSON key in its annotation.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable

data class PaymentSnippetType2ExpandedContainerData(
        @SerializedName("bg_color")
        @Expose
        val bgColor : ColorData? = null,
        @SerializedName("text_field_object")
        @Expose
        val textFieldData : TextFieldData? = null,
        @SerializedName("button")
        @Expose
        val buttonData : ButtonData? = null
) : Serializable
