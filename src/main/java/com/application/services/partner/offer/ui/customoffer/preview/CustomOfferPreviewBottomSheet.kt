/*
 * Shows a bottom sheet that previews custom offer snippets from a CustomOffersPreviewConfig passed
 * in the arguments. It fills the title and button texts, and the view model deserializes the
 * snippets and loads them with an input map also taken from the arguments. Each list update
 * reaches the RecyclerView adapter through the snippetsData observer. The confirm button posts a
 * fragment result and an analytics event before dismissing, while the other button only dismisses.
 */
package com.application.services.partner.offer.ui.customoffer.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ads.view.AdsFragmentRunnable
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.offer.ui.customoffer.model.CustomOffersPreviewConfig
import com.application.services.partner.offer.utils.OfferViewModelFactory
import com.application.services.partner.promos.databinding.ConfigurableLayoutBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.ListUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnDebouncedClickListener
import kotlinx.coroutines.launch

class CustomOfferPreviewBottomSheet : BaseBottomSheetFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime;
     * every access uses a safe call.
     */
    var binding: ConfigurableLayoutBinding? = null

    /**
     * Lazy so requireContext runs only on first use, after the fragment is attached.
     */
    private val viewModel by lazy {
        val context = requireContext()
        ViewModelProvider(this, OfferViewModelFactory(context))[CustomOfferPreviewViewModel::class.java]
    }

    /**
     * A Lazy holder rather than a delegate, so callers read adapter.value; it is created on first
     * access and reused for later list submissions.
     */
    private val adapter = lazy {
        ListAdapter(viewModel.growthSnippetCurator.getViewRenderers(null))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = ConfigurableLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The peek height equals the view's measured height, so the sheet opens at its whole measured
     * content height.
     */
    override fun getPeekHeight(view: View): Int = view.measuredHeight

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the preview config argument, nothing is titled or loaded, but the buttons and
        // the observer are still set up.
        arguments?.getParcelable<CustomOffersPreviewConfig>("arg_preview_config")?.let {
            (binding?.thirdView as? TextView)?.text = it.screenTitle
            // A null or blank button text leaves the first view's existing text in place.
            it.buttonText?.takeIf { btnTxt -> btnTxt.isNotBlank() }?.let { buttonText ->
                (binding?.firstView as? TextView)?.text = buttonText
            }
            // A missing input-map bundle falls back to an empty map.
            val tiles = arguments?.getBundle("arg_input_map")
                ?.let { bundle -> ListUtils.bundleToMap(bundle) } ?: emptyMap()

            val tilesData = viewModel.growthSnippetDeserializer.deserialize(it.snippets)
            viewModel.viewModelScope.launch {
                viewModel.loadPreview(tilesData, tiles)
            }
        }
        (binding?.footerGroup as? RecyclerView)?.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = adapter.value
        }

        binding?.secondView?.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        binding?.firstView?.setOnDebouncedClickListener {
            // The empty Bundle is only a signal for listeners registered under
            // "result_preview_confirm" on the parent fragment manager.
            parentFragmentManager.setFragmentResult("result_preview_confirm", Bundle())
            // Uses the same tags as the impression event below; offerType is null when the config
            // argument is missing.
            AnalyticsEvent(
                eventName = "custom_offers_preview_confirm_tap",
                tags = arrayOf(
                    "custom_offers_preview_screen",
                    PartnerSettings.getResId(),
                    arguments?.getParcelable<CustomOffersPreviewConfig>(
                        "arg_preview_config"
                    )?.offerType
                )
            ).track()
            dismissAllowingStateLoss()
        }
        // Bound to viewLifecycleOwner, so updates stop with the view, at the same point where
        // binding is cleared.
        viewModel.snippetsData.observe(viewLifecycleOwner) {
            adapter.value.submitList(it, AdsFragmentRunnable(this, 2))
        }
        AnalyticsEvent(
            eventName = "screen_impression",
            tags = arrayOf(
                "custom_offers_preview_screen",
                PartnerSettings.getResId(),
                arguments?.getParcelable<CustomOffersPreviewConfig>(
                    "arg_preview_config"
                )?.offerType
            )
        ).track()
    }

    /** Lays the sheet out for [view] once it exists: the sheet opens as tall as its content. */
    fun setupView(view: View?) {
        updateSheetHeight(view)
    }

    /**
     * Runs after a new preview list is committed (AdsFragmentRunnable 2): the sheet's height follows
     * the new content, so the confirm button under the list stays in reach.
     */
    fun setMinimizeButton() {
        // Passes the fragment's current view, which is null before onCreateView and after the view
        // is destroyed.
        updateSheetHeight(view)
    }

    companion object {
        @JvmField
        val TAG = CustomOfferPreviewBottomSheet::class.simpleName
    }
}
