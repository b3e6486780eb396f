/*
 * Enumerates the seven action kinds that an ActionDataWrapper can carry.
 */
package payments.zomato.paymentkit.paymentmethodsv2.Utils

enum class Actions {
    ADD_VPA,
    LINK_WALLET,
    SELECT,
    ADD_CARD,
    SHOW_BANKS,
    SHOW_CREDITS_LEDGER,
    CREDIT_LINE_CREATE_WALLET
}
