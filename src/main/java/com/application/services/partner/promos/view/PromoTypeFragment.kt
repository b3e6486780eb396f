/*
 * Shows a list of promo types. When the view is created, the fragment gets its view model and sets
 * the view model's current type from the "category" argument. It then builds a list adapter from
 * the view model curator's binders, starts loading, and observes the result, connection and type
 * LiveData against the view lifecycle. Row taps open the row's deep link through the router and
 * send an analytics event. The FAQ text opens a FAQ screen, and banners pass their deep link to
 * the router.
 */
package com.application.services.partner.promos.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.view.ObserverDispatcher
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.BannerRVData
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.promos.databinding.PromoTypeBinding
import com.application.services.partner.promos.viewmodels.PromoInfoListDataLoader
import com.application.services.partner.promos.viewmodels.PromoViewModelFactory
import com.application.services.partner.promos.viewmodels.PromosTypeViewModel
import com.application.services.partner.promos.viewrenderers.PromoTypeRowRVData
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewrenderers.ClickableTextModel
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.DividerItemDecoration
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.launch

class PromoTypeFragment : PromoBaseFragment(), EditableChecker {
    
    /**
     * Never assigned in this class, and while it is null, row and banner taps navigate nowhere;
     * row taps still send the analytics event.
     */
    var deepLinkRouter: DeepLinkHandler? = null
    /**
     * Null until the stub view is created; PromoReloadAction reads this field and skips launching
     * while it is null.
     */
    var viewModel: PromosTypeViewModel? = null
    var adapter: ListAdapter? = null
    
    companion object {}
    
    override fun getStubLayoutId(): Int {
        return R.layout.promo_type_fragment
    }
    
    override fun onStubViewCreated(rootView: View, savedInstanceState: Bundle?) {
        val binding = PromoTypeBinding.bind(rootView)

        // Scoped to this fragment through ViewModelProvider; a missing "category" argument becomes
        // an empty string.
        viewModel = ViewModelProvider(this, PromoViewModelFactory(MerchantApp.getInstance()))
                .get(PromosTypeViewModel::class.java).also {
                    it.currentType = arguments?.getString("category").orEmpty()
                }
        val clickListener = object : ItemActionListener {
            override fun onItemChanged(item: ListItem?, position: Int, action: String?) {
                // Child actions need no handling on this screen
            }

            override fun onItemClicked(item: ListItem?, position: Int) {
                when (item) {
                    is PromoTypeRowRVData -> {
                        // Null or blank deep links are skipped, but the analytics event below is
                        // still sent.
                        item.deepLink?.takeIf { !it.isBlank() }?.let {
                            deepLinkRouter?.handleDeepLink(Uri.parse(it), null)
                        }
                        // The values go in this order: screen name, res id, user id, row title
                        // (null when absent), tapped position as text, and a fixed "NA".
                        AnalyticsEvent(
                            "campaign_list_card_tap",
                            arrayOf(
                                "campaign_screen",
                                PartnerSettings.getResId(),
                                PartnerSettings.getUserId(),
                                item.title?.toString(),
                                position.toString(),
                                "NA"
                            )
                        ).send()
                    }
                    is ClickableTextModel -> {
                        (activity as? BaseActivity)?.openFragment(FAQFragment())
                    }
                    is BannerRVData -> {
                        val deeplink = item.deeplink?.takeIf { !it.isBlank() }
                        // A blank or missing link becomes null, and the router is still called
                        // with a null Uri.
                        deepLinkRouter?.handleDeepLink(deeplink?.let { Uri.parse(it) }, null)
                    }
                }
            }
        }
        // Binders come from the view model's curator; without a view model the adapter starts
        // with no binders.
        adapter = ListAdapter(
            viewModel?.curator?.getItemViewBinders(clickListener) ?: ArrayList()
        )
        binding.rvPromos.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            setAdapter(this@PromoTypeFragment.adapter)
            this.addItemDecoration(
                DividerItemDecoration(
                    context,
                    orientation = 1,
                    isComposeRV = true
                ) { position ->
                    // Only the last item of the list matches
                    val adapter = this@apply.adapter
                    // For a five-item list, only position 4 returns true. With no adapter set, no
                    // position matches.
                    adapter != null && position == adapter.itemCount - 1
                }
            )
        }
        // Loading is launched before the observers below are attached; LiveData still delivers the
        // latest value once observation begins.
        viewModel?.let {
            it.viewModelScope.launch(block = PromoInfoListDataLoader(it, null))
        }
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment stays alive.
        viewModel?.result?.observe(viewLifecycleOwner, PromoLoadingObserver(binding, this, 1))
        viewModel?.connectionStateEvents?.observe(viewLifecycleOwner,
                PromoNoContentObserver(binding, this, 1))
        viewModel?.types?.observe(viewLifecycleOwner, ObserverDispatcher(this, 16))
    }
    
    override fun isEditable(): Boolean {
        return false
    }
}
