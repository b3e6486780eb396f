/*
 * Shows one menu item's photos as a list inside a bottom sheet and turns the user's choice into a
 * delete call or into an add/replace request for the parent screen. The parcelable from the
 * arguments goes to the fragment-scoped MenuTimingViewModel as photoInfo. The sheet observes that
 * view model's item list and item events, and then asks it to build the items. Card taps store the
 * view model's selectedIndex, and onUpdatePhotoClicked reads that index back from the adapter's
 * current list to choose between add and replace. Edit paths check photoInfo.menuItem.vegetarian
 * first; when it isn't true only a toast shows.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.data.Resource
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.databinding.ServiceItemBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.menu.home.helper.MultiPhotoDataCuratorHelper
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.ui.renderer.AddPhotoPlaceholderVR
import com.application.services.partner.menu.home.ui.renderer.MenuItemActionVR
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.menu.home.ui.viewmodel.MenuTimingViewModel
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.partner.R as PartnerR
import com.application.services.uikit.snippet.ActionCardListener
import com.application.services.uikit.snippet.ActionListVR
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showTitledDialog
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

/**
 * Passes itself as the listener to the image, placeholder and action-list renderers, so carousel
 * taps, item clicks and icon payloads all come back here.
 */
class MultiPhotoInfoBottomSheet : BaseBottomSheetFragment(), ItemActionListener,
    ActionCardListener {

    /**
     * Assigned only in onViewCreated; the click handlers read its currentList, so they must not
     * run before the view is set up.
     */
    lateinit var mAdapter: ListAdapter

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
     * nothing while no view exists.
     */
    var binding: ServiceItemBinding? = null

    /**
     * Bound in onViewCreated to the same root view as binding, and used only for the title and the
     * close icon.
     */
    private var contentBinding: ToolbarBinding? = null

    /**
     * Read from the arguments and attached to every analytics event this sheet sends.
     */
    private var sourceScreen: String? = null

    /**
     * lazy stores its first result, null included. If this is first read while no activity is
     * attached, it stays null and every confirm dialog is skipped from then on.
     */
    val menuViewModel: MenuSharedViewModel? by lazy {
        activity?.let { MenuSharedViewModel.getInstance(it) }
    }

    val curatorHelper by lazy { MultiPhotoDataCuratorHelper() }

    /**
     * Scoped to this fragment, so photoInfo and selectedIndex belong to this sheet instance rather
     * than to the host activity.
     */
    val photoViewModel: MenuTimingViewModel by lazy {
        val factory = MenuViewModelFactory(requireContext().applicationContext)
        ViewModelProvider(this, factory)[MenuTimingViewModel::class.java]
    }

    /**
     * Peeks at the view's full measured height.
     */
    override fun getPeekHeight(view: View): Int = view.measuredHeight

    /**
     * Acts only on an ImageSnippetData carrying the "top_right_icon_click" payload. Any other
     * payload or item type is ignored.
     */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {
        if (item is ImageSnippetData) {
            val media = item.media as? Catalogue.Media
            when (payload) {
                "top_right_icon_click" -> {
                    // A null photoInfo, menu item or flag counts as not editable and falls through
                    // to the toast.
                    if (photoViewModel.photoInfo?.menuItem?.vegetarian == true) {
                        menuViewModel?.let { menuSharedViewModel ->
                            val message = menuSharedViewModel.getImageConfirmMessage("delete_image", media)
                            // When the shared view model returns a confirm message, deletion waits
                            // for the first button ("delete"). The second button ("keep") does
                            // nothing.
                            if (message != null) {
                                showTitledDialog(
                                    fragment = this,
                                    title = message,
                                    cancellable = false,
                                    dialogHandler = Handler(),
                                    btn1Text = AppContextHolder.getString(PartnerR.string.delete),
                                    btn2Text = AppContextHolder.getString(PartnerR.string.keep),
                                    iconText = AppContextHolder.getString(PartnerR.string.iconfont_delete),
                                    iconColor = AppContextHolder.getColor(PartnerR.color.sushi_red_500),
                                    btn1Callback = {
                                        media?.id?.takeIf { it.isNotBlank() }?.let { menuId ->
                                            photoViewModel.deleteMenuItem(
                                                menuItem = menuViewModel?.selectedItem?.value,
                                                menuId = menuId
                                            )
                                        }
                                    }
                                )
                                // Returning here stops the unconfirmed delete below from running
                                // as well as the dialog.
                                return
                            }
                        }
                        // Reached when there is no shared view model or no confirm message, so the
                        // photo is deleted at once. A null or blank media id deletes nothing.
                        media?.id?.takeIf { it.isNotBlank() }?.let { menuId ->
                            photoViewModel.deleteMenuItem(
                                menuItem = menuViewModel?.selectedItem?.value,
                                menuId = menuId
                            )
                        }
                    } else {
                        // Not editable: nothing is deleted and only the disclaimer toast appears.
                        context?.let {
                            showShortToast(
                                it,
                                AppContextHolder.mContext.resources.getString(R.string.menu_not_editable_disclaimer)
                            )
                        }
                    }
                }
            }
        }
    }

    /** UI wiring */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Inflates with attachToRoot false because the fragment framework attaches the returned
        // view.
        val view = inflater.inflate(R.layout.bottom_sheet_multi_photo_info, container, false)
        // Stores the binding through apply before returning its root, so onViewCreated can already
        // use it.
        return ServiceItemBinding.bind(view).apply { binding = this }.layout
    }

    override fun onDestroyView() {
        // Both bindings are dropped so that the fragment keeps no views once its view is gone.
        contentBinding = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the same root a second time to reach the toolbar's title and close views.
        contentBinding = ToolbarBinding.bind(view)

        sourceScreen = arguments?.getString(ARG_SOURCE_SCREEN)

        // With no parcelable data the sheet has nothing to show, so it toasts and closes without
        // touching the view model.
        val data = arguments?.getParcelable<MultiPhotoInfoData>(ARG_MULTI_PHOTO_INFO)
        if (data == null) {
            context?.let {
                showShortToast(
                    it,
                    AppContextHolder.mContext.resources.getString(PartnerR.string.something_went_wrong)
                )
            }
            // dismissAllowingStateLoss still closes the sheet even if the host's state has already
            // been saved.
            dismissAllowingStateLoss()
            return
        }

        // A null flag counts as false, so the action button starts disabled.
        val isVegetarian = data.menuItem.vegetarian == true
        binding?.checkBox?.isEnabled = isVegetarian

        // Must be set before buildPhotoItems and before any click handler reads photoInfo.
        photoViewModel.photoInfo = data

        // Each new list from the view model replaces the adapter's contents.
        photoViewModel.items.observe(viewLifecycleOwner) { list -> mAdapter.submitList(list) }
        // A SUCCESS event shows the deleted toast. An ERROR event with a non-blank message shows
        // the generic update_failed toast, not the message itself. Any other status is ignored.
        photoViewModel.itemEvent.observe(viewLifecycleOwner) { event ->
            @Suppress("UNUSED_EXPRESSION")
            when {
                event.deleted -> context?.let {
                    showShortToast(
                        it,
                        AppContextHolder.mContext.resources
                            .getString(R.string.photo_deleted_successfully)
                    )
                }

                !event.errorMessage.isNullOrBlank() -> {
                    context?.let {
                        showShortToast(
                            it,
                            AppContextHolder.mContext.resources.getString(R.string.update_failed)
                        )
                    }
                }
            }
        }

        // The close icon is debounced, so rapid taps call dismiss once.
        contentBinding?.apply {
            tvTitle.text = data.title
            ivClose.setDebouncedClick { dismissAllowingStateLoss() }
        }

        //recyclerview start
        val snippetInteractionListener = arrayListOf<ItemViewBinder<*, *>>(
            ImageVR(this),
            AddPhotoPlaceholderVR(this)
        )
        // ActionListVR renders the horizontal carousel and receives the listener-bearing ImageVR
        // and placeholder renderers for its cards. The top-level ImageVR gets no listener.
        val itemBinders: List<ItemViewBinder<*, *>> =
            arrayListOf(
                SimpleTextViewVR(null),
                ActionListVR(snippetInteractionListener, this),
                ImageVR(),
            )
        // Only the renderers in the list above can draw rows, so the adapter handles only those
        // item types.
        mAdapter = ListAdapter(itemBinders)
        // The check-box row serves as the sheet's action button, and a tap runs the same path as
        // tapping an add card.
        binding?.checkBox?.setDebouncedClick {
            onUpdatePhotoClicked()
        }
        // The starting label follows the first media. With no media the label set in the layout
        // stays.
        data.mediaList?.firstOrNull()?.let { media ->
            binding?.checkBox?.text = MultiPhotoDataCuratorHelper.getPhotoActionLabel(media)
        }
        // Setup RecyclerView
        binding?.nameText?.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
            // A vertical list; the photo carousel inside it scrolls horizontally.
            rv.adapter = mAdapter
        }

        //UI binding end
        // Build items
        photoViewModel.buildPhotoItems()
        // Sent once per view creation, after the item build has been requested.
        AnalyticsEvent(
            "multi_item_photo_screen_impression",
            sourceScreen,
            AppPreferences2.resId
        ).track()
    }

    /**
     * Resolves the selected card and closes the sheet with a result. For example, selectedIndex 1
     * over cards [photo A, add card] sends an add request. An index past the end yields null, so
     * the result then carries only RESULT_OK and no action_type.
     */
    fun onUpdatePhotoClicked() {
        // Check if the photo can be updated
        if (photoViewModel.photoInfo?.menuItem?.vegetarian != true) {
            context?.let {
                showShortToast(
                    it,
                    AppContextHolder.mContext.resources.getString(R.string.menu_not_editable_disclaimer)
                )
            }
            return
        }

        // Uses the first carousel found in the adapter's list. Any further carousels are ignored.
        val snippet = mAdapter.currentList.find { it is HorizontalItemsRVData } as? HorizontalItemsRVData
        val actionableItem = snippet?.horizontalListItems?.getOrNull(photoViewModel.selectedIndex)

        // Only replacing an existing image can ask for confirmation. Add cards always go straight
        // to the result.
        if (actionableItem is ImageSnippetData) {
            val media = actionableItem.media as? Catalogue.Media
            menuViewModel?.let { menuSharedViewModel ->
                val message = menuSharedViewModel.getImageConfirmMessage("replace_image", media)
                if (message != null) {
                    showTitledDialog(
                        fragment = this,
                        title = message,
                        cancellable = false,
                        dialogHandler = Handler(),
                        btn1Text = AppContextHolder.getString(PartnerR.string.txt_continue),
                        btn2Text = AppContextHolder.getString(PartnerR.string.keep),
                        iconText = AppContextHolder.getString(PartnerR.string.iconfont_menu_on_hold),
                        iconColor = AppContextHolder.getColor(PartnerR.color.sushi_red_500),
                        btn1Callback = {
                            dismissAllowingStateLoss()
                            sendResult(actionableItem as ListItem?) // Collect and return result
                        }
                    )
                    // Returning here keeps the result from being sent before the user confirms.
                    return
                }
            }
        }
        // Reached for add cards, for a missing selection, or when no confirm message applies.
        dismissAllowingStateLoss()
        sendResult(actionableItem as ListItem?) // Collect and return result
    }

    /**
     * Builds the bundle the parent reads. operation_result is always RESULT_OK, and an add or
     * replace request adds action_type plus an order key.
     */
    private fun sendResult(actionableItem: ListItem?) {
        val fragmentManager = parentFragmentManager
        val resultBundle = Bundle().apply {
            putInt("operation_result", Activity.RESULT_OK)
            when (actionableItem) {
                is MenuItemActionVR -> {
                    // A non-Int order becomes -1, so the receiver can tell that no position is
                    // known.
                    val order = (actionableItem.order as? Int) ?: -1
                    putInt("add_image_order", order)
                    putString("action_type", "add_image")

                    AnalyticsEvent(
                        "photo_update_tap", sourceScreen, AppPreferences2.resId, "add_image"
                    ).track()
                }

                is ImageSnippetData -> {
                    // The carousel index is 0-based but the order sent is 1-based, so
                    // selectedIndex 0 becomes replace_image_order 1.
                    putInt("replace_image_order", photoViewModel.selectedIndex + 1)
                    putString("action_type", "replace_image")
                    AnalyticsEvent(
                        "photo_update_tap",
                        sourceScreen,
                        AppPreferences2.resId,
                        "replace_image"
                    ).track()
                }

                else -> Unit
            }
        }

        // Delivered through parentFragmentManager under "multi_photo_update". Only a listener
        // registered there for that key receives it.
        fragmentManager.setFragmentResult("multi_photo_update", resultBundle)
    }

    /**
     * A null or blank url does nothing. The gallery opens only when the host activity is a
     * BaseActivity.
     */
    private fun openGallery(imageUrl: String?) {
        if (imageUrl.isNullOrBlank()) return
        (activity as? BaseActivity)?.showFragment(
            GalleryFragment.newInstance(listOf(imageUrl))
        )
    }

    /**
     * An out-of-range position returns before selectedIndex changes, so the previous selection
     * stays.
     */
    override fun onActionCardClicked(snippet: HorizontalItemsRVData?, position: Int) {
        val item = snippet?.horizontalListItems?.getOrNull(position) ?: return
        photoViewModel.selectedIndex = position

        when (item) {
            is MenuItemActionVR -> {
                // Passing null media updates the status item for the add card, and the label
                // switches to the add-photo label.
                photoViewModel.updateStatusItem(mAdapter.currentList, null)
                binding?.checkBox?.text =
                    MultiPhotoDataCuratorHelper.getPhotoActionLabel(null)
                AnalyticsEvent(
                    "add_photo_placeholder_impression",
                    sourceScreen,
                    AppPreferences2.resId
                ).track()
            }

            is ImageSnippetData -> {
                val media = item.media as? Catalogue.Media
                // A card whose media isn't a Catalogue.Media still becomes selected above, but the
                // status item, label and analytics are left unchanged.
                if (media != null) {
                    photoViewModel.updateStatusItem(mAdapter.currentList, media)
                    binding?.checkBox?.text =
                        MultiPhotoDataCuratorHelper.getPhotoActionLabel(media)
                    AnalyticsEvent(
                        "photo_impression",
                        sourceScreen,
                        AppPreferences2.resId,
                        media.imageUrl
                    ).track()
                }
            }
        }

    }

    /** The carousel moved to the card at [position]: it becomes the selected one. */
    override fun onItemClick(item: HorizontalItemsRVData, position: Int) = onActionCardClicked(item, position)

    /**
     * Item clicks come from the card renderers. An add card acts at once, while a photo opens full
     * screen instead of being selected.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is MenuItemActionVR -> {
                val snippet = mAdapter.currentList.find { it is HorizontalItemsRVData } as? HorizontalItemsRVData
                // indexOf compares by equals; when no match is found (-1), selectedIndex keeps its
                // old value and the update path uses that.
                snippet?.horizontalListItems?.indexOf(item)?.takeIf { it >= 0 }?.let {
                    photoViewModel.selectedIndex = it
                }
                onUpdatePhotoClicked()
            }
            is ImageSnippetData -> {
                openGallery((item as? ImageSnippetData)?.imageUrl)
                // Viewing a photo in the gallery also closes the sheet.
                dismissAllowingStateLoss()
            }

            else -> {

            }
        }
    }

    /**
     * These keys are shared by newInstance, which writes them, and onViewCreated, which reads
     * them.
     */
    companion object {
        private const val ARG_MULTI_PHOTO_INFO = "key_multi_photo_info_data"
        private const val ARG_SOURCE_SCREEN = "arg_source_screen"

        fun newInstance(
            data: MultiPhotoInfoData,
            sourceScreen: String?,
        ) = MultiPhotoInfoBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_MULTI_PHOTO_INFO, data)
                putString(ARG_SOURCE_SCREEN, sourceScreen)
            }
        }
    }
}

