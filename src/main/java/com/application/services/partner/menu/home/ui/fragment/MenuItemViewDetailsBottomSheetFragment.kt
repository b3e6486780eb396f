/*
 * Shows a menu item's details in a bottom sheet that opens to 80% of the screen height, taking the
 * item from its Callback and handing the user's choices back through it. onCreateView builds the
 * view binding by hand. onViewCreated wires a RecyclerView of nested renderers, hands the item to
 * MenuItemDetailsViewModel and observes two of its LiveData: the curated row list feeds the
 * adapter through showMenuItems, and validation events show or hide the bottom actions through
 * handleButtons. Row taps and changes arrive through ItemActionListener, and the recommend, edit
 * and photo taps close the sheet. The callback must be set before the view is created, since
 * without an item there is no list, no observer and no impression event.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.databinding.MenuSheetBinding
import com.application.services.partner.menu.home.ui.model.MenuItemDetailsData
import com.application.services.partner.menu.home.ui.renderer.AddPhotoPlaceholderVR
import com.application.services.partner.menu.home.ui.renderer.MenuItemActionVR
import com.application.services.partner.menu.home.ui.viewmodel.MenuItemDetailsViewModel
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.snippet.ActionListVR
import com.application.services.uikit.snippet.ActionsRenderer
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.zomato.sushilib.atoms.buttons.SushiButton
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Suppress("NAME_SHADOWING")
class MenuItemViewDetailsBottomSheetFragment :
    BaseBottomSheetFragment(),
    ItemActionListener {

    /**
     * Held only between onCreateView and onDestroyView; the `binding?.` calls in this class do
     * nothing outside that span.
     */
    private var binding: MenuSheetBinding? = null
    /**
     * Created in onViewCreated; showMenuItems drops any list that arrives while this is still
     * null.
     */
    private var adapter: ListAdapter? = null
    /**
     * Supplies the item in onViewCreated and receives the recommend and edit actions; nothing in
     * this class sets it, so the host must assign it (directly or through listener) before the
     * view is created.
     */
    var callback: Callback? = null

    /** The sheet's callback ([callback]), under the name the menu screen sets it by. */
    var listener: Callback?
        get() = callback
        set(value) {
            callback = value
        }

    /**
     * Created on first use with this fragment as owner, so it lasts as long as the fragment does;
     * requireContext means that first use must come after attach.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this, MenuViewModelFactory(requireContext())
        )[MenuItemDetailsViewModel::class.java]
    }

    // 80% PeekHeight
    override fun getPeekHeight(view: View): Int {
        // Uses the app context's screen height in pixels, so a display 2400 px tall gives a peek
        // of 1920 px.
        return (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.8f).roundToInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.bottom_sheet_menu_item_details, container, false
        )
        // Every view of the layout is required; the id of the first missing one is reported
        var missingId = R.id.btnNegative
        val btnNegative = ViewBindings.findChildViewById<SushiButton>(view, missingId)
        if (btnNegative != null) {
            missingId = R.id.btnPositive
            val btnPositive = ViewBindings.findChildViewById<SushiButton>(view, missingId)
            if (btnPositive != null) {
                missingId = R.id.clBottomActions
                val clBottomActions = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                if (clBottomActions != null) {
                    missingId = R.id.lineSeparator
                    val lineSeparator = ViewBindings.findChildViewById<LineSeparator>(view, missingId)
                    if (lineSeparator != null) {
                        missingId = R.id.rvItemDetails
                        val rvItemDetails = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                        if (rvItemDetails != null) {
                            missingId = R.id.view
                            val dragHandle =
                                ViewBindings.findChildViewById<BottomSheetDragHandleView>(view, missingId)
                            if (dragHandle != null) {
                                // Reached only when all six views were found; the root is cast to
                                // ConstraintLayout, so a layout with another root type throws
                                // ClassCastException here.
                                binding = MenuSheetBinding(
                                    view as ConstraintLayout,
                                    btnNegative,
                                    btnPositive,
                                    clBottomActions,
                                    lineSeparator,
                                    rvItemDetails,
                                    dragHandle
                                )
                                return view
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; missingId still holds that lookup's id, and
        // getResourceName turns it into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference after super lets the destroyed view hierarchy be released while
        // the fragment itself stays alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything below depends on the callback returning an item; with a null callback or a
        // null item the sheet shows only its empty layout.
        callback?.getMenuItem()?.let { menuItem ->
            viewModel.curatedRVDataListAlias.observe(
                viewLifecycleOwner, Observer(::showMenuItems)
            )
            viewModel.validationEventAlias.observe(
                viewLifecycleOwner, Observer(::handleButtons)
            )
            binding?.apply {
                val layoutManager = LinearLayoutManager(
                    requireContext(), RecyclerView.VERTICAL, false
                )
                itemsList.layoutManager = layoutManager
                itemsList.setHasFixedSize(true)
                // Binders built with this fragment get it as their ItemActionListener, so their
                // taps reach onItemClicked and onItemChanged; the TitleVR instances built with no
                // argument get no listener.
                val imageVr = ImageVR(this@MenuItemViewDetailsBottomSheetFragment)
                val addPhotoPlaceholderVR =
                    AddPhotoPlaceholderVR(this@MenuItemViewDetailsBottomSheetFragment)
                val titleVr = TitleVR()
                val actionListVr = ActionListVR(
                    arrayListOf(
                        imageVr, addPhotoPlaceholderVR, titleVr
                    )
                )
                val twoTextHorizontalVR = TwoTextHorizontalVR(this@MenuItemViewDetailsBottomSheetFragment)
                val titleVr2 = TitleVR(this@MenuItemViewDetailsBottomSheetFragment)
                // ActionsRenderer groups four binders, the first being ActionListVR, which itself
                // nests the image, photo placeholder and title binders; the adapter below gets
                // this group plus a plain title binder and a space binder.
                val actionsRenderer = ActionsRenderer(
                    arrayListOf(
                        actionListVr, twoTextHorizontalVR, titleVr2,
                        SpaceVR()
                    )
                )
                val titleVr3 = TitleVR()
                val list = ArrayList<ItemViewBinder<*, *>>()
                list.add(actionsRenderer)
                list.add(titleVr3)
                list.add(SpaceVR())
                adapter = ListAdapter(list)
                itemsList.adapter = adapter
                // Initial label from the item's stock state; handleButtons may later replace it
                // with the view model's primaryButtonActionText.
                primaryButton.text = if (menuItem.isInStock) {
                    AppContextHolder.mContext.resources.getString(R.string.update_stock)
                } else {
                    AppContextHolder.mContext.resources.getString(R.string.mark_in_stock)
                }
                // The stock button closes the sheet and hands the item's stock change to the menu.
                primaryButton.setDebouncedClick(ItemDetailsSaveClickListener(this@MenuItemViewDetailsBottomSheetFragment))
            }
            viewModel.apply {
                // Stored before curation starts so that onItemClicked and onItemChanged can later
                // check isRecommendedApplicable on this same item.
                this.itemDetails = menuItem
                // Runs in viewModelScope, so losing only the view does not cancel it; the result
                // reaches the adapter through the curatedRVDataListAlias observer registered
                // above.
                viewModelScope.launch {
                    curateRVDataList(menuItem)
                }
            }
            // Sent on each view creation that has an item, carrying the screen name and the stored
            // analytics id.
            AnalyticsEvent(
                "menu_item_view_details_screen_impression",
                arrayOf("menu_screen", AppPreferences.getAnalyticsId())
            ).send()
        }
    }

    private fun showMenuItems(list: ArrayList<ListItem?>?) {
        // A null list is shown as an empty one, clearing any rows shown before.
        val data = list ?: ArrayList()
        adapter?.setItems(data, false)
    }

    private fun handleButtons(validationData: ValidationData) {
        // Visibility follows showBottomActions on every event; the label changes only when the
        // actions are shown and the event carries a non-null text, otherwise the previous label
        // stays.
        binding?.clBottomActions?.visibility =
            if (validationData.showBottomActions) View.VISIBLE else View.GONE
        if (validationData.showBottomActions) {
            binding?.let {
                validationData.primaryButtonActionText?.let { str ->
                    it.primaryButton.text = str
                }
            }
        }
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        // Items of any other type are ignored.
        when (item) {
            is TextData -> {
                // A text row counts only when its tag equals ACTION_TYPE_RECOMMEND and the stored
                // item allows recommending; the sheet is dismissed before the callback runs.
                if (item.actionType == ACTION_TYPE_RECOMMEND) {
                    viewModel.itemDetails?.let {
                        if (it.isRecommendedApplicable) {
                            dismissAllowingStateLoss()
                            callback?.onRecommendAction()
                        }
                    }
                }
            }
            is MenuItemActionVR -> {
                dismissAllowingStateLoss()
                callback?.onEditAction()
            }
            is ImageSnippetData -> {
                val url = item.url
                // A null or blank url skips the gallery, yet the sheet is still dismissed below;
                // the gallery opens only when the host activity is a BaseActivity.
                if (!url.isNullOrBlank()) {
                    (activity as? BaseActivity)?.showFragment(
                        GalleryFragment.newInstance(
                            listOf(
                                url
                            )
                        )
                    )
                }
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {
        // A row's action text reports its row (TitleData); the recommend action is that text's.
        val item = (item as? TitleData)?.actionText ?: item
        when (item) {
            is TextData -> {
                if (item.actionType == ACTION_TYPE_RECOMMEND) {
                    viewModel.itemDetails?.let {
                        if (it.isRecommendedApplicable) {
                            dismissAllowingStateLoss()
                            callback?.onRecommendAction()
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Host contract: getMenuItem is read once per view creation in onViewCreated, and
     * onRecommendAction and onEditAction are called right after dismissAllowingStateLoss.
     */
    interface Callback {
        fun onRecommendAction()
        fun onEditAction()
        fun onStockChanged(isInStock: Boolean)
        fun onDetailsDismissed()
        fun getMenuItem(): MenuItemDetailsData?
    }

    /**
     * The menu screen's form of [Callback]: edit, stock and the item under its own names, plus the
     * delete and image taps.
     */
    interface Callback2 : Callback {
        fun onDeleteClicked()
        fun onImageClicked()
        fun onStockToggled(isInStock: Boolean)
        fun onEditClicked()
        fun getItemDetails(): MenuItemDetailsData?

        override fun onEditAction() = onEditClicked()
        override fun onStockChanged(isInStock: Boolean) = onStockToggled(isInStock)
        override fun getMenuItem(): MenuItemDetailsData? = getItemDetails()
        /**
         * Recommend and dismissal do nothing by default for Callback2 hosts, so a recommend tap
         * only closes the sheet unless the host overrides this.
         */
        override fun onRecommendAction() {}
        override fun onDetailsDismissed() {}
    }

    companion object {
        /**
         * Compared against a text row's tag in onItemClicked and onItemChanged.
         */
        private const val ACTION_TYPE_RECOMMEND = "action_type_recommend"
    }
}

/** Shows [items] (null rows left out); [animate] is the list's default change animation. */
private fun ListAdapter.setItems(items: List<ListItem?>, animate: Boolean) = submitList(items.filterNotNull())

/** The sheet's bottom actions (the footer holding the primary button). */
private val MenuSheetBinding.clBottomActions: View
    get() = footerView

/** The action a text row reports (its tag). */
private val TextData.actionType: Any?
    get() = tag

/** The photo a tile shows. */
private val ImageSnippetData.url: String?
    get() = imageUrl
