/*
 * Shows the FAQ list. The fragment hands its arguments to a GenericFaqViewModel, starts the fetch
 * and renders what the view model publishes. Snippets go into a grid RecyclerView whose adapter,
 * span provider and spacing decoration are set up in onCreateView. Errors go to an overlay, and
 * header data goes to the host activity through GenericFaqHeaderListener. The order is onAttach
 * (host listener), then onCreateView (view-model inputs, list setup), then onViewCreated
 * (observers first, then fetchFaqData).
 */
package com.zomato.android.zcommons.faq.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.faq.helpers.GenericFaqHeaderListener
import com.zomato.android.zcommons.utils.ui.SnippetActionForwarder
import com.zomato.android.zcommons.faq.viewmodels.GenericFaqViewModel
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.lifecycle.observeLiveData
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5VR
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType60VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR
import com.zomato.ui.lib.utils.hide
import kotlin.jvm.internal.AppGlobals

/**
 * Passed to SnippetActionForwarder as the interaction source for snippet actions raised on this
 * screen.
 */
private const val KEY_INTERACTION_SOURCE_GENERIC_FAQ: String = "key_interaction_source_generic_faq"

class GenericFaqFragment : BaseFragment() {

    /**
     * Set only when the host context implements GenericFaqHeaderListener, and cleared in onDetach
     * so header updates are dropped instead of reaching a detached host.
     */
    var interaction: GenericFaqHeaderListener? = null
    var recyclerView: RecyclerView? = null
    var rootLayout: FrameLayout? = null
    var overlay : BaseNitroOverlay<NitroOverlayData>? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives view recreation and
     * keeps its inputs and results.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[GenericFaqViewModel::class.java]
    }

    /**
     * Built lazily on first access in onCreateView, while the fragment is attached; the non-null
     * cast to FragmentActivity throws if activity is null at that point.
     */
    val faqAdapter: ItemAdapter by lazy {
        val actionCallback =  SnippetActionForwarder(
            AppGlobals.commons.getSessionId(),
            activity as FragmentActivity,
            KEY_INTERACTION_SOURCE_GENERIC_FAQ
        )
        // The list draws its snippets through these five renderers; text, image-text type 60 and
        // accordion type 5 data are also the kinds the spacing configuration adjusts.
        ItemAdapter(arrayListOf(
                ZTextVR(),
                V2ImageTextSnippetType60VR(actionCallback),
                AccordionSnippetType5VR(actionCallback),
                SnippetSeparatorVR(),
                ZTextViewItemVR()
            ))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interaction = context as? GenericFaqHeaderListener

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_generic_faq, container, false)
        // Inputs are copied from the arguments each time the view is created, so they are in place
        // before fetchFaqData runs in onViewCreated.
        viewModel.apply {
            faqType = arguments?.getString("faq_type")
            faqParams = arguments?.getString("faq_params")
            // Unchecked cast of the serialized map; a missing or non-map argument leaves
            // deeplinkFaqParams null.
            deeplinkFaqParams = arguments?.getSerializable("deeplink_faq_params") as? HashMap<DeeplinkFAQParams, String?>
        }
        recyclerView = root?.findViewById(R.id.rv_generic_faq)
        overlay = root?.findViewById(R.id.overlay_generic_faq)
        rootLayout = root?.findViewById(R.id.root)
        // Span sizes come from FaqSpanItemProvider, which receives this fragment.
        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(requireContext(), interaction = FaqSpanItemProvider(this))
        recyclerView?.adapter = faqAdapter
        recyclerView?.addItemDecoration(
            SpacingDecoration(
                GenericFaqSpacingConfiguration()
            )
        )
        return root
    }

    override fun onDetach() {
        super.onDetach()
        interaction = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer uses viewLifecycleOwner, so each is removed when the view is destroyed
        // and registered again on the next onViewCreated.
        viewModel.headerData.observeLiveData(viewLifecycleOwner) { data ->
            interaction?.onHeaderAction(data)
        }

        // The overlay shows the supplied error data only when showError is set; any other emission
        // hides it.
        viewModel.overlayState.observeLiveData(viewLifecycleOwner) { overlayData ->
            if(overlayData.showError) {
                overlay?.setItem(overlayData.overlayData)
            }
            else {
                overlay?.hide()
            }
        }

        // A full result replaces the adapter contents, while paginated results below are appended
        // at the current end: with 20 items shown, a page of 10 is inserted starting at index 20.
        viewModel.faqSnippets.value.observeLiveData(viewLifecycleOwner) { data ->
            faqAdapter.replaceItems(data)
        }

        viewModel.paginatedSnippets.value.observeLiveData(viewLifecycleOwner) { data ->
            faqAdapter.addAllItemsAt(faqAdapter.itemCount, data)
        }

        // Error states are converted to overlay data and shown directly, without the showError
        // check used by overlayState.
        viewModel.errorState.value.observeLiveData(viewLifecycleOwner) { data ->
            overlay?.setItem(data.toOverlayData())
        }

        viewModel.rootBackgroundColor.observeLiveData(viewLifecycleOwner) { data ->
            rootLayout?.setBackgroundColor(data)
        }

        // Started only after every observer is registered; because onViewCreated runs on each view
        // recreation, the fetch is repeated then too.
        viewModel.fetchFaqData()

    }

    companion object {
        /** Read by the app's change dispatcher as a marker of this screen; the value itself is unused. */
        const val ZERO_COORD_ELEVEN: Float = 11f
    }
}
