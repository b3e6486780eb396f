/*
 * Shows an offer preview screen whose content comes from a view model loaded with the map this
 * fragment was created with. onViewCreated wires the list, the buttons, the back press and the app
 * bar, starts the fetch and sends a screen impression. State emissions then drive what the list,
 * progress bar and error view show. The window's status bar colour is saved when the view is
 * created. It switches between the header's colour and that saved colour as the app bar expands or
 * collapses, and the saved colour is restored on back press and in onDestroyView.
 */
package com.application.services.partner.offer.ui.offerpreviewv2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.ads.view.AdsClickDispatcher
import com.application.services.partner.ads.view.AdsViewRunnable2
import com.application.services.partner.ads.view.ListenerDispatcher
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.offer.utils.OfferViewModelFactory
import com.application.services.partner.promos.databinding.PromoLandingBinding
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlinx.coroutines.launch

/**
 * Acts as the item listener, editability checker, OTP view-model host and value-selection view for
 * the snippets and sheets it hosts; updateRadioItem, openAction, onItemChanged and showErrors do
 * nothing here.
 */
class OfferPreviewV2Fragment :
    BaseFragment(R.layout.fragment_offer_preview_v2),
    ItemActionListener,
    EditableChecker,
    OtpVerificationBottomSheet.OtpViewModelHost,
    ValueSelectionView {
    /**
     * Non-null only between onViewCreated and onDestroyView; every access uses safe calls, so
     * callbacks arriving outside that window do nothing.
     */
    var binding: PromoLandingBinding? = null

    /**
     * Created on first access; requireContext throws if the fragment is not attached, so that
     * first access must happen while attached.
     */
    val viewModel: OfferPreviewV2ViewModel by lazy {
        ViewModelProvider(this, OfferViewModelFactory(requireContext())).get(
            OfferPreviewV2ViewModel::class.java,
        )
    }
    /**
     * Built lazily from the renderers the view model's snippetCurator supplies, with this fragment
     * passed as the listener; first read when the RecyclerView is set up.
     */
    val adapter by lazy { ListAdapter(viewModel.snippetCurator.getViewRenderers(this)) }
    /**
     * Holds the colour the window had when the view was created; while it is null, the dark branch
     * of updateStatusBar leaves the window untouched.
     */
    private var savedStatusBarColor: Int? = null
    var buttonAction: ClickAction? = null

    companion object {
        /**
         * The params are flattened by ListUtils2.mapToBundle into a nested bundle under
         * "arg_bundle", the same key getArgsMap reads back.
         */
        fun newInstance(params: Map<String, Any?>) =
            OfferPreviewV2Fragment().apply {
                arguments = Bundle().apply { putBundle("arg_bundle", ListUtils2.mapToBundle(params)) }
            }
    }

    /**
     * Yields an empty map when there are no arguments or no nested bundle.
     */
    private fun getArgsMap(): Map<String, Any?> =
        arguments?.getBundle("arg_bundle")?.let { bundle -> ListUtils2.bundleToMap(bundle) } ?: emptyMap()

    /**
     * Takes the first gradient colour of the header; e.g. gradient colours [A, B] give A. A null
     * header, config or colour list, or an empty one, falls back to the app's statusBarColor
     * resource.
     */
    fun resolveStatusBarColor(headerState: OfferPreviewHeaderState?): Int {
        return headerState
            ?.gradientConfig
            ?.colors
            ?.firstOrNull()
            ?.resolveColor()
            ?: AppContextHolder.mContext.resources.getColor(
                com.application.services.partner.R.color.statusBarColor,
                AppContextHolder.mContext.theme,
            )
    }

    /**
     * The activity cast yields null when the host does not implement ViewInteractionListener; the
     * handler is tagged with the screen name "offer_preview_v2".
     */
    private val interactionHelper by lazy {
        ClickActionHandler(
            activity as? ViewInteractionListener,
            this,
            "offer_preview_v2",
        )
    }

    /**
     * Reports every click action as not handled by this fragment.
     */
    override fun handleClickAction(clickAction: ClickAction): Boolean = false

    fun fetchOfferPreview() {
        val args = getArgsMap()
        viewModel.fetchOfferPreview(args)
    }

    /**
     * Hands out the view model's pending items only once: the list is read and replaced with an
     * empty one in the same step. E.g. items [a, b] are returned and cleared, and the next call
     * falls back to interactionHelper.snippets.
     */
    override fun getSnippets(): List<ListItem>? {
        val snippets =
            viewModel.run {
                items.also { items = listOf() }.takeIf { it.isNotEmpty() } ?: interactionHelper.snippets
            }

        return snippets
    }

    /**
     * A "dismiss" label triggers the activity's back press, which reaches the callback registered
     * in onViewCreated and so closeScreen; any other action, null included, goes to
     * interactionHelper.
     */
    fun handleAction(action: ClickAction?) {
        if (action?.getLabel() == "dismiss") {
            activity?.onBackPressed()
        } else {
            interactionHelper.handleClick(action)
        }
    }

    override fun updateRadioItem(item: FilterTypeItem.FilterRadioItem) {}

    override fun openAction(
        clickAction: ClickAction,
        identityConfig: IdentityConfig,
    ) {}

    override fun setButton(button: ButtonData) {
        buttonAction = button?.clickAction
    }

    /**
     * The "preview_v2_success" result is set before the pop, so it is posted even when the pop is
     * skipped. The pop runs only with a live, non-finishing activity and unsaved state, because
     * popping after state is saved throws IllegalStateException.
     */
    override fun clearSelection() {
        parentFragmentManager.setFragmentResult("preview_v2_success", Bundle())

        if (activity?.isFinishing == false && !parentFragmentManager.isStateSaved) {
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the named entry is removed along with
            // everything above it.
            parentFragmentManager.popBackStack(
                "OfferPreviewV2Fragment",
                1,
            )
        }
        // Runs on the view's message queue after the current work; nothing is posted if the view
        // is already gone.
        view?.post(AdsViewRunnable2(this, 4))
    }

    override fun onItemChanged(
        item: ListItem?,
        itemType: Int,
        newValue: String?,
    ) {}

    override fun isEditable(): Boolean {
        // Always reports true; the back-press handler restores the saved status bar colour before
        // popping this screen.
        return true
    }

    /**
     * Restores the saved colour first, then pops synchronously only when RESUMED; below that state
     * the back press is consumed and nothing is popped.
     */
    private fun closeScreen() {
        updateStatusBar(isDarkTheme = true)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            parentFragmentManager.popBackStackImmediate(
                "OfferPreviewV2Fragment",
                1,
            )
        }
    }

    /**
     * Only items implementing ClickActionProvider act; the parameter named position holds the item
     * itself, and other items are ignored.
     */
    override fun onItemClicked(
        position: ListItem?,
        itemType: Int,
    ) {
        if (position is ClickActionProvider) {
            handleAction(position.clickAction)
        }
    }

    override fun showErrors(errors: Map<String, Set<String>>) {}

    /**
     * The screen's own view model serves as the OTP view model, so the OTP sheet shares state with
     * this screen.
     */
    override fun getOtpViewModel(): OtpViewModel = viewModel

    /**
     * true restores the saved colour (a no-op if none was saved); false applies the header colour
     * from the current state via resolveStatusBarColor.
     */
    fun updateStatusBar(
        isDarkTheme: Boolean,
    ) {
        if (isDarkTheme) {
            savedStatusBarColor?.let {
                activity?.window?.statusBarColor = it
            }
        } else {
            activity?.window?.statusBarColor = resolveStatusBarColor(viewModel.state.value.headerState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        updateStatusBar(isDarkTheme = true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = PromoLandingBinding.bind(view)

        // Captured before any listener below can recolour the window, so later restores return to
        // the colour from before this screen.
        savedStatusBarColor = activity?.window?.statusBarColor

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OfferPreviewV2Fragment.adapter
            // Tells the RecyclerView that item changes never change its own size, so it can skip a
            // full relayout.
            setHasFixedSize(true)
        }

        binding?.toolbar?.setNavigationOnClickListener(AdsClickDispatcher(this, 4))

        // Tied to viewLifecycleOwner, so it is removed with the view. While it is registered, the
        // dispatcher gives it precedence over callbacks added earlier.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeScreen()
                }
            },
        )
        binding?.primaryButton?.let {
            it.setDebouncedClick {
                // No primary button in the current state means the click does nothing; a non-empty
                // deep link goes through handleAction.
                val primaryButton =
                    viewModel.state.value.primaryButton
                        ?: return@setDebouncedClick

                // Buttons with a missing or empty deep link (dismiss, OTP verification) go to the button's listener.
                if (!primaryButton.clickAction?.deepLink.isNullOrEmpty()) {
                    handleAction(primaryButton.clickAction)
                }
                else PrimaryButtonClickListener(this)(it, it)
            }
        }

        binding?.secondaryButton?.let {
            it.setDebouncedClick {
                val secondaryButton =
                    viewModel.state.value.secondaryButton
                        ?: return@setDebouncedClick

                // Same routing as the primary button, using the state's secondaryButton.
                if (!secondaryButton.clickAction?.deepLink.isNullOrEmpty()) {
                    handleAction(secondaryButton.clickAction)
                }
                else SecondaryButtonClickListener(this)(it, it)
            }
        }

        binding?.textTnc?.let {
            it.setDebouncedClick {
                val headerState =
                    viewModel.state.value.tncTextData
                        ?: return@setDebouncedClick

                // The terms text follows the same rule with tncTextData; the local named
                // headerState holds that terms data.
                if (!headerState.clickAction?.deepLink.isNullOrEmpty()) {
                    handleAction(headerState.clickAction)
                }
                else HeaderActionClickListener(this)(it, it)
            }
        }

        binding?.footerBackground?.let {
            it.setDebouncedClick {
                val headerState =
                    viewModel.state.value.footerState
                        ?: return@setDebouncedClick

                // The footer background uses the same rule with footerState.
                if (!headerState.clickAction?.deepLink.isNullOrEmpty()) {
                    handleAction(headerState.clickAction)
                }
                else FooterActionClickListener(this)(it, it)
            }
        }

        // Extend the banner under the status bar by the root's top offset in the window
        binding?.let { b ->
            b.bannerContainer?.let { layout ->
                view.post {
                    // Posting defers the measurement until the view is attached and laid out, so
                    // getLocationInWindow reports the real offset.
                    val coords = IntArray(2)
                    b.rootLayout?.getLocationInWindow(coords)
                    val topInset = coords[1]
                    // Grows the banner by the root's top offset; e.g. a 200px banner whose root sits
                    // 80px down in the window becomes 280px with 80px of top padding, so its content
                    // keeps its place. A wrap_content banner keeps wrapping its content, which the top
                    // padding grows by the same offset.
                    val baseHeight = layout.layoutParams.height
                    // Non-negative heights are fixed pixel sizes; MATCH_PARENT (-1) and
                    // WRAP_CONTENT (-2) are passed through unchanged.
                    val layoutParams = if (baseHeight >= 0) baseHeight + topInset else baseHeight
                    // Fresh params replace the old ones, so any margins or collapse mode from the
                    // layout file are dropped, and the width becomes match_parent.
                    val params = CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutParams)
                    layout.setPadding(0, topInset, 0, 0)
                    layout.layoutParams = params
                    layout.isVisible = true
                }
            }
        }

        // The offset is 0 when fully expanded and -totalScrollRange when fully collapsed. E.g.
        // with a 300px range, -300 restores the saved colour and -150 applies the header colour.
        binding?.appBar?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val isCollapsed = verticalOffset == -appBarLayout.totalScrollRange
                updateStatusBar(isDarkTheme = isCollapsed)
            },
        )

        // The collapsed toolbar's page title and the back arrow's colour follow the app bar's state.
        binding?.appBar?.addOnOffsetChangedListener(ToolbarStateListener(this))

        // Collection restarts on each STARTED and is cancelled on STOPPED; the scope belongs to
        // the view, so collection ends with it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { value ->
                    // The list, header, buttons, terms, no-content view and footer are bound by the state collector.
                    OfferPreviewStateCollector<OfferPreviewV2State>(this@OfferPreviewV2Fragment).emit(value)

                    // The first three assignments are overridden below. The result is: an error
                    // hides the progress bar and list and shows the no-content view; loading alone
                    // shows only the progress bar; otherwise the list is shown.
                    binding?.progressBar?.isVisible = value.isLoading
                    binding?.noContentView?.isVisible = value.hasError
                    binding?.recyclerView?.isVisible = !value.isLoading

                    if (value.hasError) {
                        binding?.progressBar?.isVisible = false
                        binding?.recyclerView?.isVisible = false
                        return@collect
                    }

                    if (value.isLoading) {
                        binding?.progressBar?.isVisible = true
                        binding?.recyclerView?.isVisible = false
                    } else {
                        binding?.progressBar?.isVisible = false
                        binding?.recyclerView?.isVisible = true
                    }
                }
            }
        }

        // The observer is bound to the view's lifecycle, and null actions are ignored.
        viewModel.bottomSheetEvent.observe(viewLifecycleOwner) { action ->
            action?.let(OpenValueSelectSheetHandler(this))
        }

        // Registered on childFragmentManager, so only child fragments setting this key reach the
        // listener, and only while the view exists.
        childFragmentManager.setFragmentResultListener(
            "result_selection_action_values",
            viewLifecycleOwner,
            ListenerDispatcher(this, 3),
        )

        // Runs on every view creation, so coming back from the back stack fetches again.
        fetchOfferPreview()

        // Each argument becomes "key : value" after the screen name and analytics id; e.g.
        // {offer_id=12} adds "offer_id : 12".
        val argStrings = getArgsMap().map { (key, value) -> "$key : $value" }.toTypedArray()
        AnalyticsEvent(
            "screen_impression",
            arrayOf("offer_preview_v2", AppPreferences2.getAnalyticsId(), *argStrings),
        ).send()
    }
}
