/*
 * Gathers everything a CVV entry screen shows into one Gson-parsed, Serializable response:
 * headings, CVV help text and its popup, submit and bottom buttons, a top banner, and the consent
 * text, token and popup.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.tokenisation.ButtonData
import payments.zomato.paymentkit.tokenisation.PopUp

/**
 * The bottom button is read from the key bottom_button1, separately from submitButton. showPopUp
 * and shouldSendConsent are nullable flags that default to false, so code reading them must handle
 * null as well as true and false.
 */
data class CardDetailsObjectResponse(
    @Expose @SerializedName("header") val header: String?,
    @Expose @SerializedName("card_consent_token") val cardConsentToken: CardConsentToken?,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    @Expose @SerializedName("title")val title: String? ,
    @Expose @SerializedName("cvv_help_title") val cvvHelpTitle: String?,
    @Expose @SerializedName("cvv_details_popup") val cvvDetailsPopup: CvvDetailsPopup?,
    @Expose @SerializedName("submit_button") val submitButton: SubmitButton?,
    @Expose @SerializedName("top_banner") val topBannerData: TopBannerData?,
    @Expose @SerializedName("bottom_button1") val bottomButton: ButtonData?,
    @Expose
    @SerializedName("consent_message")
    val consentMessage: String?,
    @Expose
    @SerializedName("consent_popup_object")
    val consentPopUpObject: PopUp?,
    @Expose
    @SerializedName("show_popup_on_consent_uncheck")
    val showPopUp: Boolean? = false,
    @Expose
    @SerializedName("should_send_consent")
    val shouldSendConsent: Boolean? = false
): Serializable
