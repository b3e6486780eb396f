package payments.zomato.paymentkit.cards.request;

import java.io.Serializable;

/**
 * A card the user has just entered on the add-card page, before and after it is tokenised and
 * saved: the raw details (number, expiry, holder), the card type's image and CVV length, the
 * token, and whether it was kept on the device only.
 */
public class ZomatoCard implements Serializable {

    private int cardId;
    private String cardName;
    private String cardToken;
    private String imageUrl;
    private String subtitle;
    private String mSubtitleColor;
    private String description;
    private String mDescriptionColor;
    private int retainCard;
    private boolean isCardSavedOnlyLocally;
    private long timeStampOfTokenization;
    private boolean recache;
    private int cvvLength;
    private String lastFourDigits;
    private String firstSixDigits;
    private String allDigits;
    private String firstName;
    private String lastName;
    private String phone;
    private int cardExpiryMonth;
    private int cardExpiryYear;
    private boolean isSelected;
    private boolean validForPayment;
    /** The card's CVV while it is entered; blanked once the card is saved. */
    private String cvv;

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitleColor() {
        return mSubtitleColor;
    }

    public void setmSubtitleColor(String subtitleColor) {
        this.mSubtitleColor = subtitleColor;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionColor() {
        return mDescriptionColor;
    }

    public void setmDescriptionColor(String descriptionColor) {
        this.mDescriptionColor = descriptionColor;
    }

    /** 1 when the user asked to keep the card for later payments. */
    public int isRetainCard() {
        return retainCard;
    }

    public void setRetainCard(int retainCard) {
        this.retainCard = retainCard;
    }

    public boolean isCardSavedOnlyLocally() {
        return isCardSavedOnlyLocally;
    }

    public void setIsCardSavedOnlyLocally(boolean isCardSavedOnlyLocally) {
        this.isCardSavedOnlyLocally = isCardSavedOnlyLocally;
    }

    public long getTimeStampOfTokenization() {
        return timeStampOfTokenization;
    }

    public void setTimeStampOfTokenization(long timeStampOfTokenization) {
        this.timeStampOfTokenization = timeStampOfTokenization;
    }

    /** True when the CVV must be entered again before paying with the card. */
    public boolean isRecache() {
        return recache;
    }

    public void setRecache(boolean recache) {
        this.recache = recache;
    }

    public int getCvvLength() {
        return cvvLength;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setCvvLength(int cvvLength) {
        this.cvvLength = cvvLength;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    public String getFirstSixDigits() {
        return firstSixDigits;
    }

    public void setFirstSixDigits(String firstSixDigits) {
        this.firstSixDigits = firstSixDigits;
    }

    public String getAllDigits() {
        return allDigits;
    }

    public void setAllDigits(String allDigits) {
        this.allDigits = allDigits;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCardExpiryMonth() {
        return cardExpiryMonth;
    }

    public void setCardExpiryMonth(int cardExpiryMonth) {
        this.cardExpiryMonth = cardExpiryMonth;
    }

    public int getCardExpiryYear() {
        return cardExpiryYear;
    }

    public void setCardExpiryYear(int cardExpiryYear) {
        this.cardExpiryYear = cardExpiryYear;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setValidForPayment(boolean validForPayment) {
        this.validForPayment = validForPayment;
    }
}
