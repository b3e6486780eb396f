/*
 * Carries the non-null card id and name for editing a card.
 */
package payments.zomato.paymentkit.cards.editcard.model

data class CardEditRequest(
    val cardID:Int,
    val cardName:String
)
