/*
 * Shows a bottom sheet that explains the state of a partner's photo and offers a replace-photo
 * button, all driven by a PhotoRejectionInfoData passed in the fragment arguments. onViewCreated
 * checks for that data, hands it to a fragment-scoped view model, and wires the close and replace
 * clicks. It then builds an ordered list of row models from whichever fields are filled and
 * publishes it through the view model's listItemsData. The header title and button are set from
 * the same data. The private top-level builders at the end map the parameter names used here onto
 * the uikit constructors, so the calls in onViewCreated resolve to them by those names.
 */
package com.application.services.partner.photoshoot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.LocationCardBinding
import com.application.services.partner.data.model.GuidelineImage
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.snippet.ActionListVR
import com.application.services.uikit.snippet.CarouselItemVR
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.ImageCardTipWithTitleSubtitleRvData
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.TitleSubtitleSnippetData
import com.application.services.uikit.snippet.TwoTextVerticalCtaDelegate
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.snippet.TwoTextVerticalWithCTAData
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showShortToast

class PhotoRejectInfoBottomSheet : BaseBottomSheetFragment() {

    /**
     * Assigned only in onViewCreated after the arguments check passes; if the sheet dismisses for
     * missing data, it is never initialised.
     */
    lateinit var mAdapter: ListAdapter
    /**
     * Bound in onViewCreated to the same root view that sheetBinding inflated, so both bindings
     * look up views in one layout tree.
     */
    private var headerBinding: BottomSheetBinding ? = null
    var sheetBinding: LocationCardBinding ? = null
    /**
     * Copied from the data's imageActionType near the end of onViewCreated; it stays null until
     * then or if that field is null.
     */
    var reasonCode: String? = null

    /**
     * Lazy so that requireContext() runs only on first use, which happens in onViewCreated after
     * the fragment is attached; the provider scopes the model to this fragment, and the factory
     * gets the application context rather than the activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, PartnerViewModelFactory(requireContext().applicationContext)).get(PhotoRejectInfoViewModel::class.java)
    }

    /**
     * Only the card layout is inflated here; the header binding is attached to this same root
     * later, in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        sheetBinding = LocationCardBinding.inflate(inflater, container, false)
        return sheetBinding!!.root

    }

    /**
     * Both bindings are cleared before super so no view reference outlives the view, and the click
     * handlers and later code reach them only through safe calls.
     */
    override fun onDestroyView() {
        headerBinding = null
        sheetBinding = null
        super.onDestroyView()
    }

    /** Once the list has laid out, the sheet opens to the height of its content (getPeekHeight). */
    fun setupPeekHeightToContentScrollable() {
        updateSheetHeight(view)
    }

