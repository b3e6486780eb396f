/*
 * Binds one card layout from a SnippetDataProvider. The constructor looks up each optional child
 * view once into ResCardViews. bind() then shows, hides and fills each view according to which
 * provider interfaces the data implements, and finally hands the bottom containers to a switcher
 * that is created on first use. State shared between calls lives on ResCardViews: the last bound
 * data, the interaction and a reused spannable builder. So setInteraction, onToggleChanged and the
 * click and toggle binders all work on whatever bind() stored last. Companion helpers build
 * gallery data from media items and set an image's opacity, scale type and background.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayout
import com.zomato.sushilib.utils.theme.ThemeColorUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.TextProvider
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher as CrystalClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextType19ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardData3
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ResBottomSwitcher
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ResBottomSwitcherCard
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ResBottomSwitcherViewHolder
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZMultiTagView
import com.zomato.ui.lib.utils.LibViewUtils
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.zimageloader.ZImageLoader

import kotlin.math.round

/**
 * Construct one helper per inflated card view and call bind() for each data item. All view lookups
 * happen here in the constructor, and rebinding reuses them.
 */
class ResCardHelper(view: View) {

    /**
     * Built eagerly from the same root view that is handed to the switcher.
     */
    val views = ResCardViews(view)
    /**
     * The layout's contents pick the variant: if R.id.circular_views_switcher exists, the card
     * switcher is used, otherwise the view holder one. The lookup runs only on first access, which
     * bind() triggers at its end.
     */
    val viewSwitcher: ResBottomSwitcher<*, in BottomContainersProvider> by lazy<ResBottomSwitcher<*, in BottomContainersProvider>> {
        if (view.findViewById<View>(R.id.circular_views_switcher) != null) {
            return@lazy ResBottomSwitcherCard(view)
        } else {
            return@lazy ResBottomSwitcherViewHolder(view)
        }
    }

    /** The switcher as a Lazy, for callers that read it through `.value`. */
    val viewSwitcherLazy: Lazy<ResBottomSwitcher<*, *>>
        get() = lazyOf(viewSwitcher)

    /**
     * Writes the new state into the bound data's primaryToggle, so a later bind() of the same item
     * shows it, then restyles rightAction. With no data bound, only the button is restyled, using
     * an empty toggle type.
     */
    fun onToggleChanged(payload: TogglePayload) {
        val toggleData = views.resCardData?.primaryToggle
        val state = payload.state
        toggleData?.isSelected = state
        ToggleButtonHelper.applyButtonStateOrDefault(
            views.rightAction,
            state,
            views.resCardData?.primaryToggle?.toggleType ?: "",
        )
    }

    /**
     * Interactions that are not a RestaurantClickListener are stored as null. bindClick then
     * returns at once and leaves any listener already on the root view in place.
     */
    fun setInteraction(interaction: RestaurantInteraction?) {
        views.interaction = interaction as? RestaurantClickListener
        views.bindClick(null)
    }

    /**
     * Every lookup is nullable so that one class can serve layouts that lack some of these ids.
     * Each binder checks for null and skips absent views.
     */
    class ResCardViews(view: View) {
        /**
         * Receives the card click listener and is the group passed to setViewsAlpha for the
         * selected state.
         */
        val rootView: View = view
        val infoTitle: ZTextView? = view.findViewById(R.id.info_title)
        val container: ConstraintLayout? = view.findViewById(R.id.container)
        val bottomFeatureIcon: ZCircularImageView? = view.findViewById(R.id.featureIconBottom)
        val titleText: StaticTextView? = view.findViewById(R.id.title)
        val subtitle: ZTextView? = view.findViewById(R.id.subtitle)
        val subtitle2: ZTextView? = view.findViewById(R.id.subtitle2)
        val horizontalSubtitles: ZTextView? = view.findViewById(R.id.horizontal_subtitles)
        val horizontalSubtitleLayout: LinearLayout? = view.findViewById(R.id.horizontal_subtitle_layout)
        val verticalSubtitlesLayout: LinearLayout? = view.findViewById(R.id.verticalSubtitlesLL)
        val verticalSubtitlesView: VerticalSubtitleView? = view.findViewById(R.id.verticalSubtitlesView)
        val verticalSubtitle: ZTextView? = view.findViewById(R.id.vertical_subtitle)
        val bottomSubtitle: ZTextView? = view.findViewById(R.id.bottom_subtitle)
        val rightInfoTitle: ZTextView? = view.findViewById(R.id.right_info_title)
        val image: ImageView? = view.findViewById(R.id.image)
        val imageContainer: FrameLayout? = view.findViewById(R.id.imageContainer)
        val imageTagText: ZTextView? = view.findViewById(R.id.image_tag_text)
        val imageTag: View? = view.findViewById(R.id.image_tag)
        val actionButton1: ZButton? = view.findViewById(R.id.action_button_1)
        val actionButton2: ZButton? = view.findViewById(R.id.action_button_2)
        val adTag: ZTag? = view.findViewById(R.id.adTag)
        val rightAction: ZButton? = view.findViewById(R.id.rightAction)
        val rightActionContainer: View? = view.findViewById(R.id.rightActionContainer)
        val lottieAnimation: ZLottieAnimationView? = view.findViewById(R.id.lottieAnimationView)
        val ratingSnippet: RatingSnippetItem? = view.findViewById(R.id.ratingSnippet)
        val topRightTag: ZTag? = view.findViewById(R.id.top_right_tag)
        val topLeftTag: ZTag? = view.findViewById(R.id.top_left_tag)
        val bottomRightTag: ZImageTagView? = view.findViewById(R.id.bottom_right_tag)
        val bottomTagsView: FlexboxLayout? = view.findViewById(R.id.bottom_tags_view)
        val topTagsView: FlexboxLayout? = view.findViewById(R.id.top_tags_view)
        val multiTagView: ZMultiTagView? = view.findViewById(R.id.multitag_view)
        val separator2: View? = view.findViewById(R.id.separator2)
        val separator1: View? = view.findViewById(R.id.separator1)
        val textStripLayout: View? = view.findViewById(R.id.textStripLayout)
        val textStrip: StaticTextView? = view.findViewById(R.id.textStrip)
        val topTag1: ZTag? = view.findViewById(R.id.top_tag1)
        val topTag2: ZTag? = view.findViewById(R.id.top_tag2)
        /**
         * Reused across binds: bind() clears it first, appendVerticalSubtitles writes into it, and
         * the vertical subtitle TextView is then given this same builder as its text.
         */
        val spannableBuilder = SpannableStringBuilder()

