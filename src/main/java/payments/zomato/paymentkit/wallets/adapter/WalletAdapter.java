/*
 * Turns a wallet and its transactions into a flat list of typed rows for the wallet screen's
 * RecyclerView: a page description, an optional balance section, spacers, a credits history
 * section and a closing spacer. getCuratedList builds that list from the held wallet and
 * transaction list, and setData installs it at construction and on each refreshData, which appends
 * a page of transactions first. getViewHolderByType and onBindViewHolder map the same type numbers
 * to holders and bind calls. A type-5 footer row is added and removed around page loads.
 */
package payments.zomato.paymentkit.wallets.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.commons.helpers.ListUtils;

import java.util.ArrayList;
import java.util.List;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.ui.mvvm.data.HeaderRvData;
import payments.zomato.paymentkit.ui.mvvm.viewholder.HeaderRvViewHolder;
import payments.zomato.paymentkit.ui.sexyadapter.CustomRecyclerViewData;
import payments.zomato.paymentkit.ui.sexyadapter.SexyAdapter;
import payments.zomato.paymentkit.wallets.ZTransaction;
import payments.zomato.paymentkit.wallets.ZWallet;
import payments.zomato.paymentkit.wallets.model.BalanceData;
import payments.zomato.paymentkit.wallets.model.EarnCreditsData;
import payments.zomato.paymentkit.wallets.model.PageDescription;
import payments.zomato.paymentkit.wallets.model.TransactionData;
import payments.zomato.paymentkit.wallets.model.WalletViewType;
import payments.zomato.paymentkit.wallets.viewholder.BalanceHeaderViewHolder;
import payments.zomato.paymentkit.wallets.viewholder.PageDescriptionViewHolder;
import payments.zomato.paymentkit.wallets.viewholder.WalletHistoryViewHolder;

public class WalletAdapter extends SexyAdapter implements WalletViewType{

    private Context context;
    /**
     * Held by reference, not copied: refreshData appends to this same list object the caller
     * passed in.
     */
    private List<ZTransaction> transactions;
    private boolean isLoading;
    private ZWallet zWallet;
    private boolean canApplyReferralPromo;

    public WalletAdapter(Context context,
                         List<ZTransaction> transactions,
                         boolean canLoadMore,
                         ZWallet zWallet,
                         boolean canApplyReferralPromo){
        super(context);
        this.context = context;
        this.transactions = transactions;
        this.zWallet = zWallet;
        this.canApplyReferralPromo = canApplyReferralPromo;
        setData(getCuratedList());
    }


    private void addFooterView() {
        // 5: loading footer
        if (!ListUtils.isNullOrEmpty(this.recyclerViewData) && (getItemViewType(getItemCount() - 1) != 5)) {
            CustomRecyclerViewData footerData = new CustomRecyclerViewData(5);
            this.addSingleData(footerData);
        }
    }

    private CustomRecyclerViewData getBlankViewData() {
        CustomRecyclerViewData viewData = new CustomRecyclerViewData();
        // Type 6 is built in getViewHolderByType as an empty View of height dimen_10, giving
        // vertical space between sections.
        viewData.setType(6);
        return viewData;
    }

    /**
     * For a wallet with balance text, referral promo enabled and two non-null transactions, the
     * order is: description, spacer, balance header, balance, earn-credits row, three spacers,
     * history header, two history rows, spacer, 12 rows in all. With no balance text and no
     * transactions, only the description and five spacers remain, 6 rows.
     */
    private List<CustomRecyclerViewData> getCuratedList(){
        ArrayList<CustomRecyclerViewData> list = new ArrayList<>();
        list.add(new PageDescription(context.getResources().getString(R.string.renamedpayments_zomato_credits_as_cash)));
        list.add(getBlankViewData());
        // The balance section, referral row included, is added only when the wallet exists and its
        // balance display text is non-empty.
        if(zWallet != null && !TextUtils.isEmpty(zWallet.getBalance_display())) {
            HeaderRvData balanceHeaderViewData = new HeaderRvData(context.getResources().getString(R.string.renamedpayments_credit_balance), "");
            balanceHeaderViewData.setType(2);
            balanceHeaderViewData.setSectionSubtitleSeparatorEnabled(true);
            list.add(balanceHeaderViewData);
            list.add(new BalanceData(zWallet.getBalance_display()));
            if(canApplyReferralPromo) {
                list.add(new EarnCreditsData(context.getResources().getString(R.string.renamedpayment_want_more_credits),
                        context.getResources().getString(R.string.renamedpayments_earn_credits_by_referring)));
            }
        }
        list.add(getBlankViewData());
        list.add(getBlankViewData());
        list.add(getBlankViewData());
        // Null entries are skipped, so the history header can appear with no rows below it when
        // every entry is null.
        if (!ListUtils.isNullOrEmpty(transactions)) {
            HeaderRvData headerViewData = new HeaderRvData(context.getResources().getString(R.string.renamedpayment_credits_history), "");
            headerViewData.setType(2);
            list.add(headerViewData);
            for(ZTransaction transaction : transactions) {
                if(transaction != null) {
                    list.add(new TransactionData(transaction.getAdded_on(), transaction.getDisplay_text(), transaction.getDisplay_amount(), transaction.getTransaction_type(), transaction.getDisplayAmountColor(), true));
                }
            }
        }
        list.add(getBlankViewData());
        return list;
    }

