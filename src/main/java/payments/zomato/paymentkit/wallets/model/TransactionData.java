package payments.zomato.paymentkit.wallets.model;

import payments.zomato.paymentkit.ui.sexyadapter.CustomRecyclerViewData;

/**
 * A transaction row of the wallet page (row type 4): date, text, amount with its colour, the
 * transaction type and whether a separator follows.
 */
public class TransactionData extends CustomRecyclerViewData implements WalletViewType {

    private final String addedOn;
    private final String displayText;
    private final String displayAmount;
    private final String transactionType;
    private final String displayAmountColor;
    private final boolean showSeparator;

    public TransactionData(String addedOn, String displayText, String displayAmount, String transactionType,
                           String displayAmountColor, boolean showSeparator) {
        super(4);
        this.addedOn = addedOn;
        this.displayText = displayText;
        this.displayAmount = displayAmount;
        this.transactionType = transactionType;
        this.displayAmountColor = displayAmountColor;
        this.showSeparator = showSeparator;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getDisplayAmount() {
        return displayAmount;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getDisplayAmountColor() {
        return displayAmountColor;
    }

    public boolean isShowSeparator() {
        return showSeparator;
    }
}
