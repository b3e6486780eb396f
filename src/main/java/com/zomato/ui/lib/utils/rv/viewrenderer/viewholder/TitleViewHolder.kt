/*
 * Binds a TitleRvData onto a deferred-inflated title row that holds a title, subtitle, vertical
 * subtitles, a left image, top and bottom images, bottom tags and a "see all" button.
 * onViewInflated caches the child views and wires click listeners that read currentData when
 * tapped, so they always act on the latest bind. setData replaces currentData and restyles every
 * child, then subscribes the data's hideRightButtonLD so each emitted Boolean shows or hides the
 * button. Attach and detach re-add and remove that same observer, and setData first drops the
 * previous row's subscription when the view is reused. Taps reach the TitleInteraction listener as
 * deeplinks or action-item calls.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.transition.Fade
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.zomato.lifecycle.LifecycleUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.sushilib.utils.widgets.DrawableWidgets
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.BaseDeferredInflateView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.interactions.TitleInteraction
import com.zomato.ui.lib.utils.appendSubtitles
import com.zomato.ui.lib.utils.resizeImageByRatio
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.setImageContainer

/**
 * A row view that inflates its layout through BaseDeferredInflateView, takes data through
 * DataBindable and receives attach and detach callbacks as an AttachAwareViewRenderer. The
 * interaction listener may be null, and then taps only track or do nothing.
 */
