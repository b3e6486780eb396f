package payments.zomato.paymentkit.cards.addcard;

import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.cards.request.ZomatoCard;

/**
 * The answer to the add card request: the saved card (with its tokenised form in the
 * tokenisation flow), or why it was not saved and whether the card number is at fault.
 */
interface AddCard {

    void onCardAddFailed(String message, Boolean shouldShowCardNumberError);

    void onCardAdded(int cardId, ZomatoCard card, boolean isTokenisationFlow, ZCard tokeniseCardObject);
}