    private RecyclerView.ViewHolder getDummyViewHolder(View view) {
        // RecyclerView.ViewHolder is abstract, so an anonymous subclass with no extra behaviour
        // wraps views that bind nothing.
        return new RecyclerView.ViewHolder(view) {
            @Override
            public String toString() {
                return super.toString();
            }
        };
    }

    private RecyclerView.LayoutParams getRecyclerViewParams() {
        RecyclerView.LayoutParams recyclerViewParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        return recyclerViewParams;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        int spacingBase = context.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base);
        // Type 5, the loading footer, and any unlisted type fall through to a plain empty View in
        // a dummy holder.
        switch(viewType) {
            case 1: // page description
                return PageDescriptionViewHolder.Companion.from(parent);
            case 2: // header
                View headerView = LayoutInflater.from(context).inflate(R.layout.renameditem_header_layout_renamed, parent, false);
                // Header rows get base spacing on the left, top and right, with no bottom padding.
                headerView.setPadding(spacingBase, spacingBase, spacingBase, 0);
                headerView.setLayoutParams(getRecyclerViewParams());
                return new HeaderRvViewHolder(headerView);
            case 3: // balance
                View rowView = LayoutInflater.from(context).inflate(R.layout.renamedbalance_layout_renamed, parent, false);
                return new BalanceHeaderViewHolder(rowView);
            case 4: // history row
                View rtrowView = LayoutInflater.from(context).inflate(R.layout.renamedwallet_item_history, parent, false);
                return new WalletHistoryViewHolder(rtrowView);
            case 6: // blank spacer
               View view = new View(context);
               view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                       context.getResources().getDimensionPixelOffset(R.dimen.dimen_10)));
                return getDummyViewHolder(view);
            default:
                break;

        }

        View view = new View(context);
        return getDummyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast relies on the data's type number matching both its class and the holder
        // getViewHolderByType creates for that number; types 5 and 6 and any others bind nothing.
        CustomRecyclerViewData data = recyclerViewData.get(position);
        int itemType = data.getType();
        switch (itemType) {
            case 1:
                PageDescription pageDescription = (PageDescription) data;
                PageDescriptionViewHolder pageDescriptionViewHolder = (PageDescriptionViewHolder) holder;
                pageDescriptionViewHolder.bind(pageDescription);
                break;
            case 2:
                HeaderRvData headerViewData = (HeaderRvData)data;
                ((HeaderRvViewHolder) holder).bind(headerViewData);
                break;
            case 3:
                BalanceData balanceData = (BalanceData)data;
                ((BalanceHeaderViewHolder)holder).bind(balanceData);
                break;
            case 4:
                TransactionData transactionData = (TransactionData)data;
                ((WalletHistoryViewHolder) holder).bind(transactionData);
                break;
                default:
                    break;
        }

    }


    public void hideLoadingIndicator() {
        // Only a type-5 last row is removed, so calling this with no footer present changes
        // nothing.
        if (!isLoading && !ListUtils.isNullOrEmpty(this.recyclerViewData)) {
            if (recyclerViewData.get(recyclerViewData.size() - 1).getType() == 5) {
                recyclerViewData.remove(recyclerViewData.size() - 1);
                // After removal the size equals the removed index: with 13 rows and the footer at
                // index 12, the size becomes 12 and position 12 is reported.
                notifyItemRemoved(recyclerViewData.size());
            }
        }
    }

    public void refreshData(List<ZTransaction> transactions) {
        // When the adapter was built with a null list, later pages are ignored; otherwise the page
        // is appended and the row list is rebuilt through getCuratedList, which never contains a
        // type-5 footer.
        if(this.transactions != null) {
            this.transactions.addAll(transactions);
            setData(getCuratedList());
        }
    }

    public void showLoadingIndicator() {
        // Adds the footer through addFooterView, which itself refuses an empty list or a second
        // footer.
        if (!isLoading) {
            addFooterView();
        }
    }
}
