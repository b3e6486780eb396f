/*
 * Shows a page described by server data in a bottom sheet: a title, an optional close control, a
 * snippet list, up to two buttons and a bottom text. onViewCreated binds the header, gets the view
 * model, then either renders a page passed in the arguments or asks the view model to fetch one by
 * view tag and extra arguments. Button taps go through handleClickAction, which can open a
 * deeplink, dial, dismiss, hand off to a parent-supplied resolver or ask the view model to act.
 * List taps go through ClickActionHandler, and stepper changes are recomputed here, written to the
 * view model's page cache and resubmitted to the adapter.
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericPageUIResponse
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.StatefulScreenBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.snippet.model.CallAction
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.SnippetTypeStepperConfig
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.GenericBottomSheetVM
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.bundleToMap
import com.application.services.partner.utils.AppUtils2.dialPhoneNumber
import com.application.services.partner.utils.parseUriSafe
import com.application.services.uikit.snippet.LargeStepperData
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.partner.ui.fragments.ClickActionProvider as ClickActionResolver
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.layoutConfigData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showLongToast

class GenericBottomSheetFragment : BaseBottomSheetFragment(), ItemActionListener {

    /**
     * Stays null until onViewCreated, so loadPageData and onItemChanged do nothing before then.
     */
    private var viewModel: GenericBottomSheetVM? = null
    var bottomSheetBinding: StatefulScreenBinding? = null
    private var headerBinding: BottomSheetBinding? = null
    /**
     * Set in onAttach and used only for the "callback" label in handleClickAction.
     */
    private var callbackListener: ClickActionResolver? = null
    /**
     * Rebuilt on every renderPage call; stays null when the view model has no content renderer,
     * which makes the later submitList calls no-ops.
     */
    private var snippetAdapter: ListAdapter? = null

    /**
     * Lazy, so the activity is read on the first list tap, after the fragment is attached; host is
     * null unless the activity implements ViewInteractionListener, and interactions is null unless
     * this fragment is a DialogHost.
     */
    private val interactionHelper by lazy {
        ClickActionHandler(
            host = activity as? ViewInteractionListener,
            interactions = this as? DialogHost,
            pageId = "generic_snippet_bottom_sheet"
        )
    }

    /**
     * Needs the view to exist because it observes with viewLifecycleOwner; the arguments come from
     * the viewTag form of newInstance.
     */
    fun loadPageData() {
        val vm = viewModel ?: return

        val viewTag = arguments?.getString("view_tag")
        val extraArgs = arguments?.getBundle("extra_args")?.bundleToMap()

        vm.fetchUIData(viewTag, extraArgs).observe(viewLifecycleOwner) { resource ->
            bottomSheetBinding?.pbLoader?.isVisible = resource.status == Resource.Status.LOADING

            if (resource.status == Resource.Status.SUCCESS) {
                // Data may be null here; renderPage then still resets the adapter but skips every
                // header, button and list binding.
                renderPage(resource.data)
            } else if (resource.status == Resource.Status.ERROR) {
                val message = resource.message
                // A null or blank error message shows no toast.
                if (!message.isNullOrBlank()) {
                    context?.let { showLongToast(it, message) }
                }
            }
        }
    }

    fun renderPage(genericPageUIData: GenericPageUIResponse?) {
        val binding = bottomSheetBinding ?: return
        val vm = viewModel

        // The renderers receive this fragment, so item clicks and changes come back to
        // onItemClicked and onItemChanged.
        snippetAdapter = vm?.contentRenderer?.getViewRenderers(this)?.let { ListAdapter(it) }

        binding.rvSnippets.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSnippets.adapter = snippetAdapter
        // The listener removes itself, so the list is made visible once, on the first layout after
        // this render.
        binding.rvSnippets.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.rvSnippets.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.rvSnippets.visibility = View.VISIBLE
                }
            }
        )

        if (genericPageUIData != null) {
            headerBinding?.tvTitle?.text = genericPageUIData.pageTitle?.value
            // Only an explicit true shows the close text; false or null hides it.
            headerBinding?.closeText?.isVisible = genericPageUIData.closeable == true

            val primaryButton = binding.btnPrimary
            // The separator, container and spacer below read each button's visibility after
            // binding, so both buttons must be bound before those lines.
            bindButton(
                primaryButton,
                genericPageUIData.primaryButton?.buttonData?.apply {
                    layoutConfigData = LayoutConfigData(gravity = 17)
                }
            )

            val secondaryButton = binding.btnSecondary
            bindButton(
                secondaryButton,
                genericPageUIData.secondaryButton?.buttonData?.apply {
                    layoutConfigData = LayoutConfigData(gravity = 17)
                }
            )

            val snippets = genericPageUIData.snippets
            val snippetDataList = genericPageUIData.snippetList

            // snippets takes priority; snippetList is used only when snippets is null, and null
            // entries are dropped from either list before conversion.
            if (snippets != null && vm != null) {
                vm.getSnippetsRvData(snippets.filterNotNull()).observe(viewLifecycleOwner) { result ->
                    snippetAdapter?.submitList(result)
                }
            } else if (snippetDataList != null && vm != null) {
                vm.getGenericSnippetsRvData(snippetDataList.filterNotNull()).observe(viewLifecycleOwner) { result ->
                    snippetAdapter?.submitList(result)
                }
            }

            // The listener captures this page's data; a later renderPage replaces it with the new
            // page's data.
            primaryButton.setOnDebouncedClickListener {
                val clickAction = genericPageUIData.primaryButton?.clickAction
                handleClickAction(this@GenericBottomSheetFragment, clickAction, genericPageUIData.extraData)
            }

            secondaryButton.setOnDebouncedClickListener {
                val clickAction = genericPageUIData.secondaryButton?.clickAction
                handleClickAction(this@GenericBottomSheetFragment, clickAction, genericPageUIData.extraData)
            }

            // The separator and the button container show when at least one button is visible.
            binding.separator.isVisible =
                primaryButton.isVisible || secondaryButton.isVisible

            binding.llButtonContainer.isVisible =
                primaryButton.isVisible || secondaryButton.isVisible

            bindTextView(
                binding.bottomText,
                genericPageUIData.bottomText?.textData?.apply {
                    layoutConfigData = layoutConfigData {
                        paddingStart = R.dimen.sushi_spacing_base
                        paddingEnd = R.dimen.sushi_spacing_base
                        paddingBottom = R.dimen.sushi_spacing_macro
                    }
                }
            )

            // The gap between the buttons shows only when both are visible.
            binding.actionBtnSpace.isVisible = primaryButton.isVisible && secondaryButton.isVisible

            // Any other value, or null, keeps the orientation the layout already has.
            when (genericPageUIData.buttonOrientation) {
                "vertical" -> binding.llButtonContainer.orientation = LinearLayout.VERTICAL
                "horizontal" -> binding.llButtonContainer.orientation = LinearLayout.HORIZONTAL
            }
        }
    }

    /**
     * Peeks at the view's full measured height, not a fixed part of it.
     */
    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment is preferred over the host context; if neither is a
        // ClickActionResolver the field is null and "callback" taps do nothing.
        callbackListener = parentFragment as? ClickActionResolver ?: context as? ClickActionResolver
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = StatefulScreenBinding.inflate(layoutInflater, container, false)
        bottomSheetBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the header from the same root, so its views must be found inside the inflated
        // StatefulScreenBinding layout.
        val header = BottomSheetBinding.bind(view)
        header.closeText.setOnClickListener { dismiss() }
        headerBinding = header

        // The view model is scoped to this fragment, so it is shared across its renders but not
        // with other sheets.
        viewModel = ViewModelProvider(
            owner = this,
            factory = PartnerViewModelFactory(MerchantApp.getInstance())
        ).get(GenericBottomSheetVM::class.java)

        viewModel?.connectionStateEvents?.observe(viewLifecycleOwner, GenericSheetErrorHandler(this))

        // The session id is set before the page is rendered or fetched below.
        val resId = arguments?.getBundle("extra_args")?.getString("res_id")
        if (!resId.isNullOrBlank()) {
            viewModel?.sessionId = resId
        }

        // The two newInstance forms set either ui_data or view_tag; a parcelled page is shown
        // directly and skips the fetch.
        val pageData = arguments?.getParcelable<GenericPageUIResponse>("ui_data")
        if (pageData != null) {
            renderPage(pageData)
        } else {
            loadPageData()
        }
    }

    /**
     * Items that do not provide a click action are ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item !is ClickActionProvider) return

        // The action is handled before any dismissal, so a deeplink is dispatched while the sheet
        // is still attached.
        interactionHelper.handleClick((item as ClickActionProvider).clickAction)

        val clickAction = item.clickAction
        if (clickAction?.getLabel() == "deeplink") {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Only large steppers whose extra data is a SnippetTypeStepperConfig are updated; anything
     * else leaves the list untouched.
     */
    override fun onItemChanged(item: ListItem?, oldPos: Int, action: String?) {
        if (item !is LargeStepperData) return
        val vm = viewModel ?: return

        val newStepperItem = item.extraData?.let { extra ->
            val viewConfig = extra as? SnippetTypeStepperConfig
            if (viewConfig == null) return@let null

            // An unknown action gives a delta of 0, so the value stays the same, but the flags and
            // labels are still recomputed and the list is resubmitted.
            val delta = when (action) {
                "increment" -> viewConfig.stepSize
                "decrement" -> -viewConfig.stepSize
                else -> 0
            }

            val newValue = item.value + delta
            val maxValue = viewConfig.maxValue
            val minValue = viewConfig.minValue
            // With min 0, max 6 and step 2, incrementing 4 gives 6, which is kept and disables
            // increment because 6 < 6 is false; incrementing 5 gives 7, so 5 is kept, increment is
            // disabled and decrement stays enabled.
            val keptValue = if (newValue in minValue..maxValue) newValue else item.value

            val updatedLabel = item.bottomText?.copy(
                text = viewConfig.bottomText?.value.toString().format(keptValue.toString())
            )
            // The displayed value only changes while it stays within the stepper's bounds
            val updatedDefaultValue = item.defaultValueText?.let { base ->
                if (newValue in minValue..maxValue) {
                    base.copy(text = newValue.toString())
                } else {
                    base
                }
            }

            val copy = item.copy(
                bottomText = updatedLabel,
                defaultValueText = updatedDefaultValue,
                value = keptValue,
                isIncrementEnabled = newValue < maxValue,
                isDecrementEnabled = newValue > minValue
            )
            // The page cache holds the item's value as a string under this key.
            vm.pageCache["order_capacity"] = copy.value.toString()
            copy
        }

        if (newStepperItem != null) {
            // Without an adapter there is no list to update.
            val currentList = snippetAdapter?.currentList?.toMutableList() ?: return
            // oldPos must be a valid index in the adapter's current list.
            currentList[oldPos] = newStepperItem
            // A new list instance is submitted instead of changing the current one in place.
            snippetAdapter?.submitList(currentList)
        }
    }

    companion object {
        /**
         * A sheet that loads the page named viewTag; extraArgs go along with its request (the
         * bottom-sheet deeplink passes its query parameters).
         */
        @JvmStatic
        fun newInstance(viewTag: String?, extraArgs: Bundle?): GenericBottomSheetFragment =
            GenericBottomSheetFragment().apply {
                // These keys are read back by loadPageData and onViewCreated.
                arguments = Bundle().apply {
                    putString("view_tag", viewTag)
                    putBundle("extra_args", extraArgs)
                }
            }

        /**
         * A sheet that shows the given page as it is, without a request.
         */
        @JvmStatic
        fun newInstance(pageData: GenericPageUIResponse?): GenericBottomSheetFragment =
            GenericBottomSheetFragment().apply {
                // The page is read back under "ui_data" in onViewCreated and rendered without a
                // request.
                arguments = Bundle().apply { putParcelable("ui_data", pageData) }
            }

        /**
         * A non-blank deeplink URL wins over the label; otherwise the label picks the handling,
         * and any analytics event is tracked last on every path.
         */
        @JvmStatic
        fun handleClickAction(
            fragment: GenericBottomSheetFragment,
            data: ClickActionData?,
            map: Map<String, String>?
        ) {
            val deeplinkUrl = data?.getDeeplink()?.url
            if (!deeplinkUrl.isNullOrBlank()) {
                val url = deeplinkUrl
                val deepLinkHandler = fragment.activity as? DeepLinkHandler
                // The sheet is dismissed after a deeplink even when the activity is not a
                // DeepLinkHandler and the link goes nowhere.
                deepLinkHandler?.handleDeepLink(parseUriSafe(url), null)
                fragment.dismissAllowingStateLoss()
            } else {
                val label = data?.label
                if (label != null && data != null) {
                    when (label) {
                        "dismiss" -> fragment.dismissAllowingStateLoss()
                        "call" -> {
                            val context = fragment.context
                            if (context != null) {
                                // When the payload is not a CallAction, a null number is passed to
                                // dialPhoneNumber.
                                val callActionPayload = data.getData() as? CallAction
                                val number = callActionPayload?.number
                                dialPhoneNumber(context, number)
                            }
                        }
                        "callback" -> {
                            val callbackListener = fragment.callbackListener
                            if (callbackListener != null) {
                                // The resolver may return null, and then nothing is observed;
                                // otherwise its result is treated as a LiveData of
                                // Resource<DialogData> and goes to the same state observer as
                                // takeAction.
                                val liveData = callbackListener.resolveClickAction(data)
                                if (liveData != null) {
                                    (liveData as androidx.lifecycle.LiveData<Resource<com.application.services.partner.data.model.order.DialogData>>).observe(
                                        fragment.viewLifecycleOwner,
                                        GenericSheetStateObserver(fragment)
                                    )
                                }
                            }
                        }
                        else -> {
                            // Any label other than dismiss, call or callback is sent to the view
                            // model as an action, and the result is observed with the view's
                            // lifecycle.
                            val takeActionLabel = data.label
                            if (takeActionLabel != null) {
                                val vm = fragment.viewModel
                                if (vm != null) {
                                    vm.takeAction(takeActionLabel).observe(
                                        fragment.viewLifecycleOwner,
                                        GenericSheetStateObserver(fragment)
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Runs after the deeplink or label handling, so a dismissing tap still records its
            // event.
            data?.analyticsEvent?.let { AnalyticsEvent(it).track() }
        }
    }
}
