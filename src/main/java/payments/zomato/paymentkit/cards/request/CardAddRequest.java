package payments.zomato.paymentkit.cards.request;

/**
 * What saving a tokenised card sends: its token and name, the app id and the validation step's
 * additional params.
 */
public class CardAddRequest {

    private final String cardToken;
    private final String cardName;
    private final String appId;
    private final String additionalParams;

    public CardAddRequest(String cardToken, String cardName, String appId, String additionalParams) {
        this.cardToken = cardToken;
        this.cardName = cardName;
        this.appId = appId;
        this.additionalParams = additionalParams;
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getCardName() {
        return cardName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAdditionalParams() {
        return additionalParams;
    }
}
