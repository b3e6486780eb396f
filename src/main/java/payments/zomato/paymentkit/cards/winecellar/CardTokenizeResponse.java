package payments.zomato.paymentkit.cards.winecellar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The card vault's answer: status ("success"...), the card token and a message.
 */
public class CardTokenizeResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("card_token")
    @Expose
    private String cardToken;

    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getMessage() {
        return message;
    }
}
