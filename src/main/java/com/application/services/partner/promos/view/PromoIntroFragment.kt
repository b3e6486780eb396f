/*
 * Shows the promo intro screen. It binds the stub layout, gets a fragment-scoped
 * PromoIntroViewModel, fills a vertical list whose rows are drawn by a fixed set of renderers, and
 * asks the view model to load the intro list. Observers for connection state and the intro pitch
 * are registered on the view lifecycle before loading, so the first result reaches them.
 * IntroShownCallback lets other code trigger the same reload through a function value.
 */
package com.application.services.partner.promos.view

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.databinding.PromoIntroBinding
import com.application.services.partner.promos.viewmodels.PromoIntroViewModel
import com.application.services.partner.promos.viewmodels.PromoSharedViewModel
import com.application.services.partner.promos.viewmodels.PromoViewModelFactory
import com.application.services.partner.promos.viewmodels.loadPromoIntroList
import com.application.services.partner.promos.viewrenderers.BannerImageVR
import com.application.services.partner.promos.viewrenderers.HorizontalListDelegate
import com.application.services.partner.promos.viewrenderers.ImageVR
import com.application.services.partner.promos.viewrenderers.NestedListVR
import com.application.services.partner.promos.viewrenderers.PromoIntroHeaderVR
import com.application.services.partner.promos.viewrenderers.PromoIntroRowVR
import com.application.services.partner.promos.viewrenderers.TestimonyVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.setOnDebouncedClickListener

class PromoIntroFragment : PromoBaseFragment() {

    var adapter: ListAdapter? = null
    var viewModel: PromoIntroViewModel? = null

    override fun getStubLayoutId() = R.layout.promo_intro_screen

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        val binder = PromoIntroBinding.bind(view)

        // The factory takes the activity's Application; if the fragment has no activity, viewModel
        // stays null and the later calls made through it are skipped.
        activity?.let {
            viewModel = ViewModelProvider(this, PromoViewModelFactory(it.application))
                .get(PromoIntroViewModel::class.java)
        }
        (activity as? FragmentActivity)?.let { PromoSharedViewModel.getInstance(it) }

        // It goes back first, then records a campaign_list_tap event for the current merchant and
        // user.
        binder.viewButton.setOnDebouncedClickListener {
            (activity as? ComponentActivity)?.onBackPressed()
            AnalyticsEvent(
                "campaign_list_tap",
                "campaign_screen",
                PartnerSettings.merchantId,
                PartnerSettings.getUserId()
            ).track()
        }

        // The renderers cover a horizontal carousel of image, banner and testimony rows, a nested
        // list of intro rows, a header and a spacer; without a view model the adapter is built
        // with no renderers at all.
        val itemBinders: List<ItemViewBinder<*,*>> = viewModel?.let {
            arrayListOf<ItemViewBinder<*, *>>(HorizontalListDelegate(arrayListOf(ImageVR(), BannerImageVR(), TestimonyVR())), NestedListVR(arrayListOf(
                PromoIntroRowVR())), PromoIntroHeaderVR(), SpaceVR())
        } ?: ArrayList<ItemViewBinder<*, *>>()
        adapter = ListAdapter(itemBinders)
        binder.rvIntroItemsList.adapter = adapter
        binder.rvIntroItemsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // These are registered before loadPromoIntroList so results from the load reach both
        // observers, and they are tied to viewLifecycleOwner so they stop when the view is
        // destroyed.
        viewModel?.connectionStateEvents?.observe(viewLifecycleOwner, PromoNoContentObserver(binder, this, 0))
        viewModel?.introPitch?.observe(viewLifecycleOwner, PromoStateObserver(binder, this, 1))
        viewModel?.loadPromoIntroList()
    }

    /**
     * The Int argument is ignored; invoking returns null when the fragment has no view model yet,
     * and Unit after starting a reload.
     */
    class IntroShownCallback(private val fragment: PromoIntroFragment) : (Int) -> Unit? {
        override fun invoke(p1: Int): Unit? {
            val vm: PromoIntroViewModel = fragment.viewModel ?: return null
            vm.loadPromoIntroList()
            return Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