    /**
     * Uses the root's measured height, so the value reflects the last measure pass, for example
     * after the list has laid out.
     */
    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }

    /**
     * Order matters: the arguments are checked first, the observer is registered next, and the
     * list is assigned last, so the view model already holds rejectionInfo when the rows are read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerBinding = BottomSheetBinding.bind(view)

        // A missing argument or one of another type yields null and takes the early exit below.
        val rejectedPhotoData = arguments?.getParcelable<PhotoRejectionInfoData>(KEY_REJECTED_PHOTO_DATA)
        if (rejectedPhotoData == null) {
            context?.showShortToast(AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))
            // The state-loss variant lets the dismiss go through even if state has already been
            // saved; the return skips every later step, so no clicks or list are set up.
            dismissAllowingStateLoss()
            return
        }

        viewModel.rejectionInfo = rejectedPhotoData
        // The observer is tied to the view's lifecycle, so it stops when onDestroyView runs rather
        // than when the fragment is destroyed.
        viewModel.listItems.observe(viewLifecycleOwner, RejectInfoListObserver(this))

        headerBinding?.closeText?.setDebouncedClick(RejectInfoCloseClickHandler(this))
        sheetBinding?.btnReplacePhoto?.setDebouncedClick(ReplacePhotoClickHandler(this))

        // The adapter is built from the row renderers in this list; the rows built below use the
        // snippet, text, space, image and horizontal-list models.
        mAdapter = ListAdapter(
            arrayListOf(
                CommentsHeaderVR(),
                SimpleTextViewVR(null),
                MenuItemCommentsTagVR(),
                CommentVRType2(),
                LineSeparatorVR(),
                ActionListVR(arrayListOf(CarouselItemVR(NoRowActions))),
                TwoTextVerticalCtaDelegate(NoRowActions),
                SpaceVR(),
                ImageVR()
            )
        )
        sheetBinding?.rvOnHoldComments?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        // The view model's holder that receives the finished rows; rejectionList is filled first
        // and assigned to it in one step.
        val listItemsData = viewModel.listItemsData

        val rejectionList = arrayListOf<ListItem>()

        // The photo row is added only for a non-blank URL, so a blank or missing URL leaves the
        // list without an image.
        viewModel.rejectionInfo?.rejectedImgUrl?.takeIf { it.isNotBlank() }?.let { rejectedImgUrl ->

            // Status tag drawn over the rejected photo
            val (rejectTitleTxt, rejectTitleTxtColor) = when (viewModel.rejectionInfo?.photoStatus) {
                "REJECTED" -> {
                    Pair(AppContextHolder.mContext.getString(R.string.photo_rejected), AppContextHolder.mContext.resources.getColor(R.color.sushi_red_600, AppContextHolder.mContext.theme))
                }
                "SUBMITTED" -> {
                    Pair(AppContextHolder.mContext.getString(R.string.photo_in_review), AppContextHolder.mContext.resources.getColor(R.color.sushi_red_600, AppContextHolder.mContext.theme))
                }
                else -> {
                    Pair(AppContextHolder.mContext.getString(R.string.rejected), AppContextHolder.mContext.resources.getColor(R.color.sushi_red_600, AppContextHolder.mContext.theme))
                }
            }
            // The backgroundColorInt name makes this resolve to the file's private TextData
            // builder. Inside run, the layout and background are set on this TextData itself, and
            // it is then passed as the photo's tag.
            TextData(rejectTitleTxt, textColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_white, AppContextHolder.mContext.theme), backgroundColorInt = rejectTitleTxtColor).run{
                layoutConfig = LayoutConfigData(marginBottom = R.dimen.sushi_spacing_mini, marginStartId = R.dimen.sushi_spacing_mini, paddingTopId = R.dimen.sushi_spacing_nano, paddingBottomId = R.dimen.sushi_spacing_nano, paddingStartId = R.dimen.sushi_spacing_micro, paddingEndId = R.dimen.sushi_spacing_micro)
                // Only stroke width and corner radius are given; the background and border colours
                // take that builder's defaults.
                bgConfig = BgConfigData(strokeWidthDimenRes = R.dimen.sushi_spacing_femto, cornerRadiusId = R.dimen.sushi_spacing_micro)
                rejectionList.add(
                    ImageSnippetData(
                        imageUrl = rejectedImgUrl,
                        width = -1,
                        height = 0,
                        dimensionRatio = "16:9",
                        imageScaleType = ImageView.ScaleType.CENTER_CROP,
                        tagData = this,
                        showTag = true,
                    )
                )
            }
        }

        // For a non-blank entity name, two rows are added in order: the name on the secondary
        // colour, then a nano-height gap in the secondary variant colour directly under it.
        viewModel.rejectionInfo?.rejectionEntityName?.takeIf { it.isNotBlank() }?.let { rejectionEntityName ->
            SimpleStringModel(
                title = rejectionEntityName,
                textColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                textSizeDimen = AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
                backgroundColor = AppContextHolder.getColor(R.color.colorSecondary),
                hasTopCorner = false,
                hasBottomCorner = false,
                textFontWeight = 500,
                isTextBold = true,
            ).run {
                layoutConfig = LayoutConfigData.Presets.createBasePaddings()
                rejectionList.add(this)
                rejectionList.add(
                    SpaceVRModel(
                        backgroundColorInt = AppContextHolder.getColor(R.color.colorSecondaryVariant),
                        heightDimen = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_nano),
                        hasTopCorner = true,
                        hasBottomCorner = true

                    )
                )
            }
        }

        // The reason card needs a non-blank title; the subtitle is optional. A card with a blank
        // subtitle still shows, and one with a blank title shows nothing even if a subtitle
        // exists.
        viewModel.rejectionInfo?.rejectionReasonTitle?.takeIf { it.isNotBlank() }?.let { rejectionReasonTitle ->
            val titleTxtData = TextData(
                localisedText = rejectionReasonTitle,
                textColor = AppContextHolder.getColor(R.color.textColorPrimary),
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                textTypefaceBold = 500
            )

            // Null when the subtitle is missing or blank; the card builder takes a nullable
            // subtitle, so the card then has a title only.
            val subTitleTxtData = viewModel.rejectionInfo?.rejectionReasonSubTitle?.takeIf { it.isNotBlank() }?.let { rejectionReasonSubTitle ->
                TextData(
                    localisedText = rejectionReasonSubTitle,
                    textColor = AppContextHolder.mContext.resources.getColor(R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme),
                    textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
                    textTypefaceBold = 500
                ).apply {
                    layoutConfig = LayoutConfigData(marginTop = R.dimen.sushi_spacing_micro)
                }
            }

            // Builds a TwoTextVerticalWithCTAData through the private builder. The border and
            // background go on the card, and base margins plus base padding on all four sides go
            // on its layout holder.
            TitleSubtitleSnippetData(
                tagData = titleTxtData,
                subNext = subTitleTxtData
            ).run {
                bgConfig = BgConfigData(backgroundColorInt = AppContextHolder.getColor(R.color.colorSecondaryVariant), borderColorInt = AppContextHolder.getColor(R.color.colorPrimary), strokeWidthDimenRes = R.dimen.sushi_spacing_pico, cornerRadiusId = R.dimen.sushi_spacing_micro)
                this.layoutConfigHolder.layoutConfig = LayoutConfigData.Presets.createBaseMargins().apply {
                    paddingTop = R.dimen.sushi_spacing_base
                    paddingBottom = R.dimen.sushi_spacing_base
                    paddingStart = R.dimen.sushi_spacing_base
                    paddingEnd = R.dimen.sushi_spacing_base
                }
                rejectionList.add(this)
            }
        }

        // An empty guideline list adds nothing. A non-empty one adds a heading row followed by a
        // horizontal carousel of image cards.
        viewModel.rejectionInfo?.imageGuidelines?.takeIf { it.isNotEmpty() }?.let { imageGuidelines ->
            // Guidelines without an image are skipped
            val menuVerticalList = imageGuidelines.mapNotNull { image ->
                if (image.imageUrl != null) {
                    val titleData = TextData(
                        localisedText = image.title ?: "",
                        textColor = AppContextHolder.getColor(R.color.textColorPrimary),
                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
                        textTypefaceBold = 600
                    ).apply {
                        layoutConfig = LayoutConfigData.Presets.createBasePaddings().apply {
                            paddingTop = R.dimen.sushi_spacing_extra
                            paddingBottom = R.dimen.sushi_spacing_extra
                        }
                    }
                    val imageData = ImageData(url = image.imageUrl, isRoundedCorner = true).apply {
                        layoutConfig = LayoutConfigData.Presets.createBaseMargins().apply {
                            marginTop = R.dimen.sushi_spacing_extra
                            marginBottom = R.dimen.sushi_spacing_extra
                        }
                    }
                    ImageCardTipWithTitleSubtitleRvData(titleData = titleData, imageData = imageData).apply {
                        layoutConfigHolder.layoutConfig = LayoutConfigData.Presets.createBaseMargins()
                        bgConfigHolder.bgConfig = BgConfigData(borderColorInt = AppContextHolder.getColor(R.color.colorPrimary), backgroundColorInt = AppContextHolder.getColor(R.color.colorTertiary))
                    }
                } else {
                    null
                }
            }.ifEmpty { null } ?: return@let

            rejectionList.add(
                SimpleStringModel(
                    title = AppContextHolder.getString(R.string.follow_zomato_photo_guidelines),
                    textColor = AppContextHolder.getColor(R.color.textColorPrimary),
                    textSizeDimen = AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
                    backgroundColor = AppContextHolder.getColor(R.color.color_transparent),
                    hasTopCorner = false,
                    hasBottomCorner = false,
                    textFontWeight = 600,
                    topPadding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                    canShowDivider = true,
                ).apply {
                    layoutConfig = LayoutConfigData(marginTop = R.dimen.sushi_spacing_base)
                }
            )


            // The cards go into one horizontal list row, so they scroll sideways inside the
            // vertical sheet list.
            rejectionList.add(
                HorizontalItemsRVData(
                    title = null,
                    items = menuVerticalList,
                    isNestedScroll = true,
                    isDragging = true,
                ).apply {
                    layoutConfigData = LayoutConfigData(paddingBottom = R.dimen.sushi_spacing_mini)
                }
            )
        }


        // The trailing loose-height transparent gap is added only after at least one real row.
        // When no field qualified, the published list stays empty instead of holding a lone
        // spacer.
        if(rejectionList.isNotEmpty()) {
            SpaceVRModel(
                backgroundColorInt = AppContextHolder.mContext.resources.getColor(R.color.color_transparent, AppContextHolder.mContext.theme),
                heightDimen = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose),
            ).apply {
                rejectionList.add(this)
            }
        }

        // Assigned after the observer above is registered, with all rows in their final order.
        listItemsData.value = rejectionList

        // The info label lets the inner apply, whose receiver is the button, still read this
        // data's fields.
        viewModel.rejectionInfo?.apply info@{
            reasonCode = this.imageActionType
            // pageTitle is read without a null check, so only a blank value falls back to the
            // photo-rejected string.
            headerBinding?.tvTitle?.text = this.pageTitle.takeIf { it.isNotBlank() } ?: AppContextHolder.mContext.getString(R.string.photo_rejected)
            (sheetBinding?.btnReplacePhoto as? TextView)?.apply {
                text = this@info.buttonText?.takeIf { it.isNotBlank() } ?: AppContextHolder.mContext.getString(R.string.replace_photo)
                // The button is enabled or disabled straight from the data flag; the click handler
                // was attached earlier whichever way this goes.
                isEnabled = this@info.shouldEnableReplacePhotoOption
            }

        }
    }

    companion object {
        /**
         * Callers put the PhotoRejectionInfoData parcelable in the arguments under this key, and
         * onViewCreated reads it back with the same key.
         */
        const val KEY_REJECTED_PHOTO_DATA = "key_rejected_photo_data"
    }
}