/** The sheet's action button: the layout's check box row (cbService). */
internal val ServiceItemBinding.checkBox: SushiCheckBox?
    get() = cbService as? SushiCheckBox

/** The sheet's photo list. */
private val ServiceItemBinding.nameText: RecyclerView?
    get() = layout.findViewById(R.id.rvMultiPhotoInfo)

/** The sheet's progress icon (iconImage), shown while a photo action runs. */
internal val ServiceItemBinding.icon: View?
    get() = iconImage as? View

/** The sheet's photo list under the name its list observer reads. */
internal val ServiceItemBinding.recyclerView: RecyclerView?
    get() = nameText

/** Deletes the photo [menuId] (a media id) of [menuItem]: the base delete, by the photo's url. */
private fun MenuTimingViewModel.deleteMenuItem(menuItem: MenuItemRVData?, menuId: String) {
    // Without a selected menu item nothing is deleted.
    val item = menuItem ?: return
    // Maps the media id to that media's url. If no media has the id, a null url is passed to the
    // base delete.
    deleteMenuItem(item, item.media?.firstOrNull { it.id == menuId }?.imageUrl)
}

/** The item event of a delete that went through. */
private val Resource<MenuItemRVData>.deleted: Boolean
    get() = status == Resource.Status.SUCCESS

/** The failure message of the item event, when it failed. */
private val Resource<MenuItemRVData>.errorMessage: String?
    get() = message.takeIf { status == Resource.Status.ERROR }
