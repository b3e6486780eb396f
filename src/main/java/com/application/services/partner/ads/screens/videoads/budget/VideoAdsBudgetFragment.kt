/*
 * Hosts the video ads budget screen. It copies the launch arguments into a fragment-scoped view
 * model and sets up a video-aware list whose adapter is seeded by the view model's curator. It
 * also wires the continue and toolbar clicks. State is rendered by ViewStateCollector while the
 * view is at least started, and navigation and connection events are observed on the view
 * lifecycle. It then starts the budget load and sends a screen impression. The binding exists only
 * between onStubViewCreated and onDestroyView, so every view access is null-safe.
 */
package com.application.services.partner.ads.screens.videoads.budget

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.screens.videoads.billing.ClickListener
import com.application.services.partner.ads.view.AdsBaseFragment
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ads.screens.videoads.budget.VideoAdsBudgetBinding as MultiLayoutBinding
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.video.toro.VideoCacheManager
import kotlinx.coroutines.launch

class VideoAdsBudgetFragment : AdsBaseFragment() {

    companion object {}

    /**
     * Lazily created once per fragment through the app-wide factory, so it survives view
     * recreation.
     */
    private val viewModelDelegate: VideoAdsBudgetViewModel by lazy {
        ViewModelProvider(
            this,
            AdsViewModelFactory(MerchantApp.getInstance())
        ).get(VideoAdsBudgetViewModel::class)
    }

    val viewModel: VideoAdsBudgetViewModel get() = viewModelDelegate

    var binding: MultiLayoutBinding? = null

    /**
     * Curates initial items on first access, which happens when the adapter is attached below,
     * after the arguments have been copied into the view model.
     */
    val adapterDelegate by lazy {
        val curator = viewModel.curator
        val initialData = curator.curateItems(viewModel)
        ListAdapter(initialData)
    }

    override fun getStubLayoutId(): Int = R.layout.fragment_video_ads_budget

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = MultiLayoutBinding.bind(view)

        // The argument keys map to the view model fields as written here. A missing string key
        // yields null.
        viewModel.selectedAdId = arguments?.getString("arg_product_id")
        viewModel.selectedBudgetId = arguments?.getString("flow_type")
        // If a bundle exists but lacks the key, getBoolean returns false and overwrites isMuted.
        // The field is left unchanged only when there are no arguments.
        arguments?.getBoolean("use_gateway")?.let { viewModel.isMuted = it }

        binding?.contentView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setCacheManager(VideoCacheManager.instance)
            setHasFixedSize(true)
            adapter = adapterDelegate
        }

        binding?.primaryButton?.setDebouncedClick(ContinueClickListener(this))
        binding?.toolbar?.setNavigationOnClickListener(ClickListener(this, 1))

        val lifecycleOwner = viewLifecycleOwner
        // Collection stops below STARTED and resumes on return, and it ends with the view
        // lifecycle, so no emissions reach a destroyed binding.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(ViewStateCollector(this@VideoAdsBudgetFragment))
        }

        viewModel.fragmentNavigationEvents.observe(viewLifecycleOwner) {
            it?.showBottomSheet()
        }
        viewModel.connectionStateEvents.observe(viewLifecycleOwner) {
            it?.fillContentVisibility()
        }

        // Runs after the collector and observers are registered.
        loadBudgetData()
        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                "subscription_ads_budget_screen",
                AppPreferences2.getResId(),
                viewModel.selectedAdId,
                viewModel.selectedBudgetId
            ),
            isSpmV2 = true
        ).send()
    }

    /** Shows the empty state of this connection state, or the content when there is none (ContentVisibilityLambda). */
    private fun Int.fillContentVisibility() = ContentVisibilityLambda(this@VideoAdsBudgetFragment).invoke(this)

    /** Shows this screen as a bottom sheet over the budget page (ShowBottomSheetLambda). */
    private fun Fragment.showBottomSheet() = ShowBottomSheetLambda(this@VideoAdsBudgetFragment).invoke(this)

    /**
     * Can be called again to reload. A non-numeric selectedAdId throws on toInt, while null passes
     * through as null.
     */
    fun loadBudgetData() = viewModel.getVideoAdsBudgetDetails(
        videoId = viewModel.selectedAdId?.toInt(),
        paymentType = viewModel.selectedBudgetId,
        isMuted = viewModel.isMuted
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter keeps the RecyclerView from holding the lazily created adapter,
        // which outlives the view and is reused when the view is recreated.
        binding?.contentView?.layoutManager = null
        binding?.contentView?.adapter = null
        binding = null
    }
}