        /**
         * Set through setInteraction. bindClick requires a RestaurantClickListener, and bindToggle
         * passes it on as a SnippetInteraction, or null if it is not one.
         */
        var interaction: RestaurantInteraction? = null
        /**
         * The last bound data. bind() assigns it before running the binders, so bindClick,
         * bindToggle and the top-tag measurement in bindTags read the current item.
         */
        var resCardData: SnippetDataProvider? = null

        /**
         * Acts only on ColorProvider data and gives both separators the same color. If the color
         * does not resolve, each separator keeps its background. bind() calls this last, so a
         * resolved color here replaces the accent color bind() gave separator1.
         */
        fun applySeparatorColors(snippetData: SnippetDataProvider?) {
            (snippetData as? ColorProvider)?.let { colorProvider ->
                separator1?.let { sep ->
                    sep.context?.let {
                        ViewUtils2.getColorFromData(it, colorProvider.color)?.let {
                            sep.setBackgroundColor(it)
                        }
                    }
                }
                separator2?.let { sep ->
                    sep.context?.let {
                        ViewUtils2.getColorFromData(it, colorProvider.color)?.let {
                            sep.setBackgroundColor(it)
                        }
                    }
                }
            }
        }

        /**
         * Greedy packing of tags in list order over numberOfLines lines. Each line's budget is the
         * screen width, not the container's, minus three page-side spacings and one macro spacing.
         * Each tag costs its text width, plus two micro spacings, one macro spacing and margin. A
         * tag that overflows ends the line without being consumed, so the next line starts with
         * it. Tags still left after the last line are dropped. Example with margin 0: budget 300
         * and tags costing 120 each fit two on the first line (300 → 180 → 60), and the third
         * moves to the next line.
         */
        fun fitTags(numberOfLines: Int, tags: List<TagSnippetData>, margin: Int): ArrayList<TagSnippetData> {
            val fittedTags = ArrayList<TagSnippetData>()
            var tagIndex = 0
            for (i in 0 until numberOfLines) {
                // Every dimension falls back to 0 without a context. With no container the budget
                // is 0, the loop never runs, and the result is empty.
                val containerWidth = container?.context?.let { ViewUtils2.getScreenWidth(it) } ?: 0
                val sideSpacing = container?.context?.let {
                    ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side, it)
                } ?: 0
                val remainingWidth = containerWidth - 3 * sideSpacing
                var remainingSpace = remainingWidth - (container?.context?.let {
                    ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, it)
                } ?: 0)
                while (remainingSpace > 0 && tagIndex < tags.size) {
                    val title = tags[tagIndex].title?.text ?: ""
                    // Measured at the sushi_textsize_100 size in the okra_medium font, which
                    // should match how the tag views render for the estimate to hold.
                    val width = ViewUtils2.measureTextBounds(
                        title,
                        container?.context?.let {
                            ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_textsize_100, it).toFloat()
                        } ?: 0f,
                        ResourcesCompat.getFont(rootView.context, R.font.okra_medium),
                    ).width()
                    val totalWidth = width +
                            (container?.context?.let {
                                ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, it)
                            } ?: 0) * 2 +
                            (container?.context?.let {
                                ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, it)
                            } ?: 0)
                    // The same margin is charged again for every tag on the line. bindTags passes
                    // 0 for bottom tags and a measured title width for top tags.
                    remainingSpace -= totalWidth + margin
                    // Leftover space of exactly zero also counts as overflow. tagIndex is not
                    // advanced here, so the tag is retried at the start of the next line.
                    if (remainingSpace <= 0) {
                        break // No more tags can fit within this line
                    } else {
                        fittedTags.add(tags[tagIndex])
                    }
                    tagIndex++
                }
            }
            return fittedTags
        }

        /**
         * Fills the bottom flexbox from DataListProvider items, in up to three lines. Fills the
         * top flexbox from ItemListProvider items, in up to two lines. Also sets topTag1 and
         * topTag2, topTag1's margin, and the multi-tag view. Data that implements neither list
         * interface hides both flexboxes.
         */
        fun bindTags(snippetData: SnippetDataProvider?) {
            val tagSnippetData = (snippetData as? DataListProvider)?.items
                ?.takeIf { it.isNotEmpty() }
            val bottomTags = bottomTagsView
            if (tagSnippetData != null && bottomTags != null) {
                bottomTags.visibility = View.VISIBLE
                // Cleared first because the view is rebound for each item; without this, tags from
                // earlier items would pile up.
                bottomTags.removeAllViews()

                val inflater = LayoutInflater.from(bottomTags.context)

                // Only the first bottom tag of a ZV2ResCardData3 is built as a live tag. It gets a
                // solid background clipped to rounded corners instead of a rounded background
                // drawable.
                fitTags(3, tagSnippetData, 0).forEachIndexed { index, tagData ->
                    val tagTextView = createTagView(
                        tagData,
                        bottomTags,
                        inflater,
                        R.dimen.sushi_spacing_macro,
                        snippetData is ZV2ResCardData3 && index == 0,
                    )

                    bottomTags.addView(tagTextView)

                    (tagTextView.layoutParams as? FlexboxLayout.LayoutParams)?.apply {
                        marginEnd = bottomTags.context?.let {
                            ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, it)
                        } ?: 0
                        topMargin = bottomTags.context?.let {
                            ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, it)
                        } ?: 0
                        // Stops the flexbox from squeezing tags below their measured width;
                        // fitTags has already limited how many are added.
                        flexShrink = 0f
                    }
                }
            } else {
                bottomTagsView?.visibility = View.GONE
            }

            val topTagsSnippetData = (snippetData as? ItemListProvider)?.itemList?.takeIf { it.isNotEmpty() }

            if (topTagsSnippetData != null) {
                topTagsView?.let { topTags ->
                    topTags.visibility = View.VISIBLE
                    topTags.removeAllViews()

                    val inflater = LayoutInflater.from(topTags.context)
                    // Measures the tertiary title that bind() shows in the image tag, at the tiny
                    // tag text size and with no font. That width plus three nano spacings is
                    // passed to fitTags as each top tag's margin. Example: a 40 px title with 2 px
                    // nano spacing charges 46 px per tag.
                    val textWidth = ViewUtils2.measureTextBounds(
                        (resCardData as? TertiaryDataProvider)?.tertiaryData?.title?.text ?: "",
                        container?.context?.let {
                            ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_tag_tiny_textsize, it).toFloat()
                        } ?: 0f,
                        null,
                    ).width()

                    val totalWidth = textWidth +
                            (container?.context?.let {
                                ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, it)
                            } ?: 0) * 2 +
                            (container?.context?.let {
                                ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, it)
                            } ?: 0)

                    fitTags(
                        2,
                        topTagsSnippetData,
                        totalWidth,
                    ).forEach { tagData ->
                        val tagTextView = createTagView(tagData, topTags, inflater, R.dimen.sushi_spacing_micro, false)
                        topTags.addView(tagTextView)

                        (tagTextView.layoutParams as? FlexboxLayout.LayoutParams)?.apply {
                            marginEnd = topTags.context?.let {
                                ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, it)
                            } ?: 0
                            topMargin = topTags.context?.let {
                                ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, it)
                            } ?: 0
                            flexShrink = 0f
                        }
                    }
                }

                // The two fixed top tags take the first and second list items directly, whether or
                // not fitTags kept them. getOrNull yields null when the list has only one item.
                if (topTag1 != null || topTag2 != null) {
                    val tag1SnippetData = getOrNull(0, topTagsSnippetData)
                    topTag1?.setTagData(tag1SnippetData)

                    val tag2SnippetData = getOrNull(1, topTagsSnippetData)
                    topTag2?.setTagData(tag2SnippetData)
                }
            } else {
                topTagsView?.visibility = View.GONE
                topTag1?.visibility = View.GONE
                topTag2?.visibility = View.GONE
            }

            // Reads topLeftTag's visibility as it stands after bind() has set its data, because
            // bind() calls this method later. When topLeftTag is gone, topTag1 takes the page-side
            // margin, otherwise the micro margin.
            if (topLeftTag != null && topLeftTag.visibility == View.GONE) {
                topTag1?.let {
                    ViewUtils2.setMarginsInDp(it, null, R.dimen.sushi_spacing_page_side)
                }
            } else {
                topTag1?.let {
                    ViewUtils2.setMarginsInDp(it, null, R.dimen.sushi_spacing_micro)
                }
            }
            // Data that is not a MultiTagProvider passes null tags.
            multiTagView?.setMultiTagDataWithVisibility((snippetData as? MultiTagProvider)?.tags)
        }

        /**
         * Acts only on TextStripProvider data. For any other type, the strip layout keeps the
         * visibility and text from the previous bind.
         */
        fun bindTextStrip(snippetData: SnippetDataProvider?) {
            if (snippetData is TextStripProvider) {
                textStripLayout?.let { layout ->
                    val stripData = snippetData.textStrip
                    if (stripData != null) {
                        layout.visibility = View.VISIBLE
                        textStrip?.let {
                            StaticViewBinder.setTextData(it, TextData3.create(22, stripData.title))
                        }
                        // When the title carries no maxLines, the strip keeps whatever line limit
                        // it already had.
                        stripData.title?.maxLines?.let {
                            textStrip?.setMaxLines(it)
                        }
                    } else {
                        layout.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Returns early for SelectableIndexHolder data and leaves rightAction as it was. Otherwise
         * the toggle, its Lottie animation and its container are bound together, with the toggle's
         * sourceId as key, or an empty key when it is absent.
         */
        fun bindToggle(toggleButton: ToggleButtonData?) {
            if (resCardData is SelectableIndexHolder) return
            val actionListener = interaction as? SnippetInteraction
            val trackingKey = toggleButton?.sourceId ?: ""
            rightAction?.context?.let {
                ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_textsize_100, it)
            }
            ToggleButtonHelper.bindToggleButton(
                rightAction,
                toggleButton,
                actionListener,
                trackingKey,
                lottieAnimation,
                rightActionContainer,
            )
        }

        /**
         * Shows up to two buttons from ButtonsProvider data. Each color comes from the button's
         * bgColor, falling back to the theme's themeColor400. Each click listener receives these
         * views and its ButtonData. Layouts that have neither button view skip all of this,
         * separator2 included.
         */
        fun bindActionButtons(data: SnippetDataProvider?) {
            if (actionButton1 == null && actionButton2 == null) return
            val buttonList = (data as? ButtonsProvider)?.buttons?.takeIf { it.isNotEmpty() }
            if (buttonList != null) {
                // Indexing at 0 is safe here because the list was checked to be non-empty.
                val colorOne = actionButton1?.context?.let {
                    ViewUtils2.getColorFromData(it, buttonList[0].bgColor)
                } ?: ThemeColorUtils.getThemeAttrColor(R.attr.themeColor400, rootView.context)

                actionButton1?.let { button ->
                    getOrNull(0, buttonList)?.let {
                        setupButton(button, it, it.text, colorOne, it.type, it.size)
                        button.setOnClickListener(SnippetClickListener(8, this, it))
                    }
                }

                if (buttonList.size > 1) {
                    // Resolved from buttonList[1]'s bgColor with the same theme fallback as the
                    // first button.
                    val colorTwo = actionButton1?.context?.let {
                        ViewUtils2.getColorFromData(it, buttonList[1].bgColor)
                    } ?: ThemeColorUtils.getThemeAttrColor(R.attr.themeColor400, rootView.context)

                    actionButton2?.let { button ->
                        getOrNull(1, buttonList)?.let {
                            setupButton(button, it, it.text, colorTwo, it.type, it.size)
                            button.setOnClickListener(CrystalClickListener(17, this, it))
                        }
                    }
                } else {
                    // With a single button, the second one is hidden so a button left from an
                    // earlier bind does not stay on screen.
                    actionButton2?.visibility = View.GONE
                }

                separator2?.visibility = View.VISIBLE
            } else {
                actionButton1?.visibility = View.GONE
                actionButton2?.visibility = View.GONE
                // INVISIBLE rather than GONE, so the separator keeps its space when there are no
                // buttons.
                separator2?.visibility = View.INVISIBLE
            }
        }

        /**
         * Attaches the card click listener with the given action item and these views. bind()
         * passes its clickAction argument here, and setInteraction passes null.
         */
        fun bindClick(actionItemData: ActionItemData?) {
            // Card clicks are only wired for restaurant click listeners
            if (interaction !is RestaurantClickListener) {
                return
            }
            rootView.setOnClickListener(ImageTextType19ClickListener(13, this, actionItemData))
            // Must come after setOnClickListener, which makes the view clickable. The root then
            // stays clickable only when an interaction is set and the bound data has a
            // clickAction.
            rootView.isClickable = interaction != null && resCardData?.clickAction != null
        }

        /**
         * Builds a tag as a single-line ZTextView in white, with the middle of long text
         * ellipsized. Horizontal padding comes from backgroundSpacing and vertical padding from
         * the micro spacing. The view is not added here; callers add it and then adjust its
         * flexbox layout params.
         */
        fun createTagView(
            tag: TagSnippetData,
            parent: FlexboxLayout,
            inflater: LayoutInflater,
            backgroundSpacing: Int,
            isLiveTag: Boolean,
        ): ZTextView {
            return ZTextView(parent.context).apply {
                setTextViewType(21)
                setTextColor(
                    ContextCompat.getColor(
                        parent.context,
                        R.color.sushi_white,
                    ),
                )
                ViewUtils2.setTextData(this, tag.title)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.MIDDLE

                setPadding(
                    ViewUtils2.getDimensionPixelOffset(backgroundSpacing, parent.context),
                    ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, parent.context),
                    ViewUtils2.getDimensionPixelOffset(backgroundSpacing, parent.context),
                    ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, parent.context),
                )
                // The tag's bgColor, or themeColor400 when it does not resolve.
                val backgroundColor = ViewUtils2.getColorFromData(parent.context, tag.bgColor)
                    ?: ThemeColorUtils.getThemeAttrColor(R.attr.themeColor400, parent.context)
                if (isLiveTag) {
                    this.setBackgroundColor(backgroundColor)
                    ViewUtils2.clipToRoundedCorners(
                        this,
                        ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, parent.context),
                    )
                } else {
                    // The border is drawn with the same color as the fill and a stroke width of 0.
                    ViewUtils2.setRoundedBackground(
                        this,
                        backgroundColor,
                        ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_nano, parent.context).toFloat(),
                        ViewUtils2.getColorFromData(parent.context, tag.bgColor)
                            ?: ThemeColorUtils.getThemeAttrColor(R.attr.themeColor400, parent.context),
                        0,
                    )
                }
            }
        }

        /**
         * Sets the button's text, color, type and size and makes it visible. The title gets a "$ "
         * prefix when there is a prefix icon, and a " $" suffix otherwise. That text goes to
         * applyIconSpans with one icon code: the prefix icon's code, else the suffix icon's, else
         * the left-triangle-small icon string. A null title leaves the button's text unchanged.
         * Without a context, the plain title is set.
         */
        fun setupButton(
            button: ZButton,
            item: ButtonData,
            title: String?,
            bgColor: Int,
            buttonType: String?,
            size: String?,
        ) {
            // The size string is resolved once. It drives both the padding and text size applied
            // below and the buttonDimension set at the end.
            val finalSize = ViewUtils2.getSushiButtonDimension(size)

            val hasPrefixIcon = item.prefixIcon != null
            val iconData = if (hasPrefixIcon) {
                item.prefixIcon
            } else item.suffixIcon
            val iconResourceId = iconData?.code ?: button.resources.getString(R.string.icon_font_left_triangle_small)

            // Set text with the appropriate icon and styles
            title?.let {
                val context = button.context
                // The returned text size is handed to applyIconSpans, so the icon is sized to
                // match the button text.
                val textSize = with(ViewUtils2) { button.applyButtonPaddingAndTextSize(finalSize) }
                var text: CharSequence? = it
                if (context != null) {
                    val stringBuilder = StringBuilder().apply {
                        if (hasPrefixIcon) {
                            append("$ ").append(it)
                        } else {
                            append(it).append(" $")
                        }
                    }
                    text = TextIconSupportUtils.applyIconSpans(
                        context,
                        stringBuilder,
                        listOf(iconResourceId).toTypedArray(),
                        null,
                        null,
                        textSize,
                        bgColor,
                        false,
                    )
                }
                button.text = text
            }

            // Set button colors
            button.setButtonColor(bgColor)
            // Set explicitly, so a button hidden by an earlier bind reappears.
            button.visibility = View.VISIBLE
            button.buttonType = ViewUtils2.getSushiButtonType(buttonType)
            button.buttonDimension = finalSize
        }

        /**
         * Acts only on ZV2ResCardData3. When the first rating item's type is "tag", the rating
         * snippet gets the dimen_15 margin, otherwise the base spacing. Other data types leave the
         * margin as it was.
         */
        fun updateRatingSpacing(data: SnippetDataProvider?) {
            val resCardData = data as? ZV2ResCardData3
            resCardData?.let {
                val firstRatingItem = getOrNull(0, it.ratingSnippetItemData)
                // Tag-style ratings use a different margin
                if (firstRatingItem?.ratingType == "tag") {
                    ViewUtils2.setMarginsInDp(ratingSnippet, null, R.dimen.dimen_15)
                } else {
                    ViewUtils2.setMarginsInDp(ratingSnippet, null, R.dimen.sushi_spacing_base)
                }
            }
        }
    }

    /**
     * Binds everything from data. corners is a dimension resource for the image container's
     * radius. showFeatureIcon only controls that container's border. defaultConfig can replace the
     * title and subtitle texts, fix the image size and set the card's corner radius. With null
     * data, only the selection styling runs (reset to normal), resCardData becomes null, and the
     * switcher is bound with null; every other view keeps its previous content.
     */
    fun bind(
        data: SnippetDataProvider?,
        showFeatureIcon: Boolean = true,
        clickAction: ActionItemData? = null,
        corners: Int = R.dimen.corner_radius_base,
        defaultConfig: ResCardDefaultConfigData? = null,
    ) {
        val views = this.views
        // appendVerticalSubtitles appends into this builder, so without clearing it the text of
        // earlier items would accumulate.
        views.spannableBuilder.clear()
        val image = views.image
        // CrystalSnippetType9ClickHandler data skips this styling, leaving the image filter and
        // alpha as the previous bind set them.
        if (data !is CrystalSnippetType9ClickHandler) {
            val rootViewGroup = views.rootView as? ViewGroup
            // Selected items get a grayscale filter on the image, and 0.7 alpha is passed to
            // setViewsAlpha for the root, infoTitle, image and verticalSubtitle. Any other item
            // restores full saturation and alpha 1. Absent views are dropped by listOfNotNull.
            if (data?.isSelected == true) {
                image?.let {
                    val colorMatrix = ColorMatrix().apply { setSaturation(0f) } // Desaturate the image
                    it.colorFilter = ColorMatrixColorFilter(colorMatrix)
                }
                ViewUtils2.setViewsAlpha(rootViewGroup, 0.7f, null, *listOfNotNull<View>(views.infoTitle, image, views.verticalSubtitle).toTypedArray())
            } else {
                image?.let {
                    val colorMatrix = ColorMatrix().apply { setSaturation(1f) } // Restore normal saturation
                    it.colorFilter = ColorMatrixColorFilter(colorMatrix)
                }
                ViewUtils2.setViewsAlpha(rootViewGroup, 1.0f, null, *listOfNotNull<View>(views.infoTitle, image, views.verticalSubtitle).toTypedArray())
            }
        }
        // Assigned before the binders below, which read it back.
        views.resCardData = data
        data?.let { snippetData ->
            views.infoTitle?.let { infoTitle ->
                ViewUtils2.setTextData(infoTitle, TextData3.create(21, (snippetData as? ResCardInfoProvider)?.infoTitle))
            }
            // A default title from defaultConfig replaces the data's title entirely. Otherwise the
            // title is limited to one line.
            views.titleText?.let { titleText ->
                val title = defaultConfig?.defaultTitleData ?: TextData3.create(
                    25,
                    snippetData.title,
                    maxLines = 1,
                )
                StaticViewBinder.setTextData(titleText, title)
            }

            // A subtitle with null or empty text hides the view. When the text is present and
            // defaultConfig has subtitle data, that default text is shown instead of the data's.
            val subtitle1 = snippetData.subtitle?.takeIf { !it.text.isNullOrEmpty() }
            val subtitle = views.subtitle
            if (subtitle1 != null) {
                subtitle?.visibility = View.VISIBLE
                subtitle?.let {
                    ViewUtils2.setTextData(
                        it,
                        defaultConfig?.defaultSubtitleData ?: TextData3.create(
                            22,
                            subtitle1,
                            textColor = R.color.sushi_grey_700,
                            maxLines = 2,
                        )
                    )
                }
                subtitle?.context?.let {
                    subtitle.compoundDrawablePadding =
                        ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_between, it)
                }
            } else {
                subtitle?.visibility = View.GONE
            }

            val featureIconView = views.bottomFeatureIcon
            // The icon is shown whenever the image object exists, even if its url is null. The
            // placeholder and cross-fade come from the same image object.
            if (snippetData.image != null) {
                featureIconView?.visibility = View.VISIBLE
                val url = snippetData.image?.url
                val placeholder = ViewUtils2.getPlaceholderDrawable(
                    snippetData.image?.placeholderColor,
                    featureIconView,
                    false,
                )
                val crossFadeConfig = snippetData.image?.crossFadeConfig?.toLoaderConfig()
                ZImageLoader.loadUrlWithDrawable(featureIconView, null, url, placeholder, crossFadeConfig)
            } else {
                featureIconView?.visibility = View.GONE
            }

            // Same rule as the first subtitle: empty text hides the view, and defaultConfig's
            // subtitle2 data takes precedence when the text is present.
            val subtitle2Data = (snippetData as? Subtitle2Provider)
                ?.subtitle2?.takeIf { !it.text.isNullOrEmpty() }
            val subtitle2 = views.subtitle2
            if (subtitle2Data != null) {
                subtitle2?.visibility = View.VISIBLE
                subtitle2?.let {
                    ViewUtils2.setTextData(
                        it,
                        defaultConfig?.defaultSubtitle2Data ?: TextData3.create(
                            23,
                            subtitle2Data,
                            textColor = R.color.sushi_grey_600,
                        )
                    )
                }
            } else {
                subtitle2?.visibility = View.GONE
            }

            val horizontalSubtitles = views.horizontalSubtitles
            val horizontalLayout = views.horizontalSubtitleLayout
            val subtitleList = (snippetData as? SubtitleListProvider)?.subtitles?.takeIf { it.isNotEmpty() }
            // If any subtitle has a prefix or suffix image and the layout exists, subtitles are
            // laid out as views. Otherwise they are joined into one text, where a null text
            // becomes empty: "A", null, "B" gives "A |  | B".
            if (subtitleList != null) {
                val isTextDataV2 = subtitleList.any { item -> item.prefixImage != null || item.suffixImage != null }

                if (horizontalLayout != null && isTextDataV2) {
                    horizontalLayout.visibility = View.VISIBLE
                    horizontalSubtitles?.visibility = View.GONE

                    ViewUtils2.addHorizontalSubtitles(
                        views.rootView.context,
                        subtitleList,
                        views.horizontalSubtitleLayout,
                        22,
                        views.rootView.context.resources.getDimensionPixelSize(R.dimen.dimen_16),
                        null,
                    )
                } else {
                    // Plain text fallback joined with separators
                    horizontalLayout?.visibility = View.GONE
                    horizontalSubtitles?.visibility = View.VISIBLE
                    // The cast cannot fail, because a non-null subtitleList means the data is a
                    // SubtitleListProvider.
                    horizontalSubtitles?.text =
                        (snippetData as SubtitleListProvider).subtitles?.joinToString(
                            separator = " | ",
                            transform = { item -> item.text ?: "" },
                        )
                }
            } else {
                // Hide when subtitles are null or empty
                horizontalSubtitles?.visibility = View.GONE
                horizontalLayout?.visibility = View.GONE
            }

            val verticalSubtitles = (snippetData as? ClickableCard)?.verticalSubtitles
            // First subtitle with a prefix or suffix image, taken from the first listing that has one
            val iconSubtitle = verticalSubtitles
                ?.firstOrNull { listing ->
                    listing.horizontalSubtitles?.firstOrNull { it.prefixImage != null || it.suffixImage != null } != null
                }
                ?.horizontalSubtitles?.firstOrNull { it.prefixImage != null || it.suffixImage != null }
            // Rich vertical subtitle views are used when any subtitle has an icon, or any listing
            // has tags. Otherwise the plain spannable text is used.
            val hasVerticalSubtitleViews =
                iconSubtitle != null || verticalSubtitles?.firstOrNull { !it.horizontalTags.isNullOrEmpty() } != null

            val verticalLayout = views.verticalSubtitlesLayout
            val verticalLayoutContext = verticalLayout?.context
            // The rich path also needs the layout and its context. When the layout is absent, the
            // code falls back to the spannable text. maxDimension is a dimension resource
            // converted to pixels here, while minDimension is passed as it stands.
            if (hasVerticalSubtitleViews && verticalLayoutContext != null) {
                views.verticalSubtitle?.visibility = View.GONE
                LibViewUtils.addVerticalSubtitleViews(
                    verticalLayoutContext,
                    verticalSubtitles,
                    views.verticalSubtitlesLayout,
                    23,
                    R.attr.color_base_grey_800,
                    R.dimen.sushi_spacing_micro,
                    (snippetData as? DimensionProvider)?.minDimension,
                    verticalSubtitleView = views.verticalSubtitlesView,
                    maxDimension = (snippetData as? DimensionProvider)?.let {
                        ViewUtils2.getDimensionPixelOffset(it.maxDimension, verticalLayoutContext)
                    },
                )
            } else {
                views.verticalSubtitlesView?.visibility = View.GONE
                verticalLayout?.visibility = View.GONE

                val verticalSubtitle = views.verticalSubtitle
                val verticalSubtitleList = (snippetData as? ClickableCard)?.verticalSubtitles
                    ?.takeIf { it.isNotEmpty() }
                val verticalSubtitleContext = verticalSubtitle?.context
                // The spannable path needs a non-empty list, the TextView and its context.
                // Otherwise the view is hidden.
                if (verticalSubtitleList != null && verticalSubtitle != null && verticalSubtitleContext != null) {
                    verticalSubtitle.visibility = View.VISIBLE
                    LibViewUtils.appendVerticalSubtitles(
                        views.spannableBuilder,
                        verticalSubtitleContext,
                        verticalSubtitleList,
                    )
                    verticalSubtitle.text = views.spannableBuilder
                } else {
                    verticalSubtitle?.visibility = View.GONE
                }
            }

            // Shown only when TitleDataProvider data has non-empty titleData.
            val bottomSubtitleData = (snippetData as? TitleDataProvider)?.titleData
                ?.takeIf { !it.text.isNullOrEmpty() }
            val bottomSubtitle = views.bottomSubtitle
            if (bottomSubtitleData != null && bottomSubtitle != null) {
                bottomSubtitle.visibility = View.VISIBLE
                ViewUtils2.setTextData(bottomSubtitle, TextData3.create(22, bottomSubtitleData))
            } else {
                bottomSubtitle?.visibility = View.GONE
            }

            // Runs before setImageData so the scale type and background match the new image before
            // it loads.
            setImageBackground(views.image, snippetData.imageData)
            // Int.MIN_VALUE in either dimension marks the size as unset. For example, 120 by
            // Int.MIN_VALUE gives null, and the image is loaded without a fixed size.
            val fixedSize = defaultConfig?.simpleImageDimension?.let { imageSize ->
                imageSize.takeIf { it.width != Int.MIN_VALUE && it.height != Int.MIN_VALUE }
                    ?.let { ZImageLoader.ImageSize(imageSize.width, imageSize.height) }
            }
            val imageData = snippetData.imageData
            ViewUtils2.setImageData(
                views.image,
                imageData,
                ViewUtils2.createPlaceholderDrawable(snippetData.imageData?.placeholderColor, views.image, false),
                fixedSize,
            )

            // The container gets a transparent fill and a grey_200 border of pico width, with the
            // corners radius. When showFeatureIcon is false, the container keeps whatever
            // background it had.
            if (showFeatureIcon) {
                views.imageContainer?.let { imageContainer ->
                    ViewUtils2.setRoundedBackground(
                        imageContainer,
                        ContextCompat.getColor(imageContainer.context, R.color.color_transparent),
                        ViewUtils2.getDimensionPixelOffset(corners, imageContainer.context).toFloat(),
                        ContextCompat.getColor(imageContainer.context, R.color.sushi_grey_200),
                        ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_pico, imageContainer.context),
                    )
                }
            }

            // An empty rating list hides the snippet. The spacing update runs only when ratings
            // are shown.
            val ratingItems = snippetData.ratingItems?.takeIf { it.isNotEmpty() }
            val ratingSnippet = views.ratingSnippet
            if (ratingItems != null) {
                ratingSnippet?.visibility = View.VISIBLE
                ratingSnippet?.bindRatingSnippetItems((snippetData as? TextProvider)?.text, ratingItems)
                views.updateRatingSpacing(snippetData)
            } else {
                ratingSnippet?.visibility = View.GONE
            }

            // Shown only for SubtitleDataProvider data with subtitleData and an existing view.
            val rightInfoTitleData = (snippetData as? SubtitleDataProvider)?.subtitleData
            val rightInfoTitle = views.rightInfoTitle
            if (rightInfoTitleData != null && rightInfoTitle != null) {
                rightInfoTitle.visibility = View.VISIBLE
                ViewUtils2.applyTextData(rightInfoTitle, TextData3.create(12, rightInfoTitleData))
            } else {
                rightInfoTitle?.visibility = View.GONE
            }

            val topRightTag = views.topRightTag
            // Shows the image tag text and the top-right tag from tertiary data with a non-empty
            // title. The tag's alpha is 1 minus the transparency, so 0.3 gives 0.7 and no
            // transparency gives 1. When the chain yields null, both tags are hidden below.
            val tertiaryBound = (snippetData as? TertiaryDataProvider)?.tertiaryData
                ?.takeIf { !it.title?.text.isNullOrEmpty() }
                ?.let { tertiary ->
                    views.imageTag?.visibility = View.VISIBLE
                    views.imageTagText?.text = tertiary.title?.text ?: ""
                    topRightTag?.let { tag ->
                        tag.visibility = View.VISIBLE
                        tag.alpha = 1.0f - (tertiary.transparency?.toFloat() ?: 0f)
                        tag.setZTagData(
                            TextLayoutData.create(tertiary, R.color.sushi_black)
                        )
                    }
                }
            if (tertiaryBound == null) {
                views.imageTag?.visibility = View.GONE
                topRightTag?.visibility = View.GONE
            }

            // setTagData receives null when the data is not a SecondaryDataProvider. Alpha follows
            // the same 1 minus transparency rule. Padding is micro horizontally and zero
            // vertically.
            val primaryData = (snippetData as? SecondaryDataProvider)?.secondaryData
            views.topLeftTag?.setTagData(primaryData, R.color.sushi_black)
            val alphaPrimary = primaryData?.transparency?.toFloat() ?: 0f
            val alphaTopLeft = (1.0f - alphaPrimary)
            views.topLeftTag?.alpha = alphaTopLeft
            val paddingHorizontal = views.topLeftTag?.resources?.getDimensionPixelOffset(
                R.dimen.sushi_spacing_micro,
            )
            views.topLeftTag?.setPadding(paddingHorizontal ?: 0, 0, paddingHorizontal ?: 0, 0)

            // The defaults are written into the data object itself: a white 500 background, a grey
            // 900 title and a border equal to the background. A later bind of the same object
            // finds them already set.
            val imageTagData = (snippetData as? ActionDataProvider)?.actionData
            imageTagData?.let {
                it.bgColor = it.bgColor ?: ColorData("white", "500")
                it.title?.color = it.title?.color ?: ColorData("grey", "900")
                it.borderColor = it.borderColor ?: it.bgColor
            }
            views.bottomRightTag?.apply {
                ZImageTagView.setImageTagData(this, imageTagData)
                // Loaded at aspect ratio 1 with the dimen_12 dimension.
                this.image?.let {
                    ViewUtils2.loadImageWithAspectRatio(it, imageTagData?.image, 1.0f, R.dimen.dimen_12)
                }
                alpha = 1.0f - (imageTagData?.transparency?.toFloat() ?: 0.0f)
            }
            // Fill comes from the data's bgColor, or the primary surface color token. The radius
            // comes from defaultConfig or res_card_corner_radius. The border color comes from
            // borderColor or grey_300. The border width is dimen_point_five in pixels rounded to
            // an int: 0.5 dp is 1 px at density 2 and 1.5 rounds to 2 px at density 3.
            views.container?.let { container ->
                container.context?.let { context ->
                    val fillColor = ViewUtils2.getColorFromData(context, snippetData.bgColor)
                        ?: ViewUtils2.getColorFromToken(container.context, ColorToken.COLOR_SURFACE_PRIMARY)
                    val cornerRadius = defaultConfig?.cornerRadius
                        ?: ViewUtils2.getDimensionPixelOffset(R.dimen.res_card_corner_radius, context).toFloat()
                    ViewUtils2.setRoundedBackground(
                        container,
                        fillColor,
                        cornerRadius,
                        ViewUtils2.getColorFromData(context, snippetData.borderColor)
                            ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
                        round(context.resources.getDimension(R.dimen.dimen_point_five)).toInt(),
                    )
                    // Accent color or grey_200. applySeparatorColors runs later in bind() and can
                    // replace this.
                    views.separator1?.setBackgroundColor(
                        ViewUtils2.getColorFromData(context, (snippetData as? AccentColorProvider)?.accentColor)
                            ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                    )
                }
            }
            // Shown only when isEnabled is exactly true; false or null hides the tag.
            views.adTag?.visibility = if (snippetData.isEnabled == true) View.VISIBLE else View.GONE
            // This order matters. resCardData is already set for bindClick and bindToggle,
            // topLeftTag is already bound for bindTags' margin check, and applySeparatorColors
            // runs last so its color wins.
            views.bindActionButtons(snippetData)
            views.bindClick(clickAction)
            views.bindToggle(snippetData.primaryToggle)
            views.bindTags(snippetData)
            views.bindTextStrip(snippetData)
            views.applySeparatorColors(snippetData)
        }

        // Runs outside the data block, so the switcher is bound (and created on first use) even
        // for null data. It receives null when the data is not a BottomContainersProvider.
        viewSwitcher.bind(data as? BottomContainersProvider)
    }

    /**
     * Stateless helpers that need no card instance.
     */
    companion object {

        /**
         * The carousel cards' gallery: one page per media item, typed by its media type and not
         * auto scrolling, as the type 8 card builds its gallery.
         */
        fun mediaGalleryData(mediaItems: List<MediaSnippetType1Data>?) = ZCarouselGalleryRvData(
            mediaItems?.map { mediaItem ->
                val viewType = when (mediaItem.mediaContent?.mediaType) {
                    "video" -> "media_video_1"
                    "image" -> "media_image_1"
                    else -> null
                }
                // Items whose media type is missing or not recognized still get a page, with a
                // null view type.
                ZCarouselGalleryRvDataItem(viewType, mediaItem)
            },
            shouldAutoScroll = false
        )

        /**
         * The image's state on [view]: its opacity is 1 minus the image's transparency (opaque
         * without one or without an image).
         */
        fun applyImageState(view: ImageView?, imageData: ImageData2?) {
            // Example: a transparency of 0.25 gives alpha 0.75.
            view?.alpha = 1f - (imageData?.transparency ?: 0f)
        }

        /**
         * A null view is ignored. A non-empty bgColorHex shows the image CENTER_INSIDE over that
         * color, and a hex that fails to parse falls back to transparent. Otherwise the image is
         * cropped to fill the view and the background is reset to transparent, which also clears a
         * color left by an earlier bind.
         */
        fun setImageBackground(view: ImageView?, imageData: ImageData2?) {
            if (view == null) return
            val bgColorHex = imageData?.bgColorHex
            if (!bgColorHex.isNullOrEmpty()) {
                view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                view.setBackgroundColor(
                    ViewUtils2.parseColorOrDefault(
                        ContextCompat.getColor(view.context, R.color.color_transparent),
                        imageData?.bgColorHex,
                    )
                )
            } else {
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.color_transparent))
            }
        }
    }
}
