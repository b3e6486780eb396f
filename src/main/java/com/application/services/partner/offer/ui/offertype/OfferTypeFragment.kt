/*
 * Shows the offers list in a grid RecyclerView and routes taps on its items to click handlers,
 * deeplinks and analytics. When the stub view is created, it binds the layout and sets up the
 * adapter and a grid layout manager that reads items back through AdapterItemProvider. It then
 * attaches observers to the view model's LiveData, registers result listeners on the parent
 * fragment manager and calls loadOffers. Each load's results reach the adapter through
 * OfferTypeObserver with type 1, and swipe-to-refresh or an "update_offers" result loads again.
 * The binding is held only between onStubViewCreated and onDestroyView, so observers that read it
 * find null once the view is gone.
 */
package com.application.services.partner.offer.ui.offertype

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.ParcelAndStringHelpers
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.ads.view.AdsLiveDataObserver
import com.application.services.partner.ads.view.FragmentObserver
import com.application.services.partner.ads.view.ListenerDispatcher
import com.application.services.partner.ads.viewrenderers.CallbackDispatcher
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.base.viewrenderers.growthcard.InfoCardData
import com.application.services.partner.offer.utils.OfferViewModelFactory
import com.application.services.partner.offer.viewrenderer.OfferCardData
import com.application.services.partner.promos.databinding.PromoFrameBinding
import com.application.services.partner.promos.view.PromoBaseFragment
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.snippet.ImageTextSnippetType33Data
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.DeeplinkProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.showShortToast

class OfferTypeFragment : PromoBaseFragment(), ItemActionListener {
    /**
     * Built on first read with a factory that needs a context, so the first read must happen while
     * the fragment is attached, because requireContext throws otherwise.
     */
    private val viewModel by lazy {
        val factory = OfferViewModelFactory(requireContext())
        ViewModelProvider(this, factory)[OfferTypeViewModel::class.java]
    }
    /**
     * The activity is passed only when it implements ViewInteractionListener and is null
     * otherwise. The string is the same page name sent with the analytics events below.
     */
    private val interactionHandler by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            "growth_offers_list_page"
        )
    }
    /**
     * Public so OfferTypeObserver can reach the footer view. It is set in onStubViewCreated and
     * cleared in onDestroyView.
     */
    var binding: PromoFrameBinding? = null

    /**
     * Built from the view model's renderers with this fragment passed in, so the first read of
     * adapter also creates the view model.
     */
    val adapter by lazy {
        ListAdapter(viewModel.growthSnippetCurator.getViewRenderers(this))
    }

    override fun getStubLayoutId(): Int {
        return R.layout.fragment_offer_type
    }


    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        with(PromoFrameBinding.bind(view)) {
            binding = this@with
            // The layout manager asks AdapterItemProvider for items by position, so it only sees
            // real items while the RecyclerView's adapter is a ListAdapter.
            offerTypeRv.layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    offerTypeRv.context,
                    provider = AdapterItemProvider(offerTypeRv)
                )
            offerTypeRv.adapter = adapter
            offerTypeRv.setHasFixedSize(true)
            (footerView as SwipeRefreshLayout?)?.setOnRefreshListener(OfferTypeRefreshListener(this@OfferTypeFragment))

            // The number picks which behaviour of the shared handler runs for this fragment
            viewModel.connectionStateEvents.observe(
                viewLifecycleOwner,
                AdsLiveDataObserver(this@OfferTypeFragment, 8)
            )
            // Header text also feeds the toast shown when an info card has no deeplink.
            viewModel.headerLiveData.observe(
                viewLifecycleOwner,
                FragmentObserver(this@OfferTypeFragment, 11)
            )

            // Each active offers count is forwarded to the parent as the "active_offers_count"
            // result.
            viewModel.activeOffersCountLiveData.observe(
                viewLifecycleOwner,
                OfferTypeObserver(this@OfferTypeFragment, 0)
            )

            // A result under "offers_action" reloads the list only when its "offers_action_type"
            // is "update_offers".
            parentFragmentManager.setFragmentResultListener(
                "offers_action",
                viewLifecycleOwner,
                OfferTypeRefreshListener(this@OfferTypeFragment)
            )
            parentFragmentManager.setFragmentResultListener(
                "preview_v2_success",
                viewLifecycleOwner,
                ListenerDispatcher(this@OfferTypeFragment, 4)
            )

            parentFragmentManager.setFragmentResultListener(
                "result_approval_action",
                viewLifecycleOwner,
                CallbackDispatcher(this@OfferTypeFragment, 4)
            )

            // Runs after every observer and listener is attached, so the first results and the
            // counts it posts are not missed.
            loadOffers()
        }
    }

    /**
     * Each call gets a new LiveData from the view model and attaches another observer to it for
     * the view's lifetime, so every refresh starts a new fetch.
     */
    fun loadOffers() {
        viewModel.getAllOffers().observe(viewLifecycleOwner, OfferTypeObserver(this, 1))
    }

    /**
     * Only the first matching branch runs, so ImageTextSnippetType33Data is handled before the
     * general DeeplinkProvider and ClickActionProvider checks. Null items and unmatched types do
     * nothing.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is ImageTextSnippetType33Data -> {
                interactionHandler.handleClick(item.clickAction)
            }

            is DeeplinkProvider -> {
                ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, item.deeplink?.let { Uri.parse(it) }, 2)
                AnalyticsEvent(
                    "deeplink_tap", arrayOf(
                        "growth_offers_list_page", PartnerSettings.resId, item.deeplink
                    )
                ).send()
            }

            is InfoCardData -> {
                // A null or blank deeplink counts as none and falls through to the header toast.
                val deeplink: String? =
                    item.deeplink
                        .takeIf { it.isNullOrBlank().not() }
                if (deeplink != null) {
                    ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, Uri.parse(deeplink), 2)
                } else {
                    // Without a card deeplink, show the permission text instead
                    viewModel.headerLiveData.value
                        .takeIf { it.isNullOrBlank().not() }
                        ?.let { message ->
                            context?.let { showShortToast(it, message) }
                        }
                }

                // Offer cards report their own rank. Other info cards report the adapter position,
                // so a generic card tapped in slot 3 is logged as "3".
                val pos = if (item is OfferCardData) {
                    item.rank
                } else {
                    position
                }
                val type = if (item is OfferCardData) "offer_card" else "growth_card"
                AnalyticsEvent(
                    "growth_offer_card_tap", arrayOf(
                        "growth_offers_list_page",
                        PartnerSettings.resId,
                        "${item.mainBody?.title} ${item.mainBody?.subtitle}",
                        "$pos",
                        type,
                        item.footer?.firstOrNull()?.text
                    )
                ).send()
            }

            is ClickActionProvider -> {
                interactionHandler.handleClick(item.clickAction)
            }
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, eventType: String?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps this fragment from holding the destroyed view hierarchy.
        binding = null
    }

    companion object
}
