package payments.zomato.paymentkit.cards.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A card network the add-card page accepts: the regex that recognises its numbers, the allowed
 * number lengths, the display format, whether the Luhn check applies, whether an expiry is asked
 * for (1), the CVV length and its logo.
 */
public class ZomatoCardTypeData implements Serializable {

    @SerializedName("regex")
    @Expose
    private String regex;

    @SerializedName("lengths")
    @Expose
    private List<Integer> lengths;

    @SerializedName("format")
    @Expose
    private String format;

    @SerializedName("luhn")
    @Expose
    private boolean luhn;

    @SerializedName("expiry")
    @Expose
    private int expiry;

    @SerializedName("cvv_length")
    @Expose
    private int cvvLength;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    public String getRegex() {
        return regex;
    }

    public List<Integer> getLengths() {
        return lengths;
    }

    public String getFormat() {
        return format;
    }

    public boolean isLuhn() {
        return luhn;
    }

    public int getExpiry() {
        return expiry;
    }

    public int getCvvLength() {
        return cvvLength;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