// The row models under the names this sheet builds them by (sizes are dimen ids unless named px).

/** A status tag: [text] in [textColor] on [backgroundColorInt]. */
private fun TextData(text: CharSequence, textColor: Int, backgroundColorInt: Int) =
    TextData(text = text, textColor = textColor, backgroundColor = backgroundColorInt)

/** A text of [textSize] px whose font weight is [textTypefaceBold]. */
private fun TextData(localisedText: CharSequence, textColor: Int, textSize: Float, textTypefaceBold: Int) =
    TextData(text = localisedText, textSize = textSize, textColor = textColor, fontWeight = textTypefaceBold)

/**
 * Maps the Id-suffixed names used for the status tag onto LayoutConfigData's margin and padding
 * fields one to one; the values are dimension resource ids.
 */
private fun LayoutConfigData(
    marginBottom: Int,
    marginStartId: Int,
    paddingTopId: Int,
    paddingBottomId: Int,
    paddingStartId: Int,
    paddingEndId: Int,
) = LayoutConfigData(
    marginBottom = marginBottom, marginStart = marginStartId, paddingTop = paddingTopId,
    paddingBottom = paddingBottomId, paddingStart = paddingStartId, paddingEnd = paddingEndId,
)

/** A background of [backgroundColorInt] with a [borderColorInt] stroke. */
private fun BgConfigData(
    backgroundColorInt: Int = 0,
    borderColorInt: Int = 0,
    strokeWidthDimenRes: Int = R.dimen.sushi_spacing_pico,
    cornerRadiusId: Int = R.dimen.sushi_spacing_macro,
) = BgConfigData(strokeColor = borderColorInt, bckColor = backgroundColorInt, strokeWidth = strokeWidthDimenRes, cornerRadius = cornerRadiusId)