class TitleViewHolder @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    private val interactionListener: TitleInteraction?,
) : BaseDeferredInflateView(ctx, set, i), DataBindable<TitleRvData>, AttachAwareViewRenderer {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * These lateinit views are assigned in onViewInflated; reading any of them before that runs
     * throws UninitializedPropertyAccessException, so setData and the click paths depend on
     * inflation having happened.
     */
    lateinit var itemView: View
    lateinit var textContainer: LinearLayout
    lateinit var bottomTagsContainer: LinearLayout
    lateinit var titleTextView: ZTextView
    lateinit var subtitleTextView: ZTextView
    lateinit var verticalSubtitlesView: ZTextView
    lateinit var titleImageView: ZRoundedImageView
    lateinit var root: LinearLayout
    lateinit var seeAllButton: ZButton
    lateinit var topImageView: ZRoundedImageView
    lateinit var bottomImageView: ZRoundedImageView
    lateinit var titleImageContainer: FrameLayout
    lateinit var titleImageButtonContainer: LinearLayout

    /**
     * The layout resource given to the base class; every id looked up in onViewInflated must exist
     * in it.
     */
    override fun getLayoutId(): Int = R.layout.layout_title_vr

    /**
     * Stays null until onViewInflated builds it, and the read-only transition property exposes it
     * to callers.
     */
    private var fadeTransition: Fade? = null

    /** The fade the "see all" button shows and hides with. */
    val transition: Fade?
        get() = fadeTransition
    /**
     * The corner radius handed to resizeImageByRatio for both the top and the bottom image.
     */
    private val imageCornerRadius = 4.875f

    /**
     * Read once at construction and reused on every bind as the horizontal (mini) and vertical
     * (nano) padding of each bottom tag.
     */
    private val spacingMini = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    private val spacingNano = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)

    /**
     * The row's bound data, null until the first non-null setData. Click listeners,
     * onAttachToWindow and onDetachFromWindow all read it at event time rather than capturing it.
     */
    var currentData: TitleRvData? = null

    /**
     * The listener of this row's taps.
     */
    val interaction: TitleInteraction?
        get() = interactionListener
    /**
     * Runs once the deferred layout is inflated: it looks up the child views, attaches the
     * listeners and builds the fade. Nothing here depends on data, so it is safe to run before the
     * first setData.
     */
    override fun onViewInflated(view: View) {
        this.itemView = view
        textContainer = view.findViewById(R.id.llTextContainer)
        bottomTagsContainer = view.findViewById(R.id.bottom_tags_container)
        root = view.findViewById(R.id.root)
        seeAllButton = view.findViewById(R.id.seeAllTV)
        subtitleTextView = view.findViewById(R.id.subtitleTv)
        titleImageView = view.findViewById(R.id.titleImage)
        titleTextView = view.findViewById(R.id.titleTv)
        verticalSubtitlesView = view.findViewById(R.id.veritcal_subtitles)
        topImageView = view.findViewById(R.id.top_image)
        bottomImageView = view.findViewById(R.id.bottom_image)
        titleImageContainer = view.findViewById(R.id.title_image_container)
        titleImageButtonContainer = view.findViewById(R.id.title_image_button_container)

        // The see-all tap reaches handleClickAction only when the current data carries buttonData;
        // with no button data the tap does nothing.
        seeAllButton.setOnClickListener {
            currentData?.buttonData?.let {
                handleClickAction(currentData!!)
            }
        }
        // A title tap goes through the same handler as the button, so it fires the button's
        // deeplink and tracking, not any title-specific action.
        titleTextView.setOnClickListener {
            handleClickAction(currentData!!)
        }
        topImageView.setOnClickListener {
            // currentData is copied into a local so that its trackingData and changeSpmTracking
            // come from the same snapshot whose topImageActionItemData was checked.
            val newData = currentData
            newData?.topImageActionItemData?.let { data ->
                interactionListener?.onTitleActionItemClicked(
                    data,
                    newData.trackingData,
                    newData.changeSpmTracking,
                )
            }
        }

        bottomImageView.setOnClickListener {
            // This mirrors the top image listener but reads bottomImageActionItemData; without
            // action data or a listener the tap is ignored.
            val newData = currentData
            newData?.bottomImageActionItemData?.let { data ->
                interactionListener?.onTitleActionItemClicked(
                    data,
                    newData.trackingData,
                    newData.changeSpmTracking,
                )
            }
        }

        // A 200 ms fade aimed only at the button. It is not started here; callers reach it through
        // transition.
        fadeTransition =
            Fade().apply {
                setDuration(200L)
                addTarget(seeAllButton)
            }
    }

    /**
     * Fires a deeplink only when buttonData.clickAction.actionData is a DeeplinkActionData with a
     * non-empty url; any other action type gives an empty string and is skipped. Tracking runs
     * only when disableClickTracking() returns false: with null buttonData the comparison is null
     * == false, which is false, so nothing is tracked. For example, a DeeplinkActionData with a
     * url and tracking enabled both fires the deeplink and calls trackView.
     */
    fun handleClickAction(data: TitleRvData) {
        val buttonData = data.buttonData
        val clickAction = buttonData?.clickAction
        val deeplink = clickAction?.actionData as? DeeplinkActionData
        val url = deeplink?.url.orEmptyString()
        if (!TextUtils.isEmpty(url)) {
            interactionListener?.fireDeeplink(url)
        }
        if (buttonData?.disableClickTracking() == false) {
            val tracker = AtomicLibUtils.providers?.getTracker()
            tracker?.trackView(buttonData)
        }
    }

    /**
     * Re-subscribes the button-hiding LiveData when the row becomes visible. It uses the same
     * observer instance that setData and onDetachFromWindow use.
     */
    override fun onAttachToWindow() {
        val hideRightButtonLD = currentData?.hideRightButtonLD
        if (hideRightButtonLD != null) {
            LifecycleUtils.observe(hideRightButtonLD, liveDataObserver)
        }
    }

    /**
     * Drops the subscription while the row is off screen, so emissions stop toggling a detached
     * view. Removal only matches because liveDataObserver is one shared instance.
     */
    override fun onDetachFromWindow() {
        val hideRightButtonLD = currentData?.hideRightButtonLD
        if (hideRightButtonLD != null) {
            LifecycleUtils.removeObserver(hideRightButtonLD, liveDataObserver)
        }
    }

    /**
     * Rebinds every child from data. A null argument returns at once and keeps the previous
     * binding and subscription unchanged.
     */
    override fun setData(data: TitleRvData?) {
        if (data == null) return

        /* remove previous ld observer for reusable views case */
        currentData?.hideRightButtonLD?.let {
            LifecycleUtils.removeObserver(it, liveDataObserver)
        }

        currentData = data
        val buttonData = data.buttonData
        // The text container's end margin leaves room for the button. With buttonData it uses the
        // data's buttonTextSpacing resource, or sushi_spacing_macro when that is null; without
        // buttonData it drops to sushi_spacing_femto. The cast fails quietly if the params are not
        // margin params.
        if (buttonData != null) {
            (textContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                val marginResId = currentData?.buttonTextSpacing ?: R.dimen.sushi_spacing_macro
                it.marginEnd = itemView.resources.getDimensionPixelOffset(marginResId)
            }
        } else {
            (textContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginEnd =
                    itemView.resources
                        .getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
        }

        // Alpha is reset to fully opaque on every bind, so a value left by an earlier row or by
        // the fade does not carry over.
        seeAllButton.alpha = 1f
        // Text-style path, taken both when the type is "text" and when buttonData or its type is
        // null. With null buttonData the button gets empty text, medium size, weight 600 and the
        // theme color, and no padding.
        if (buttonData?.type == null || buttonData.type == "text") {
            seeAllButton.setButtonType(2)
            seeAllButton.setButtonDimension(
                buttonData?.size?.let {
                    ViewUtils.parseSizeName(it)
                } ?: ViewUtils.parseSizeName("medium"),
            )
            // The font weight comes from the data's font when it is present; otherwise it falls
            // back to 600.
            seeAllButton.setTextFontWeight(
                buttonData?.font?.let {
                    ZTextView.fontWeightFor(
                        ViewUtils.buildTextSize(it),
                    )
                } ?: 600,
            )
            seeAllButton.text = buttonData?.text ?: ""
            seeAllButton.setPadding(0, 0, 0, 0)

            DrawableWidgets.DrawableHelper.setPrefixIcon(
                seeAllButton,
                seeAllButton,
                buttonData?.prefixIcon?.trimmedCode,
            )
            DrawableWidgets.DrawableHelper.setSuffixIcon(
                seeAllButton,
                seeAllButton,
                buttonData?.suffixIcon?.trimmedCode,
            )
            // bgColor is preferred over color for the text color here. When neither resolves,
            // themeColor500 from the current theme is used.
            val colorInt = ViewUtils.resolveColorData(seeAllButton.context, buttonData?.bgColor ?: buttonData?.color)
            if (colorInt != null) {
                seeAllButton.setTextColor(colorInt)
            } else {
                seeAllButton.setTextColor(
                    ThemeUtils.getThemeColor(
                        R.attr.themeColor500,
                        seeAllButton.context,
                    ),
                )
            }
            seeAllButton.contentDescription =
                buttonData
                    ?.contentDescription
                    ?.accessibilityText
        } else {
            // Any other button type is bound wholesale by bindData and then given rounded corners
            // plus page-side horizontal and between-large vertical padding.
            seeAllButton.bindData(
                buttonData,
                R.dimen.sushi_spacing_micro,
            )
            seeAllButton.setCornerRadius(seeAllButton.resources.getDimensionPixelOffset(R.dimen.corner_radius_base))
            val padding = seeAllButton.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            val verticalPadding = seeAllButton.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between_large)
            seeAllButton.setPadding(padding, verticalPadding, padding, verticalPadding)
        }

        val leftImageData = data.titleImage
        // The left image shows only for a non-blank url and is laid out through setImageContainer
        // with size_32. Otherwise both the image and its container are hidden, so no empty frame
        // takes space.
        if (!leftImageData?.url.isNullOrBlank()) {
            setImageContainer(
                titleImageView,
                titleImageContainer,
                data.titleImage,
                R.dimen.size_32,
            )
            titleImageView.visibility = View.VISIBLE
        } else {
            titleImageView.visibility = View.GONE
            titleImageContainer.visibility = View.GONE
        }

        // Each of the top and bottom images is resized by ratio with the shared corner radius and
        // a size24 base, then loaded or hidden from its own data.
        resizeImageByRatio(topImageView, data.topImage, imageCornerRadius, R.dimen.size24)
        ViewUtils.loadImageOrHide(topImageView, data.topImage, null)
        resizeImageByRatio(bottomImageView, data.bottomImage, imageCornerRadius, R.dimen.size24)
        ViewUtils.loadImageOrHide(bottomImageView, data.bottomImage, null)
        // This writes the uppercased text back into titleData itself, so the data object keeps
        // caps after the bind. Rebinding the same object is harmless because uppercasing twice
        // gives the same text.
        if (data.isAllCaps) {
            data.titleData?.text =
                data.titleData
                    ?.text
                    ?.uppercase()
        }
        // The markdown is parsed from the (possibly uppercased) title text, and only the titleData
        // fallback below uses it.
        val processedText =
            ViewUtils.parseMarkdownTextDefaults(
                itemView.context,
                data.titleData?.text,
            )
        val textDataOfTitle = data.textData
        // When textData is present it wins outright: titleData styling, the icon spans and the
        // compound padding logic below are all skipped.
        if (textDataOfTitle != null) {
            ViewUtils.setTextData(titleTextView, textDataOfTitle)
        } else {
            val titleData = data.titleData
            ViewUtils.setTextData(
                titleTextView,
                ZTextData.fromTextModel(
                    36,
                    titleData,
                    processedText = processedText,
                    defaultColor = R.attr.color_text_default,
                    defaultColorRes = R.color.sushi_black,
                    fontSize =
                        titleData?.iconStart?.takeIf { it.fontSize != null }?.let {
                            val textSize = ViewUtils.getIconTextSize(it)
                            itemView.resources.getDimensionPixelSize(ZTextView.textSizeResFor(textSize))
                        },
                    type = 3,
                ),
            )

            val startIconData = titleData?.iconStart
            val endIconData = titleData?.iconEnd
            // With no end icon the title keeps the text set by setTextData, and its drawable
            // padding is sushi_spacing_macro when a start icon exists or zero otherwise.
            if (endIconData?.trimmedCode.isNullOrEmpty()) {
                val paddingRes =
                    if (startIconData != null) {
                        R.dimen.sushi_spacing_macro
                    } else {
                        R.dimen.dimen_0
                    }
                titleTextView.compoundDrawablePadding = itemView.resources.getDimensionPixelSize(paddingRes)
            } else {
                // With an end icon the title is rebuilt as a spannable carrying the icons as
                // spans. Icon colors fall back from the icon's color to the title color and then
                // to COLOR_TEXT_DEFAULT. For example, a start icon with no color under a red
                // title, plus a blue end icon, gives [red, blue].
                val iconColor = mutableListOf<Int>()
                if (titleData != null) {
                    val iconStart = titleData.iconStart
                    if (iconStart != null && !iconStart.trimmedCode.isNullOrBlank()) {
                        val textColor =
                            ViewUtils.resolveColorData(itemView.context, iconStart.color)
                                ?: run {
                                    ViewUtils.resolveColorData(itemView.context, titleData.color)
                                        ?: ViewUtils.getColorForToken(itemView.context, ColorToken.COLOR_TEXT_DEFAULT)
                                }
                        iconColor.add(textColor)
                    }
                }
                if (titleData != null) {
                    val iconEnd = titleData.iconEnd
                    if (iconEnd != null && !iconEnd.trimmedCode.isNullOrBlank()) {
                        val textColor =
                            ViewUtils.resolveColorData(itemView.context, iconEnd.color)
                                ?: run {
                                    ViewUtils.resolveColorData(itemView.context, titleData.color)
                                        ?: ViewUtils.getColorForToken(itemView.context, ColorToken.COLOR_TEXT_DEFAULT)
                                }
                        iconColor.add(textColor)
                    }
                }
                // Sizes are collected in the same start-then-end order as the colors, so both
                // arrays line up per icon. An icon without fontSize takes the title's current text
                // size; a blank start icon adds nothing, leaving one-entry arrays.
                val iconSizes = mutableListOf<Float>()
                if (titleData != null) {
                    val icon = titleData.iconStart
                    if (icon != null && !icon.trimmedCode.isNullOrBlank()) {
                        if (icon.fontSize != null) {
                            val textSize = ViewUtils.getIconTextSize(titleData.iconStart)
                            val sizePx =
                                ZTextView.dimensionOffsetFor(
                                    textSize,
                                    itemView.context.resources,
                                )
                            iconSizes.add(sizePx.toFloat())
                        } else iconSizes.add(titleTextView.textSize)
                    }
                }
                if (titleData != null) {
                    val icon = titleData.iconEnd
                    if (icon != null && !icon.trimmedCode.isNullOrBlank()) {
                        if (icon.fontSize != null) {
                            val textSize = ViewUtils.getIconTextSize(titleData.iconEnd)
                            val sizePx =
                                ZTextView.dimensionOffsetFor(
                                    textSize,
                                    itemView.context.resources,
                                )
                            iconSizes.add(sizePx.toFloat())
                        } else iconSizes.add(titleTextView.textSize)
                    }
                }
                titleTextView.gravity = Gravity.CENTER

                // The compound drawables are cleared so the icons appear only once, as spans
                // inside the text.
                titleTextView.setTextDrawableStart(null)
                titleTextView.setTextDrawableEnd(null)

                // This builds from the text already placed by setTextData above, with the title
                // color or sushi_black as the text color and baseline-aligned icons.
                val spannable =
                    ViewUtils.buildSpannedText(
                        itemView.context,
                        titleTextView.text,
                        textColor =
                            ViewUtils.resolveColorData(itemView.context, titleData?.color)
                                ?: ContextCompat.getColor(itemView.context, R.color.sushi_black),
                        endIcon = titleData?.iconEnd?.trimmedCode,
                        startIcon = titleData?.iconStart?.trimmedCode,
                        textSize = titleTextView.textSize,
                        isBaselineAligned = true,
                        iconColors = iconColor.toIntArray(),
                        iconTextSize = iconSizes.toFloatArray(),
                    )
                titleTextView.text = spannable
            }
        }
        // Title gravity comes from the data's alignment string, and a null or empty alignment
        // resets it to START so a reused view loses old alignment.
        val alignment = data.titleData?.alignment
        if (!alignment.isNullOrEmpty()) {
            val gravity = ViewUtils.getGravityFromAlignment(alignment)
            titleTextView.gravity = gravity
        } else {
            titleTextView.gravity = Gravity.START
        }

        // The subtitle is bound from subtitleData with sushi_grey_600 as the default color, and
        // its alignment follows the same rule as the title's.
        ViewUtils.setTextData(
            subtitleTextView,
            ZTextData.fromTextModel(
                13,
                data.subtitleData,
                defaultColorRes = R.color.sushi_grey_600,
            ),
        )

        val subtitleAlignment = data.subtitleData?.alignment
        if (!subtitleAlignment.isNullOrEmpty()) {
            val gravity = ViewUtils.getGravityFromAlignment(subtitleAlignment)
            subtitleTextView.gravity = gravity
        } else {
            subtitleTextView.gravity = Gravity.START
        }

        val verticalSubtitleList = data.verticalSubtitles
        // A null or empty list hides the view. Otherwise a fresh builder is filled by
        // appendSubtitles with textsize_200, grey 700 and a run of five spaces, so no text from an
        // earlier bind remains.
        if (verticalSubtitleList.isNullOrEmpty()) {
            verticalSubtitlesView.visibility = View.GONE
        } else {
            verticalSubtitlesView.visibility = View.VISIBLE
            val verticalSubtitles = SpannableStringBuilder()

            verticalSubtitles.appendSubtitles(
                verticalSubtitlesView.context,
                verticalSubtitleList,
                ViewUtils.getDimenPixels(
                    R.dimen.sushi_textsize_200,
                    verticalSubtitlesView.context,
                ).toFloat(),
                ContextCompat.getColor(
                    verticalSubtitlesView.context,
                    R.color.sushi_grey_700,
                ),
                "     ",
            )

            verticalSubtitlesView.text = verticalSubtitles
        }

        val tagData = data.bottomTags
        // Old tags are removed before new ones are added, so a reused view does not stack tags.
        // Each new ZTag is styled from its data, given the mini/nano padding and has
        // sushi_spacing_macro applied through setMarginsDefaults.
        if (tagData.isNullOrEmpty()) {
            bottomTagsContainer.visibility = View.GONE
        } else {
            bottomTagsContainer.visibility = View.VISIBLE
            bottomTagsContainer.removeAllViews()

            for (tag in tagData) {
                val tagView = ZTag(itemView.context)
                tagView.bindTagWithStyle(tag)
                tagView.setPadding(spacingMini, spacingNano, spacingMini, spacingNano)
                bottomTagsContainer.addView(tagView)
                ViewUtils.setMarginsDefaults(
                    tagView,
                    null,
                    null,
                    R.dimen.sushi_spacing_macro,
                    null,
                )
            }
        }

        // Subscribes after currentData has been replaced, so the observer now follows this row's
        // LiveData; the previous row's subscription was removed at the start of setData.
        val hideRightButtonLD = currentData?.hideRightButtonLD
        if (hideRightButtonLD != null) {
            /* add ld observe */
            LifecycleUtils.observe(hideRightButtonLD, liveDataObserver)
        }

        // Wrapped text makes the title and subtitle wrap their content and sets drawable padding
        // to sushi_spacing_macro. Unwrapped text fills the parent and keeps whatever padding was
        // set earlier.
        titleTextView.layoutParams.width =
            if (data.isTextWrapped) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        titleTextView.compoundDrawablePadding =
            if (data.isTextWrapped) {
                titleTextView.context?.let {
                    ViewUtils.getDimenPixels(
                        R.dimen.sushi_spacing_macro,
                        it,
                    )
                } ?: 0
            } else {
                titleTextView.compoundDrawablePadding
            }
        // The title's accessibility text is taken from the data the ZTextView itself holds after
        // setTextData, not from the row's TitleRvData.
        titleTextView.contentDescription = titleTextView.currentData?.contentDescription?.accessibilityText
        subtitleTextView.layoutParams.width =
            if (data.isTextWrapped) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        subtitleTextView.compoundDrawablePadding =
            if (data.isTextWrapped) {
                subtitleTextView.context?.let {
                    ViewUtils.getDimenPixels(
                        R.dimen.sushi_spacing_macro,
                        it,
                    )
                } ?: 0
            } else {
                subtitleTextView.compoundDrawablePadding
            }

        // Row margins come from layoutConfigData resource ids; null ids are passed through to
        // setMarginsFromResources as they are.
        val layoutData = data.layoutConfigData
        ViewUtils.setMarginsFromResources(
            view = itemView,
            startResId = layoutData?.marginStart,
            topResId = layoutData?.marginTop,
            endResId = layoutData?.marginEnd,
            bottomResId = layoutData?.marginBottom,
        )
        val titleImageButtonContainerData = data.titleImageButtonContainerLayoutConfigData
        val ctx = itemView.context

        // The image-and-button container defaults to sushi_spacing_base on the start and end and
        // zero on the top and bottom when its config or a field is null.
        titleImageButtonContainer.setPadding(
            ViewUtils.getDimenPixels(
                titleImageButtonContainerData?.paddingStart ?: R.dimen.sushi_spacing_base,
                ctx,
            ),
            ViewUtils.getDimenPixels(
                titleImageButtonContainerData?.paddingTop ?: R.dimen.dimen_0,
                ctx,
            ),
            ViewUtils.getDimenPixels(
                titleImageButtonContainerData?.paddingEnd ?: R.dimen.sushi_spacing_base,
                ctx,
            ),
            ViewUtils.getDimenPixels(
                titleImageButtonContainerData?.paddingBottom ?: R.dimen.dimen_0,
                ctx,
            ),
        )

        // The row's own padding defaults to zero on every side, so padding from an earlier bind is
        // cleared when the new data has none.
        itemView.setPadding(
            ViewUtils.getDimenPixels(
                layoutData?.paddingStart ?: R.dimen.dimen_0,
                ctx,
            ),
            ViewUtils.getDimenPixels(
                layoutData?.paddingTop ?: R.dimen.dimen_0,
                ctx,
            ),
            ViewUtils.getDimenPixels(
                layoutData?.paddingEnd ?: R.dimen.dimen_0,
                ctx,
            ),
            ViewUtils.getDimenPixels(
                layoutData?.paddingBottom ?: R.dimen.dimen_0,
                ctx,
            ),
        )

        // The whole row is announced with the row data's accessibility text, which is null when
        // the data has none.
        root.contentDescription =
            currentData
                ?.contentDescription
                ?.accessibilityText
    }

    /**
     * A single shared observer instance, so the observe and removeObserver calls all refer to the
     * same subscription. A null emission leaves visibility alone, true hides the button and false
     * shows it.
     */
    private val liveDataObserver =
        Observer<Boolean?> { value ->
            value?.let {
                if (it) {
                    seeAllButton.visibility = View.GONE
                } else {
                    seeAllButton.visibility = View.VISIBLE
                }
            }
        }
}
