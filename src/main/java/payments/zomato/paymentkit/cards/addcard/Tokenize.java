package payments.zomato.paymentkit.cards.addcard;

/** The answer to the card tokenise request: the card's token, or why there is none. */
interface Tokenize {

    void onCardTokenized(String cardToken);

    void onCardTokenizeFailed(String message);
}
