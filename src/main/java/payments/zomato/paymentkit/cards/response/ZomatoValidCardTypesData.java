package payments.zomato.paymentkit.cards.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import payments.zomato.paymentkit.cards.request.ZomatoCardTypeData;

/**
 * One entry of the accepted card networks list.
 */
public class ZomatoValidCardTypesData implements Serializable {

    @SerializedName("card_type_data")
    @Expose
    private ZomatoCardTypeData cardTypeData;

    public ZomatoCardTypeData getCardTypeData() {
        return cardTypeData;
    }
}
