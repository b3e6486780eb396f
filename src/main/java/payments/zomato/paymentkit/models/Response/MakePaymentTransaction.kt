package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable
import payments.zomato.paymentkit.models.AutofillData
import payments.zomato.paymentkit.models.PackageIntentData
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.paymentmethods.model.data.BankTransferDetails
import payments.zomato.paymentkit.upicollect.dto.model.PollingData

/**
 * How a started payment continues: its track id and flow type, and the data of that flow (bank
 * page urls, OTP page, polling, an app to open, bank transfer details or a wallet app).
 */
data class MakePaymentTransaction(
    @SerializedName("track_id")
    @Expose
    val trackId: String? = null,

    @SerializedName("flow_type")
    @Expose
    val flowType: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("checkout_url")
    @Expose
    val checkoutUrl: String? = null,

    @SerializedName("response_url")
    @Expose
    val responseUrl: String? = null,

    @SerializedName("auth_type_otp")
    @Expose
    val authTypeOtp: Int? = null,

    @SerializedName("otp_message")
    @Expose
    val otpMessage: String? = null,

    @SerializedName("native_otp_details")
    @Expose
    val nativeOtpDetails: NativeOtpDetails? = null,

    @SerializedName("autofill_data")
    @Expose
    val autofillData: AutofillData? = null,

    @SerializedName("polling_data")
    @Expose
    val pollingData: PollingData? = null,

    @SerializedName("back_button_dialog")
    @Expose
    val backButtonDialogData: AlertData? = null,

    @SerializedName("intent")
    @Expose
    val intent: PackageIntentData? = null,

    @SerializedName("bank_transfer_details")
    @Expose
    val bankTransferDetails: BankTransferDetails? = null,

    @SerializedName("wallet_invoke_flow_data")
    @Expose
    val walletInvokeFlowData: WalletInvokeFlowData? = null
) : Serializable
