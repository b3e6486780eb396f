package payments.zomato.paymentkit.cards.winecellar;

/**
 * The raw card details sent to the card vault to get a token.
 */
public class CardTokenizeRequest {

    private final String firstName;
    private final String cardNumber;
    private final int expiryMonth;
    private final int expiryYear;

    public CardTokenizeRequest(String firstName, String cardNumber, int expiryMonth, int expiryYear) {
        this.firstName = firstName;
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }
}
