/*
 * Models the server's reply for retrying a payment: the alternative payment method sections, a
 * footer button, a left image, background colour, heading texts, a select-method prompt, a bottom
 * sheet height and a backup failure message, every one of which may be absent. Implementing
 * Serializable lets the object go through Java serialization, provided the referenced types allow
 * it too.
 */
package payments.zomato.paymentkit.paymentmethods.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import java.io.Serializable
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem

data class RetryPaymentResponse(
    @SerializedName("retry_payment_methods")
    @Expose
    val paymentMethods: MutableList<SectionDataItem>?,

    @SerializedName("footer_button")
    @Expose
    val footerButtonData: ButtonData?,

    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData2?,

    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData?,

    @SerializedName("page_title")
    @Expose
    val title: String?,

    @SerializedName("payment_methods_heading")
    @Expose
    val subtitle: String?,

    @SerializedName("select_payment_method_text")
    @Expose
    val selectMethodText: String?,

    @SerializedName("select_payment_method_image")
    @Expose
    val selectMethodImage: String?,

    @SerializedName("bottom_sheet_height")
    @Expose
    val bottomSheetHeight: Double?,

    @SerializedName("backup_failure_message")
    @Expose
    val backupFailureMessage: String?

) : Serializable
