/*
 * Builds and runs a screen where a partner confirms a changed item price and attaches supporting
 * photos. On view creation it assembles one vertical list: an optional trust banner, the live and
 * updated price rows plus any rejection notice for on-hold items, a header, the photo strip, the
 * read-only base price, the editable updated price, and two styled text blocks. The item, the
 * picked photo paths, the pending upload requests and the header texts come from the
 * activity-scoped MenuSharedViewModel, while the price, action type, catalogue and sub-category
 * ids come from the arguments bundle written by newInstance. Adding a photo opens
 * SelectPhotoFragment and routes its results through one FragmentCallbackDispatcher, which hands
 * paths back via photoPaths and rows via updatePhotos. Removing a photo edits both the row list
 * and the path list, then re-evaluates the submit button.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.helper.UpdateReviewedPriceCurator
import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddPhotoListener
import com.application.services.partner.menu.catalogue.ui.viewrenderer.SimpleTextInputFieldVR
import com.application.services.partner.menu.catalogue.ui.viewrenderer.SimpleTextInputFieldData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MenuPhotoRvData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.PhotoHeaderVR
import com.application.services.partner.menu.catalogue.ui.viewrenderer.PhotoHorizontalListRvData as PhotoListVR
import com.application.services.partner.menu.catalogue.ui.viewmodel.UploadMenuPhotoViewModel
import com.application.services.partner.menu.databinding.UploadMenuPhotoBinding
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.viewmodel.MenuSharedViewModel
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.TwoTextIconModel
import com.application.services.partner.ui.viewrenderers.TwoTextIconVR
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.FileUtils2
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoFragment
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.uikit.snippet.BannerImageRvData
import com.application.services.uikit.snippet.BannerImageVR
import com.application.services.uikit.snippet.TwoTextsTagsVR
import com.application.services.uikit.snippet.TwoTextsTagsModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.partner.menu.addons.FragmentCallbackDispatcher
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.analytics.AnalyticsEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File

/**
 * The fragment passes itself to PhotoHeaderVR and implements AddPhotoListener, so row callbacks
 * for adding, selecting and removing photos arrive in the overrides at the end of the class.
 */
class UploadMenuPhotoFragment : MenuEditBaseFragment(), AddPhotoListener {

    /**
     * A single curator instance performs both photo removal and list replacement on items, and the
     * same instance is exposed through updateReviewedPriceCurator, so every change to the photo
     * rows goes through one object.
     */
    private val priceCurator by lazy { UpdateReviewedPriceCurator() }
    /**
     * The edit flow reads the item from the shared view model's itemEvent; every other action
     * type, including add and an absent argument, reads selectedItem. Being lazy, the value is
     * taken once, on first access, and later changes in the view model are not seen.
     */
    private val menuItemData: MenuItemRVData? by lazy {
        when (actionType) {
            ACTION_TYPE_EDIT -> sharedViewModel?.itemEvent?.value
            else -> sharedViewModel?.selectedItem?.value
        }
    }
    /**
     * Null when the screen was opened without a price; it pre-fills the updated-price field and is
     * sent with the impression event.
     */
    private val newPrice by lazy { arguments?.getString(ITEM_NEW_PRICE) }
    /**
     * Null only when there are no arguments; Bundle.getInt returns 0 for a missing key, which
     * matches neither ACTION_TYPE_ADD nor ACTION_TYPE_EDIT and so takes the non-edit branches.
     */
    private val actionType by lazy { arguments?.getInt(ARG_ACTION_TYPE) }
    /**
     * A non-null catalogue makes the impression, removal and picker events report "menu_screen";
     * null reports "edit_menu_screen".
     */
    val catalogue by lazy { arguments?.getSerializable(ARG_SELECTED_CATALOGUE_ITEM) as? Catalogue }
    private val subCatIds by lazy { arguments?.getStringArrayList(SELECTED_SUB_CATEGORY_IDS) }
    /**
     * Created in onViewCreated only when the activity and its application are available; otherwise
     * it stays null.
     */
    var viewModel: UploadMenuPhotoViewModel? = null
    private val sharedViewModel by lazy {
        activity?.let { MenuSharedViewModel.getInstance(it) }
    }

