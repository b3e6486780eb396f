package payments.zomato.paymentkit.cards.addcard;

import android.os.Bundle;

import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.cards.response.AddCardButtonData;
import payments.zomato.paymentkit.cards.response.CardValidationModel;

/** The add card page as its presenter drives it. */
public interface ZomatoAddCardInterface {

    void showFullLoader(boolean show);

    void setPageTitle(String title);

    void setPageSubHeading(String subHeading);

    void setSecurityMessage(String message);

    void setAddCardButtonData(AddCardButtonData buttonData);

    /** The card validation data the page was set up with; null when it could not be fetched. */
    void onCardValidationResponse(CardValidationModel cardValidationModel);

    boolean isSaveCardChecked();

    /** Shows [visibility] (a View visibility) on the save card option. */
    void setSaveCardVisibility(int visibility);

    void showCardSaveWarning(String message);

    void setCardIcon(String imageUrl);

    void showExpiry(boolean show);

    void setCardAsValid();

    /** Shows [message] as the card number's error; null clears it. */
    void setCardError(String message);

    void showFailureToast(String message);

    /** The card was saved: [bundle] holds it for the screen that asked for it. */
    void onCardSaved(Bundle bundle);

    /** The card was tokenised (the tokenisation flow): payment goes on with [card]. */
    void onCardContinue(ZCard card);
}
