package payments.zomato.paymentkit.cards.addcard;

import payments.zomato.paymentkit.cards.response.CardValidationModel;

/**
 * The answer to the card validation request of the add card page: the card types and texts the
 * page checks a card against, or why the request failed.
 */
interface CardValidation {

    void onCardValidationFailed(String message);

    void onCardValidationResponse(CardValidationModel cardValidationModel);
}