    /**
     * Built in onViewCreated; removePhoto and replaceReviewedPhotos notify it after the curator
     * edits items.
     */
    var adapter: ListAdapter? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a safe call.
     */
    var binding: UploadMenuPhotoBinding? = null
    /**
     * Assigned from the shared view model's selectedPhotoTags in onViewCreated, passed to the
     * picker as its preselected paths, and shortened by removePhoto.
     */
    var selectedImagePaths: ArrayList<String>? = null

    /** The picked photos' paths ([selectedImagePaths]), as the multi-photo picker result sets them. */
    var photoPaths: ArrayList<String>?
        get() = selectedImagePaths
        set(value) {
            // Only the reference is replaced; the rows and the submit button's enabled state are
            // not recomputed here.
            selectedImagePaths = value
        }

    /** The photo rows' curator, as the multi-photo picker result builds the rows with it. */
    val updateReviewedPriceCurator: Lazy<UpdateReviewedPriceCurator> = lazy { priceCurator }

    /** The shared menu view model ([getMenuViewModel]). */
    fun menuSharedViewModel(): MenuSharedViewModel? = getMenuViewModel()

    /** Shows [photos] as the photo rows ([replaceReviewedPhotos]). */
    fun updatePhotos(photos: ArrayList<ListItem>) = replaceReviewedPhotos(photos)
    /**
     * The list submitted to the adapter. It is cleared and refilled in place rather than
     * reassigned, because the curator's removePhoto and replaceList edit this same instance and
     * the adapter is then notified by position.
     */
    val items = ArrayList<ListItem>()
    /**
     * Registered in openGallery for all three picker result keys.
     */
    private val resultListener = FragmentCallbackDispatcher(this, 1)

    /** The shared menu view model: the uploaded photos by path, the paths handed back to the editor. */
    fun getMenuViewModel(): MenuSharedViewModel? = sharedViewModel

    /** The item whose photos are uploaded. */
    @JvmName("menuItemDataOrNull") fun getMenuItemData(): MenuItemRVData? = menuItemData

    /** The flow the screen was opened for: its action type (1 = add, the result goes back to the caller). */
    val flowType: Lazy<Int?> get() = lazyOf(actionType)

    /** The sub-categories the item is saved under. */
    val titlesStack: Lazy<ArrayList<String>?> get() = lazyOf(subCatIds)

    /**
     * Holds the argument keys, which must match between newInstance and the lazy readers above,
     * plus the two action type values compared against actionType.
     */
    companion object {
        private const val ITEM_NEW_PRICE = "item_new_price"
        private const val ARG_ACTION_TYPE = "action_type"
        private const val SELECTED_SUB_CATEGORY_IDS = "selected_sub_cat_ids"
        private const val ARG_SELECTED_CATALOGUE_ITEM = "selected_catalogue_item"
        private const val ACTION_TYPE_ADD = 1
        private const val ACTION_TYPE_EDIT = 2
        /** The image paths of the photo rows in [items], comma separated, as the analytics events send them. */
        fun getSelectedImageIds(items: List<ListItem>?): String =
            items?.filterIsInstance<MenuPhotoRvData>()?.joinToString(",") { it.imagePath ?: "" } ?: ""

        // Add flow with no catalogue and no sub-categories; because catalogue is null, its
        // analytics report "edit_menu_screen" even though the action type is add.
        fun newPriceInstance(newPrice: String?): UploadMenuPhotoFragment {
            return newInstance(newPrice, ACTION_TYPE_ADD, null, null)
        }

        // Every input travels in the arguments bundle, so the lazy properties can read it back
        // after the fragment is recreated; catalogue goes in as Serializable and subCatIds as a
        // string array list.
        fun newInstance(
            newPrice: String?,
            actionType: Int,
            catalogue: Catalogue?,
            subCatIds: ArrayList<String>?
        ): UploadMenuPhotoFragment =
            UploadMenuPhotoFragment().apply {
                arguments = Bundle().apply {
                    putString(ITEM_NEW_PRICE, newPrice)
                    putInt(ARG_ACTION_TYPE, actionType)
                    putSerializable(ARG_SELECTED_CATALOGUE_ITEM, catalogue)
                    putStringArrayList(SELECTED_SUB_CATEGORY_IDS, subCatIds)
                }
            }

        // Returns null when the path is already a key of requestsByKeys, meaning it already has an
        // upload request. Otherwise it copies the content behind the URI into the app-specific
        // external Pictures directory, under the file name FileHelper derives from it, and returns
        // that file. requireContext throws if the fragment is not attached.
        suspend fun UploadMenuPhotoFragment.createImageFileToUpload(
            path: String,
            requestsByKeys: HashMap<String, Any?>
        ): File? {
            if (path in requestsByKeys.keys) return null
            val newPath = FileHelper(requireContext()).getFileName(Uri.parse(path))
            val file = File(context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES), newPath ?: "")
            FileUtils2.copyFile(Uri.parse(path), Uri.fromFile(file))
            return file
        }

