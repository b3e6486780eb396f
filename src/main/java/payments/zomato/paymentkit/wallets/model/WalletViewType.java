package payments.zomato.paymentkit.wallets.model;

/**
 * Marks the rows and the adapter of the wallet page list.
 */
public interface WalletViewType {
}
