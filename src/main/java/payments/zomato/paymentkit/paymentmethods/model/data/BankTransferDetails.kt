package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the bank transfer page shows: the bank's image, the account to transfer to, the amount,
 * the instructions, and how long (seconds) the account stays valid with the text around that
 * countdown ("XXX" marks where the time goes).
 */
data class BankTransferDetails(
    @SerializedName("image_url")
    @Expose
    val imageUrl: String? = null,

    @SerializedName("account_name")
    @Expose
    val accountName: String? = null,

    @SerializedName("account_name_title")
    @Expose
    val accountNameTitle: String? = null,

    @SerializedName("account_number")
    @Expose
    val accountNumber: String? = null,

    @SerializedName("account_number_title")
    @Expose
    val accountNumberTitle: String? = null,

    @SerializedName("transfer_amount_text")
    @Expose
    val transferAmountText: String? = null,

    @SerializedName("transfer_instruction_url")
    @Expose
    val transferInstructionUrl: String? = null,

    @SerializedName("transfer_instruction_text")
    @Expose
    val transferInstructionText: String? = null,

    @SerializedName("account_expiry_time")
    @Expose
    val accountExpiryTime: Int? = null,

    @SerializedName("account_expiry_text")
    @Expose
    val accountExpiryText: String? = null
) : Serializable
