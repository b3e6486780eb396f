/*
 * Shows the wallet credits screen. A view model fetches pages of transactions for a city, and its
 * listener callbacks switch between a progress view, a no-content view and a RecyclerView filled
 * by WalletAdapter. The first page builds a new adapter. Later pages are requested by an endless
 * scroll listener and handed to the existing adapter, which appends them. The canLoadMore flag
 * from the latest fetch is shared by the listener and the scroll callback and decides whether more
 * pages are requested.
 */
package payments.zomato.paymentkit.wallets.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

import java.util.List;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.base.PaymentsBaseActivity;
import payments.zomato.paymentkit.tracking.TrackingHelperKt;
import payments.zomato.paymentkit.ui.emptyStates.RenamedNoContentView;
import payments.zomato.paymentkit.ui.helpers.EndlessRecyclerViewScrollListener;
import payments.zomato.paymentkit.wallets.ZTransaction;
import payments.zomato.paymentkit.wallets.ZWallet;
import payments.zomato.paymentkit.wallets.adapter.WalletAdapter;
import payments.zomato.paymentkit.wallets.viewmodel.WalletViewModel;

public class WalletActivity extends PaymentsBaseActivity {

    private WalletViewModel walletViewModel;
    private RecyclerView recyclerView;
    private ZProgressView zProgressView;
    private WalletAdapter walletAdapter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    /**
     * Set from each onDataFetched result; while false, scroll-triggered page requests are reported
     * as failed instead of sent.
     */
    private boolean canLoadMore;
    private boolean loading;
    private RenamedNoContentView noContentView;
    /**
     * Stays 0 when the launching intent carries no city_id extra, and is passed to each view model
     * initializeViewModel builds.
     */
    private int cityId;


    public static final String ARG_SOURCE = "source";


    @SuppressWarnings("ConstantConditions")
    private void extractBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("city_id")) {
            cityId = bundle.getInt("city_id");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renamedactivity_wallet_renamed);
        setTitle(getResources().getString(R.string.renamedpayment_zomato_credits_only));
        // Order matters: cityId must be read before the view model is built, and the views must be
        // found before initializeViewModel calls showProgressView on them.
        extractBundle();
        wireupViews();
        initializeViewModel();
    }

    private WalletViewModel.WalletViewModelListener getWalletViewModelListener() {
        WalletViewModel.WalletViewModelListener walletViewModelListener =
                new WalletViewModel.WalletViewModelListener() {
                    @Override
                    public void onDataFetchStarted() {

                    }

                    @Override
                    public void onDataFetched(List<ZTransaction> transactions,
                                              boolean canLoadMore,
                                              int pageNo,
                                              ZWallet zWallet,
                                              boolean canApplyReferralPromo) {

                        WalletActivity.this.canLoadMore = canLoadMore;
                        // Only the first page swaps the progress and no-content views for the
                        // list; later pages leave visibility as it is.
                        if (pageNo == 1) {
                            zProgressView.setVisibility(View.GONE);
                            noContentView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Removes the footer row that onLoadMore added while this page was
                        // loading.
                        if (walletAdapter != null) {
                            walletAdapter.hideLoadingIndicator();
                        }
                        // Builds the adapter for the first page after initializeViewModel cleared
                        // it; otherwise appends these transactions to the adapter's list.
                        wireDataInRecycler(transactions, canLoadMore, zWallet, canApplyReferralPromo);

                        TrackingHelperKt.track("SDKZomatoCreditsScreenLoaded");
                    }

                    @Override
                    public void onError() {
                        showErrorState();
                        // Reports the failed request to the scroll listener as well.
                        if (endlessRecyclerViewScrollListener != null) {
                            endlessRecyclerViewScrollListener.onLoadFailed();
                        }
                    }
                };
        return walletViewModelListener;
    }

    private void initializeViewModel() {
        // Every call builds a fresh view model, so the retry button restarts from the first page,
        // and the adapter is dropped so that first page rebuilds the list.
        walletAdapter = null;
        walletViewModel = new WalletViewModel(getWalletViewModelListener(), cityId);
        showProgressView();
        walletViewModel.fetchData();
    }

    private void setScrollListener(final LinearLayoutManager linearLayoutManager) {

        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // A page is requested only when the last fetch allowed more and a network is
                // available; the footer goes in first so a loading row shows while loadMore runs
                // with the scroll listener's page number.
                if (canLoadMore &&
                        NetworkUtils.isNetworkAvailable(WalletActivity.this)
                        ) {
                    if (walletAdapter != null) {
                        walletAdapter.showLoadingIndicator();
                    }
                    if (walletViewModel != null) {
                        walletViewModel.loadMore(page);
                    }
                } else {
                    // Covers both "no more pages" and "no network", so the listener hears of a
                    // failed load in either case.
                    onLoadFailed();
                }
            }
        };
    }

    private void setupNoContentView() {
        // Network available: empty-state view; otherwise the no-network view.
        if (NetworkUtils.isNetworkAvailable(this)) {
            noContentView.setNoContentViewType(1);
        } else {
            noContentView.setNoContentViewType(0);
        }
    }

    /**
     * Leaves the recycler view's visibility as it is; it only swaps the progress view for the
     * no-content view set up for the current network state.
     */
    private void showErrorState() {
        setupNoContentView();
        noContentView.setVisibility(View.VISIBLE);
        zProgressView.setVisibility(View.GONE);
    }

    private void showProgressView() {
        zProgressView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noContentView.setVisibility(View.GONE);
    }

    private void wireDataInRecycler(List<ZTransaction> transactions,
                                    boolean canLoadMore,
                                    ZWallet zWallet ,
                                    boolean canApplyReferralPromo) {
        // walletAdapter is null after each initializeViewModel, so the first page received after a
        // start or retry creates and attaches a new adapter; the wallet and promo flag reach the
        // adapter only through this constructor.
        if (walletAdapter == null) {
            walletAdapter = new WalletAdapter(WalletActivity.this, transactions, canLoadMore, zWallet, canApplyReferralPromo);
            recyclerView.setAdapter(walletAdapter);

        } else {
            walletAdapter.refreshData(transactions);
        }
    }

    private void wireupViews() {

        recyclerView = findViewById(R.id.renamedwallet_history_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(WalletActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        // Must run before addOnScrollListener, since it is what creates
        // endlessRecyclerViewScrollListener; otherwise a null listener would be added.
        setScrollListener(layoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);

        zProgressView = findViewById(R.id.renamedwallet_progressview);

        noContentView = findViewById(R.id.renamedwallet_nocontent);
        noContentView.setOnRefreshClickListener(new ViewClickListener() {
            @Override
            public void onClick(View view) {
                initializeViewModel();
            }
        });

    }
}