        // Returns the text of the first enabled input row. In this screen that is the
        // updated-price field, because the base price field is built with isEnabled = false; the
        // result is null for a null list or when no enabled field exists.
        fun List<*>?.getEnabledInputText(): String? {
            return this?.filterIsInstance<SimpleTextInputFieldData>()?.firstOrNull { it.isEnabled }?.text
        }
    }

    override fun isAddUserScreen(): Boolean {
        return true
    }

    /**
     * The order matters: the view model and toolbar are set up first, then the adapter is
     * attached, then the row list is built from shared and argument data, and only then submitted.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.application?.let {
            // Scoped to this fragment, so it lives as long as the fragment rather than the
            // activity.
            viewModel = ViewModelProvider(
                this,
                MenuViewModelFactory(it)
            ).get(UploadMenuPhotoViewModel::class.java)
        }
        binding?.toolbar?.title = AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturemenu.R.string.upload_menu_photos)
        binding?.toolbar?.setNavigationOnClickListener(BackNavigationClickListener(this, 0))
        // The edit flow offers submit for review; add, and any other value, offers continue.
        binding?.btnSubmit?.text = when (actionType) {
            ACTION_TYPE_EDIT -> AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturemenu.R.string.submit_for_review)
            else -> AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.txt_continue)
        }
        // The subtitle stays empty when no item was found in the shared view model.
        binding?.toolbar?.subtitle = menuItemData?.shortName


        // What confirming does is decided by UploadPhotoConfirmClickListener, which receives the
        // fragment.
        binding?.btnSubmit?.setDebouncedClick(UploadPhotoConfirmClickListener(this))

        val listItemHolders = arrayListOf(
            PhotoHeaderVR(this),
            SimpleTextViewVR(null),
            SimpleTextInputFieldVR(),
            SpaceVR(),
            TwoTextIconVR(),
            TwoTextsTagsVR(),
            BannerImageVR(null)
        )
        adapter = ListAdapter(listItemHolders)
        binding?.rvImages?.apply {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            // Allowed because the RecyclerView's own size does not change with the number of rows
            // it shows.
            setHasFixedSize(true)
            adapter = this@UploadMenuPhotoFragment.adapter
        }


        // The same paths later feed both the photo strip and the picker's preselection.
        selectedImagePaths = sharedViewModel?.selectedPhotoTags

        // Submitting needs at least one picked photo; a null or empty list disables the button,
        // and removePhoto re-checks this.
        binding?.btnSubmit?.isEnabled = !selectedImagePaths.isNullOrEmpty()

        // Lazy values and shared state are read once into locals so the whole list is built from
        // one consistent snapshot.
        val items = items
        val menuItemRVData = menuItemData
        val finalPrice = newPrice
        val requestsByKeys = sharedViewModel?.requestsByKey

        val reviewData = sharedViewModel?.secondaryInfo?.headerData


        val listToShow = mutableListOf<ListItem>()

        // The banner is added only when the header data carries a non-blank trust banner value.
        reviewData?.trustBanner?.takeIf { it.isNotBlank() }?.let {
            listToShow.add(
                BannerImageRvData(it, applyMarginFromConfig = true).apply {
                    layoutConfigData = LayoutConfigData(
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto
                    )
                }
            )
        }

        // Only the first choice and its first price are considered for the price rows and the
        // messages below.
        val item = menuItemRVData?.choices?.firstOrNull()
        val itemPrice = item?.itemPrices?.firstOrNull()?.priceModerationInfo

        // Items on hold show the live and updated price along with the rejection details
        if (itemPrice != null && menuItemRVData.videoUrl == "STATUS_ON_HOLD") {
            // Here item is known to be non-null, because itemPrice was derived from it and checked
            // as non-null.
            item.itemPrices?.firstOrNull()?.let {
                val liveItemPriceHeading = AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.live_item_price)
                listToShow.add(
                    TwoTextsTagsModel(
                        leftText = TextData(liveItemPriceHeading), rightText = TextData(it.displayPrice ?: "")
                    )
                )


                val mlPriceHeading = AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.updated_item_price)
                // The updated row shows the moderation price together with a red tag holding the
                // moderation status.
                val moderationInfo = it.priceModerationInfo
                listToShow.add(
                    TwoTextsTagsModel(
                        leftText = TextData(mlPriceHeading),
                        rightText = TextData(moderationInfo?.displayPrice ?: ""),
                        rightTagData = TextData(
                            moderationInfo?.moderationDisplayStatus.toString(),
                            textColor = AppContextHolder.getColor(R.color.sushi_red_500)
                        )
                    )
                )
            }

            // Only the first rejection comment is shown, and the notice row is skipped entirely
            // when there are no rejection details.
            itemPrice.rejectionDetails?.let {
                val text = it.comments?.firstOrNull() ?: ""
                val rejectionText = SimpleStringModel(
                    title = text,
                    textColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                    applyMarginFromConfig = true,
                    includeBottomPadding = true
                ).apply {
                    layoutConfig = LayoutConfigData(marginTop = R.dimen.sushi_spacing_macro)
                }
                val leftIcon = IconData(
                    iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.spacing_primary_large),
                    iconColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant), iconChar =
                    AppContextHolder.getString(R.string.iconfont_error)
                )
                val twoTextIconItem = TwoTextIconModel(
                    startTitleModel = rejectionText,
                    leftIcon = leftIcon,
                    applyBgFromConfig = true,
                    applyMarginFromConfig = true,
                    applyPaddingFromConfig = true
                ).apply {
                    layoutConfigData = LayoutConfigData(
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_macro,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base
                    )
                    bgHolder.config = BgConfigData(
                        strokeColor = AppContextHolder.getColor(R.color.color_transparent),
                        bckColor = AppContextHolder.getColor(R.color.info_banner_bg_color),
                        cornerRadius = R.dimen.sushi_spacing_pico,
                        strokeWidth = R.dimen.sushi_spacing_macro
                    )
                }

                // A base-sized spacer with no side margin separates the rejection notice from the
                // header that follows.
                listToShow.add(twoTextIconItem)
                listToShow.add(
                    SpaceVRModel(
                        height = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                        sideMargin = 0
                    )
                )
            }
        }

        (reviewData?.confirmPriceHeader ?: AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturemenu.R.string.confirm_header_txt)).let {
            // The header text from the server wins; without it the bundled confirm header string
            // is used.
            listToShow.add(
                SimpleStringModel(
                    title = it,
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                    textFontWeight = 500,
                    applyMarginFromConfig = true
                ).apply {
                layoutConfig = LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_base,
                    marginEnd = R.dimen.sushi_spacing_micro,
                    marginTop = R.dimen.sushi_spacing_base,
                    marginBottom = R.dimen.sushi_spacing_base
                )
            })
        }


        // Photo rows are built from the picked paths together with a copy of the shared upload
        // requests, so the curator gets a new map instead of the shared one; only the ListItem
        // elements of the result are placed in the strip.
        val uploadedImages = UpdateReviewedPriceCurator.buildReviewedList(
            srcList = selectedImagePaths,
            updatedList = requestsByKeys?.let { HashMap<String, Any>(it) },
            flag = true
        )

        listToShow.add(
            PhotoListVR(
                "photo_list_type",
                uploadedImages.filterIsInstance<ListItem>()
            )
        )

        // On-hold items show the live and updated price rows instead of this read-only base price
        // field.
        if (menuItemRVData?.videoUrl != "STATUS_ON_HOLD") {
            listToShow.add(
                SimpleTextInputFieldData(
                    variantId = menuItemRVData?.choices?.firstOrNull()?.variantId,
                    text = menuItemRVData?.price?.toString(),
                    hintText = AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.base_price_1),
                    isEnabled = false,
                    prefixText = AppContextHolder.getString(R.string.rupee),
                )
            )
        }

        // The argument price takes precedence; otherwise the moderation info's newPrice is turned
        // into text. For example, an argument of "250" gives "250", no argument with a newPrice of
        // 240 gives "240", and with neither the field starts empty.
        val finalName = finalPrice ?: item?.itemPrices?.firstOrNull()?.priceModerationInfo?.newPrice?.let {
            it.toString()
        }
        // A fresh UUID serves as the variant id, because this field is not tied to an existing
        // variant.
        listToShow.add(
            SimpleTextInputFieldData(
                variantId = AppUtils2.generateUuid(),
                text = finalName,
                hintText = AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.updated_price),
                isEnabled = true,
                prefixText = AppContextHolder.getString(R.string.rupee),
            )
        )


        // Segments are concatenated in order, and each segment whose style is "bold" gets a bold
        // span over exactly its own characters. For example, a plain "Reviewed in " followed by a
        // bold "24 hours" yields a span from 12 to 20.
        val styledText = SpannableStringBuilder()
        reviewData?.priceReviewTime?.let { priceReviewTimeArray ->
            for (priceReviewTimeItem in priceReviewTimeArray) {
                if (priceReviewTimeItem.style == "bold") {
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val start = styledText.length
                    styledText.append(priceReviewTimeItem.text)
                    styledText.setSpan(boldSpan, start, styledText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    styledText.append(priceReviewTimeItem.text)
                }
            }
        }

        // The row is added even when there are no review-time segments, in which case its title is
        // empty.
        listToShow.add(
            SimpleStringModel(
                title = styledText,
                textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
                textFontWeight = 500,
                applyMarginFromConfig = true
            ).apply {
            layoutConfig = LayoutConfigData(
                marginStart = R.dimen.sushi_spacing_macro,
                marginEnd = R.dimen.sushi_spacing_micro,
                marginTop = R.dimen.sushi_spacing_base,
                marginBottom = R.dimen.sushi_spacing_base,
            )
        })

        // Built the same way as the review-time text, but from the first price's priceMessage
        // segments.
        val styledText1 = SpannableStringBuilder()
        item?.itemPrices?.firstOrNull()?.priceMessage?.let { priceMessageArray ->
            for (priceMessageItem in priceMessageArray) {
                if (priceMessageItem.style == "bold") {
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val start = styledText1.length
                    styledText1.append(priceMessageItem.text)
                    styledText1.setSpan(boldSpan, start, styledText1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    styledText1.append(priceMessageItem.text)
                }
            }
        }

        listToShow.add(
            SimpleStringModel(
                title = styledText1,
                textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
                textFontWeight = 500,
                applyMarginFromConfig = true
            ).apply {
            layoutConfig = LayoutConfigData(
                marginStart = R.dimen.sushi_spacing_micro,
                marginEnd = R.dimen.sushi_spacing_base,
                marginTop = R.dimen.sushi_spacing_base,
                marginBottom = R.dimen.sushi_spacing_base,
            )
        })

        // Replaces any earlier rows while keeping the same list instance that the curator and
        // removePhoto edit later.
        items.clear()
        items.addAll(listToShow)

        adapter?.submitList(items)

        // Impression parameters are, in order: the source screen, the resId, the user id, the
        // first displayed price and the argument price.
        AnalyticsEvent(
            "upload_menu_photo_impression", arrayOf(
                if (catalogue == null) "edit_menu_screen" else "menu_screen",
                AppPreferences2.resId,
                AppPreferences2.userId,
                menuItemData?.choices?.firstOrNull()?.itemPrices?.firstOrNull()?.displayPrice,
                newPrice
            )
        ).track()
    }

    /**
     * The back-stack check keeps a second picker from being stacked while one is already showing.
     */
    override fun openGallery() {
        AppUtils2.hideKeyboard(activity, null)


        activity?.supportFragmentManager?.let { firagmentManager ->
            if (!hasBackStackEntry(firagmentManager, "SelectPhotoFragment")) {
                AnalyticsEvent("gallery_tap", arrayOf(
                    if (actionType == ACTION_TYPE_ADD) "add_menu_screen" else "edit_menu_screen",
                    AppPreferences2.resId,
                    AppPreferences2.userId,
                    menuItemData?.itemId,
                    menuItemData?.shortName,
                    false.toString()
                )).track()

                // The picker's close button is shown only when the image guidelines include
                // guideline images.
                val isInformationShown = !sharedViewModel?.secondaryInfo?.imageGuideline?.guidelineImages.isNullOrEmpty()
                val imageSizeLimit = sharedViewModel?.secondaryInfo?.imageGuideline?.sizeLimit?.toInt()
                // The size limit and the maximum width and height come from the shared secondary
                // info and are null when it carries none.
                val additionalInfo = PhotoAdditionalInfo(
                    allowedUploadSize = imageSizeLimit,
                    additionalInfoText = AppContextHolder.mContext.resources.getString(com.application.services.partner.zmfeaturemenu.R.string.price_edit_guideline_desc),
                    shouldShowPreview = false,
                    maxWidth = sharedViewModel?.secondaryInfo?.uploadConstraints?.maxWidth,
                    maxHeight = sharedViewModel?.secondaryInfo?.uploadConstraints?.maxHeight,
                    enableMLModelAnalysis = FirebaseRemoteConfig.getInstance().getBoolean("is_ml_model_integration_enabled")
                )

                // Multi-select starts from the current paths, and the same remote-config flag is
                // passed both here and in the additional info.
                val selectPhotoFragment = SelectPhotoFragment.newInstance(
                    showClose = isInformationShown,
                    sourceTag = "UploadMenuPhotoFragment",
                    info = additionalInfo,
                    listener = EmptyPhotoshootCallback(),
                    isMultiSelect = true,
                    photosPaths = selectedImagePaths,
                    sourceScreen = if (catalogue != null) "menu_screen" else "edit_menu_screen",
                    enableMlModelAnalysis = FirebaseRemoteConfig.getInstance().getBoolean("is_ml_model_integration_enabled")
                )

                // All three result keys route to one dispatcher. They are tied to
                // viewLifecycleOwner, so they are removed together with this view, and they are
                // registered before the picker is shown so that no result is missed.
                firagmentManager.setFragmentResultListener(
                    "pick_photo_request",
                    viewLifecycleOwner,
                    resultListener
                )
                firagmentManager.setFragmentResultListener(
                    "preview_photo_request", viewLifecycleOwner, resultListener
                )
                firagmentManager.setFragmentResultListener(
                    "arg_multiple_photos_paths", viewLifecycleOwner, resultListener
                )
                (activity as? BaseActivity)?.showFragment(selectPhotoFragment)
            }
        }
    }

    /**
     * In the edit flow the shared selected photo tags are cleared, so the next edit starts with no
     * photos; the add flow keeps them in the shared view model.
     */
    override fun onDestroyView() {
        binding = null
        if (actionType == ACTION_TYPE_EDIT) {
            sharedViewModel?.selectedPhotoTags?.clear()
        }
        super.onDestroyView()
    }

    /**
     * The binding is bound to the inflated bottom-sheet layout and held until onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            com.application.services.partner.zmfeaturemenu.R.layout.upload_menu_photo_bottom_sheet, container, false
        )
        binding = UploadMenuPhotoBinding.bind(view)
        return view
    }

    /**
     * Adding a photo always opens the picker, subject to its back-stack check.
     */
    override fun onAddPhotoClicked() = openGallery()

    /** Thumbnails here only carry a close icon; tapping one selects nothing. */
    override fun onPhotoSelected(item: MenuPhotoRvData, position: Int) = Unit

    /**
     * The analytics event is sent first. Then the curator removes the photo from items and returns
     * an index, or null when nothing changed; a non-negative position refreshes only that index,
     * and any other position refreshes everything. Finally the path is dropped from
     * selectedImagePaths.
     */
    override fun removePhoto(data: MenuPhotoRvData?, position: Int) {
        val removePhotoEvent = "selected_image_remove_tap"
        val analyticParams = arrayOf(
            if (catalogue == null) "edit_menu_screen"
            else "menu_screen",
            AppPreferences2.resId,
            AppPreferences2.userId,
        )

        AnalyticsEvent(removePhotoEvent, analyticParams).track()

        val items = items
        priceCurator.removePhoto(items, data).let {
            if (it != null) {
                if (position > -1) {
                    adapter?.notifyItemChanged(it)
                } else {
                    adapter?.notifyDataSetChanged()
                }
            }
        }

        // A null data or an unknown path gives -1, so the path list and the submit button are left
        // as they were.
        selectedImagePaths?.indexOf(data?.imagePath)?.takeIf {
            it > -1
        }?.let {
            selectedImagePaths?.removeAt(it)
            binding?.btnSubmit?.isEnabled = !selectedImagePaths.isNullOrEmpty()
        }
    }

    /**
     * The curator swaps the photo rows in items for list and returns the affected index. A
     * non-negative index refreshes only that row, a negative one refreshes everything, and null
     * leaves the adapter untouched.
     */
    fun replaceReviewedPhotos(list: ArrayList<ListItem>) {
        val items = items
        priceCurator.replaceList(items, list).let {
            if (it != null) {
                if (it > -1) {
                    adapter?.notifyItemChanged(it)
                } else {
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

}
