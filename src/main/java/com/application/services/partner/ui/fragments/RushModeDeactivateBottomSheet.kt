/*
 * Shows a bottom sheet for turning rush mode off, created through newInstance so the source
 * travels in its arguments. On view creation it fetches the "deactivate" snippet through its own
 * RushModeViewModel, clears the title and wires the close text to dismiss. Two observers watch
 * rushHourData: one dismisses on a null result, the other renders the sheet. Two bindings of the
 * same root view are kept and cleared together in onDestroyView. A screen impression carrying the
 * source is logged once per view creation.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.network.socket.LiveDataObserver
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.RushModeViewModel
import com.application.services.partner.ui.viewmodels.TabbedActivityViewModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlin.math.roundToInt

class RushModeDeactivateBottomSheet : BaseBottomSheetFragment() {


    /**
     * Filled in onCreateView; viewBinding is bound in onViewCreated to the same root view, so both
     * reach the same widgets.
     */
    private var inflatedBinding: BottomSheetBinding? = null
    private var viewBinding: BottomSheetBinding? = null
    /** The inflated sheet (loader, texts, deactivate button) and the header bound on its view (title). */
    val binding: BottomSheetBinding? get() = inflatedBinding
    val titleBinding: BottomSheetBinding? get() = viewBinding
    var viewModel: RushModeViewModel?= null
    val sharedViewModel by lazy {
        activity?.let {
            ViewModelProvider(it, PartnerViewModelFactory(it)).get(
                TabbedActivityViewModel::class.java
            )
        }
    }

    /**
     * Uses the same key that newInstance writes; it is null when the sheet is built without
     * newInstance.
     */
    val source by lazy { arguments?.getString("source") }
    val analyticsInfo by lazy {
        val interactionListener =(this.activity as? ViewInteractionListener)
        ClickActionHandler(interactionListener, null, "mx_rush_hour_deactivate_screen: $source")
    }

    companion object {
        /**
         * Putting source in the arguments Bundle lets it survive recreation, since the fragment
         * manager restores a fragment's arguments.
         */
        fun newInstance(source: String?): RushModeDeactivateBottomSheet {
            val bottomSheet = RushModeDeactivateBottomSheet()
            val args = Bundle()
            args.putString("source", source)
            bottomSheet.arguments = args
            return bottomSheet
        }
    }

    // The sheet takes 30% of the screen height.
    override fun getPeekHeight(view: View): Int {
        val displayMetrics = AppContextHolder.mContext.resources.displayMetrics
        // For a screen with heightPixels of 2000, this gives 600 px. The size comes from the
        // application context's display metrics.
        return (displayMetrics.heightPixels * 0.3f).roundToInt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = BottomSheetBinding.inflate(inflater)
        inflatedBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Both are cleared before super, so callbacks that arrive late see null.
        viewBinding = null
        inflatedBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = BottomSheetBinding.bind(view)
        // Scoped to this sheet, so its rushHourData is separate from the activation screen's.
        viewModel = ViewModelProvider(this, PartnerViewModelFactory(requireContext().applicationContext)).get(
            RushModeViewModel::class)
        (viewBinding?.titleText as SushiTextView?)?.text = ""
        viewBinding?.closeText?.setDebouncedClick {
            dismiss()
        }

        viewModel?.rushHourData?.observe(viewLifecycleOwner) { result ->
            if (result == null) {
                // Only a null result closes the sheet; non-null results are left to the second
                // observer.
                dismiss()
            }
        }

        // Draws the sheet's texts from the answer and arms its deactivate button.
        viewModel?.rushHourData?.observe(viewLifecycleOwner, LiveDataObserver(this, 8))
        // Requested after both observers are attached, so each sees the answer.
        viewModel?.getRushHourUiSnippet("deactivate")

        // source may be null and is sent as it is.
        AnalyticsEvent("screen_impression", arrayOf("mx_rush_hour_deactivate_screen", AppPreferences.resId, source), impression = true).send()
    }
}
