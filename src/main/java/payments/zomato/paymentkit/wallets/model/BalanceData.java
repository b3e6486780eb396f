package payments.zomato.paymentkit.wallets.model;

import payments.zomato.paymentkit.ui.sexyadapter.CustomRecyclerViewData;

/**
 * The wallet page's balance row (row type 3).
 */
public class BalanceData extends CustomRecyclerViewData implements WalletViewType {

    private final String balance;

    public BalanceData(String balance) {
        super(3);
        this.balance = balance;
    }

    public String getBalance() {
        return balance;
    }
}
