package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The pop-ups to show once a card tokenisation succeeds or fails.
 */
data class TokenisationPopupWrapper(
    @SerializedName("success_state")
    @Expose
    val successState: Popup? = null,

    @SerializedName("failure_state")
    @Expose
    val failureState: Popup? = null
) : Serializable