/** The photo with its status tag ([tagData], shown when [showTag]) under it. */
private fun ImageSnippetData(
    imageUrl: String,
    width: Int,
    height: Int,
    dimensionRatio: String,
    imageScaleType: ImageView.ScaleType,
    tagData: TextData,
    showTag: Boolean,
) = ImageSnippetData(
    imageUrl = imageUrl, imageWidth = width, imageHeight = height, dimensionRatio = dimensionRatio,
    scaleType = imageScaleType, bottomTextData = tagData.takeIf { showTag },
)

/**
 * A text row of [textSizeDimen] px on [backgroundColor] in [textFontWeight] ([isTextBold] comes with a weight of its own);
 * the corner flags and divider are the list's default look.
 */
private fun SimpleStringModel(
    title: CharSequence,
    textColor: Int,
    textSizeDimen: Float,
    backgroundColor: Int,
    hasTopCorner: Boolean,
    hasBottomCorner: Boolean,
    textFontWeight: Int,
    isTextBold: Boolean = false,
    topPadding: Int? = null,
    canShowDivider: Boolean = false,
) = SimpleStringModel(
    title = title, textSize = textSizeDimen, textColor = textColor, textBckColor = backgroundColor,
    textFontWeight = textFontWeight, padding = topPadding,
)

