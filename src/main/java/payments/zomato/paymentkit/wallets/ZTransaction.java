package payments.zomato.paymentkit.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One entry of a wallet's transaction history: when it happened, its text, the amount (with its
 * display colour) and the transaction type.
 */
public class ZTransaction implements Serializable {

    @SerializedName("added_on")
    @Expose
    private String added_on;

    @SerializedName("display_text")
    @Expose
    private String display_text;

    @SerializedName("display_amount")
    @Expose
    private String display_amount;

    @SerializedName("transaction_type")
    @Expose
    private String transaction_type;

    @SerializedName("display_amount_color")
    @Expose
    private String displayAmountColor;

    public String getAdded_on() {
        return added_on;
    }

    public String getDisplay_text() {
        return display_text;
    }

    public String getDisplay_amount() {
        return display_amount;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public String getDisplayAmountColor() {
        return displayAmountColor;
    }
}
