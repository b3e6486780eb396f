package payments.zomato.paymentkit.wallets.model;

import payments.zomato.paymentkit.ui.sexyadapter.CustomRecyclerViewData;

/**
 * The wallet page's "earn credits by referring" row: a title and a subtitle.
 */
public class EarnCreditsData extends CustomRecyclerViewData implements WalletViewType {

    private final String title;
    private final String subtitle;

    public EarnCreditsData(String title, String subtitle) {
        super(7);
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