/** A gap [heightDimen] px high in [backgroundColorInt]. */
private fun SpaceVRModel(backgroundColorInt: Int, heightDimen: Int, hasTopCorner: Boolean = false, hasBottomCorner: Boolean = false) =
    SpaceVRModel(bckColorInt = backgroundColorInt, height = heightDimen)

/** The reason card: [tagData] its title, [subNext] the optional subtitle. */
private fun TitleSubtitleSnippetData(tagData: TextData, subNext: TextData?) =
    TwoTextVerticalWithCTAData(title = tagData, subTitle = subNext)

/**
 * isRoundedCorner is passed on as shouldApplyBgConfig, so for guideline images it turns on the
 * image's background config.
 */
private fun ImageData(url: String?, isRoundedCorner: Boolean) =
    ImageData(url = url, shouldApplyBgConfig = isRoundedCorner)

/**
 * Renames titleData to title, so a guideline card pairs its caption with its image.
 */
private fun ImageCardTipWithTitleSubtitleRvData(titleData: TextData, imageData: ImageData) =
    ImageCardTipWithTitleSubtitleRvData(title = titleData, imageData = imageData)

/** The guideline carousel; it scrolls inside the sheet's list ([isNestedScroll], [isDragging] are its defaults). */
private fun HorizontalItemsRVData(title: String?, items: List<ListItem>, isNestedScroll: Boolean, isDragging: Boolean) =
    HorizontalItemsRVData(idValue = title, horizontalListItems = items)

/** A guideline's caption (its message). */
private val GuidelineImage.title: String?
    get() = message
