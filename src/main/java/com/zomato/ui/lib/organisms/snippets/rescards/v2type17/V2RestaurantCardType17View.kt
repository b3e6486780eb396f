/*
 * Renders a restaurant-style card: it inflates its layout once, looks up its child views, and
 * redraws them from a ZV2RestaurantCardType17Data each time setData runs. Construction order
 * matters. The first init block inflates the layout so the property initializers below it can find
 * their views, and the second init then attaches the adapter and click handlers. Those handlers
 * read cardData through lambdas and listeners, so they see whatever the latest non-null setData
 * call stored. Nested snippets go to a RecyclerView through an ItemAdapter built from the renderer
 * list passed to the constructor or to setRvAdapter.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.SnippetClickListener as ImageTextV2Type10ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextType81ClickListener as ImageTextV3Type81ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.SnippetClickListener as RadioButtonType9ClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.AdapterSpacingProvider
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.SnippetViewUtils
import com.zomato.ui.lib.utils.VerticalSubtitleView

class V2RestaurantCardType17View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    rvListItems: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<ZV2RestaurantCardType17Data> {

    /**
     * Renderer list behind the adapter; setList only replaces this reference and does not rebuild
     * rvAdapter, while setRvAdapter updates both.
     */
    private var items: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = rvListItems
    /**
     * Written at the start of setData and read later by the click lambdas, the toggle handler and
     * the Lottie listener; a null argument to setData leaves the previous value in place.
     */
    var cardData: ZV2RestaurantCardType17Data? = null
    var rvAdapter: ItemAdapter? = null
    private val baseSpacing = ViewUtils.getDimenPx(R.dimen.sushi_spacing_base, context)
    private val miniSpacing = ViewUtils.getDimenPx(R.dimen.sushi_spacing_mini, context)
    /**
     * Fallback corner radius in pixels, used for both the title background and the card container
     * when cardData.cornerRadius is null.
     */
    private val defaultCornerRadius = ViewUtils.getDimenPx(R.dimen.dimen_18, context)
    /**
     * Fallback stroke width in pixels for the container border when the data gives no border
     * width.
     */
    private val borderWidth = ViewUtils.getDimenPx(R.dimen.dimen_point_five, context)

    /**
     * Reused as the elevation (translationZ) applied to resContainer at the end of every setData.
     */
    private val picoSpacing = ViewUtils.getDimenPx(R.dimen.sushi_spacing_pico, context)

    private val transparentColor = ContextCompat.getColor(context, R.color.color_transparent)

    /**
     * Fallback stroke color for the container border when the first border color is missing or
     * does not resolve.
     */
    private val defaultBgColor = ContextCompat.getColor(context, R.color.sushi_grey_200)

    private val whiteColor = ContextCompat.getColor(context, R.color.sushi_white)

    private val spacingHelper: SpacingDecoration =
        SpacingDecoration(object : SpacingDecoration.SpacingConfigProvider {
            override fun getSpacingConfiguration(
                position: Int,
                view: View,
                recyclerView: RecyclerView
            ): Spacing {
                // A new Spacing is returned for every position, so each item gets the same
                // baseSpacing above and below, whatever the position, view or recyclerView.
                return object : Spacing {
                    override val topSpacing: Int get() = baseSpacing

                    override val leftSpacing: Int get() = Int.MIN_VALUE

                    override val rightSpacing: Int get() = Int.MIN_VALUE

                    override val bottomSpacing: Int get() = baseSpacing
                }
            }
        })

    companion object {
        // Index of the first snippet, the only one setData inspects for the SnippetData2 case.
        const val DEFAULT_POSITION = 0
    }

    /**
     * The setter copies the accessibility text from cardData at assignment time, so if interaction
     * is set before setData, cardData is still null and contentDescription becomes null.
     */
    var interaction: RestaurantInteraction? = null
        set(value) {
            contentDescription = cardData?.contentDescription?.accessibilityText
            field = value
        }

    /**
     * Rebuilds the adapter from the given renderers, or sets it to null when they are null, and
     * reattaches it with a fresh animator and LinearLayoutManager; decorations added by earlier
     * calls are not removed, so each call adds one more.
     */
    fun setRvAdapter(rvListItems: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>?) {
        items = rvListItems
        rvAdapter =
            if (rvListItems != null) ItemAdapter(rvListItems) else null
        recyclerView?.apply {
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(
                context
            )
            adapter = rvAdapter
            addItemDecoration(SpacingDecoration(AdapterSpacingProvider(rvAdapter, context)))
        }
    }

    init {
        // Must run before the findViewById property initializers that follow, because Kotlin runs
        // initializers and init blocks in declaration order and the lookups would otherwise find
        // nothing.
        View.inflate(getContext(), R.layout.v2_res_snippet_layout_type_17, this)
        orientation = VERTICAL
    }

    /**
     * Each lookup is nullable, so a layout without a given id leaves that property null, and every
     * later use goes through ?. and skips the step.
     */
    private val bottomTagView: ZImageTagView? = findViewById(R.id.subtitle_bottom_tag)
    val headerSeparator: ZSeparator? = findViewById(R.id.header_separator)
    private val topRightIcon: StaticIconView? = findViewById(R.id.top_right_icon)
    private val topRightIconContainer: FrameLayout? = findViewById(R.id.top_right_icon_container)
    val topRightLottie: ZLottieAnimationView? = findViewById(R.id.top_right_lottie)
    private val topTitle: StaticTextView? = findViewById(R.id.top_title)
    private val subtitle: StaticTextView? = findViewById(R.id.subtitle)
    private val extraTextView: StaticTextView? = findViewById(R.id.zTextView1)
    private val resContainer: View? = findViewById(R.id.res_container)
    val recyclerView: ZTouchInterceptRecyclerView? = findViewById(R.id.recycler_view)
    private val ratingSnippet: RatingSnippetItem? = findViewById(R.id.ratingSnippet)
    private val leftImage: ZRoundedImageView? = findViewById(R.id.left_image)
    private val verticalSubtitleView: VerticalSubtitleView? = findViewById(R.id.verticalSubtitleView)
    private val verticalSubtitlesLayout: LinearLayout? = findViewById(R.id.verticalSubtitlesLL)
    private val snippetBottomContainer: View? = findViewById(R.id.snippet_bottom_container)
    private val bottomSeparator: ZSeparator? = findViewById(R.id.bottom_separator)
    private val bottomTitle: StaticTextView? = findViewById(R.id.bottom_container_title)
    private val bottomSubtitle: StaticTextView? = findViewById(R.id.bottom_container_subtitle)
    private val bottomContainerButton: ZButton? = findViewById(R.id.bottom_container_button)
    private val bottomButton: ZButton? = findViewById(R.id.bottom_button)

    init {
        // Called here rather than in the first init because recyclerView is only assigned by the
        // property initializers between the two blocks.
        setRvAdapter(rvListItems)
        setOnClickListener(
            ImageTimerClickListener(
                this,
                26
            )
        )
        // Bound only when both the icon and its container exist; the click data comes from a
        // lambda over cardData rather than from a value captured now, since no data is bound yet
        // at construction.
        if (topRightIcon != null && topRightIconContainer != null) {
            ViewUtils.bindClickAction(topRightIconContainer, {
                cardData?.topRightIcon
            }, ImageTextV2Type10ClickListener(9, this, topRightIcon))
        }

        if (topRightLottie != null) {
            ViewUtils.bindClickAction(topRightLottie, { // the same (view, data, listener) binding as the icon above
                cardData?.rightToggleButton
            }, object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    // A tap does nothing when the bound card has no rightToggleButton; otherwise
                    // it gives haptic feedback and passes interaction only if it is a
                    // SnippetInteraction, else null.
                    cardData?.rightToggleButton?.let {
                        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        ToggleButtonHelper.handleToggleClick(
                            it,
                            interaction as? SnippetInteraction,
                            it.sourceId
                        )
                    }
                }
            })
        }

        // Animation state: 3 = started, 2 = ended, 0 = cancelled
        topRightLottie?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The state is stored on cardData rather than on the view, so it travels with the
                // bound item that setData later hands to bindLottieAnimation.
                cardData?.lottieAnimationState = 3
            }

            override fun onAnimationEnd(animation: Animator) {
                cardData?.lottieAnimationState = 2
            }

            override fun onAnimationCancel(animation: Animator) {
                cardData?.lottieAnimationState = 0
            }

            override fun onAnimationRepeat(animation: Animator) {
                // do nothing
            }
        })

        // Like the icon above, this button's click data is read from cardData's bottomContainer
        // through a lambda.
        if (bottomContainerButton != null) {
            ViewUtils.bindClickAction(bottomContainerButton, {
                cardData?.bottomContainer?.buttonData
            }, RadioButtonType9ClickListener(this, 6))
        }

        if (bottomButton != null) {
            ViewUtils.bindClickAction(bottomButton, {
                null
            }, ImageTextV3Type81ClickListener(this, 24))
        }

        // Set once at construction; setData does not change this drawable padding again.
        topTitle?.compoundDrawablePadding =
            ViewUtils.getDimenPx(R.dimen.sushi_spacing_micro, context)
    }

    /**
     * Hides the container when there is no icon or its code is null or empty; otherwise it binds
     * the icon and resets rotation to 0f on every bind, so a rotation set on the view elsewhere
     * does not persist into the next item.
     */
    private fun setTopRightIcon(v2ResType17Data: ZV2RestaurantCardType17Data?) {
        val iconData = v2ResType17Data?.topRightIcon
        if (iconData == null || iconData.code.isNullOrEmpty()) {
            topRightIconContainer?.visibility = View.GONE
        } else {
            topRightIconContainer?.visibility = View.VISIBLE
            topRightIcon?.let { StaticViewBinder.bindIcon(it, iconData) }
            topRightIcon?.rotation = 0f
        }
    }

    fun getList(): List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>? = items

    fun setList(list: List<CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>>?) {
        items = list
    }

    /**
     * Subtitles are read through a ClickableCard cast, so data that is not a ClickableCard, or
     * that has no verticalSubtitles, takes the else branch: old rows are removed and both views
     * are hidden.
     */
    private fun setVerticalSubtitles(data: ZV2RestaurantCardType17Data?) {
        val verticalSubtitleData = (data as? ClickableCard)?.verticalSubtitles
        if (verticalSubtitleData != null && verticalSubtitlesLayout != null) {
            val layoutContext = verticalSubtitlesLayout.context
            // Base spacing in pixels, passed as the left margin of the subtitle rows.
            val dimensionPixelSize = getContext().resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            SnippetViewUtils.setupVerticalSubtitles(
                layoutContext,
                verticalSubtitleData,
                verticalSubtitlesLayout,
                zType = 11,
                textColor = R.attr.color_base_grey_800,
                spacingBetweenIconAndText = R.dimen.sushi_spacing_micro,
                bigLabelBottomMargin = R.dimen.sushi_spacing_mini,
                titleMaxLines = 2,
                verticalSubtitleView = verticalSubtitleView,
                leftMargin = dimensionPixelSize
            )
        } else {
            verticalSubtitlesLayout?.removeAllViews()
            verticalSubtitlesLayout?.visibility = View.GONE
            verticalSubtitleView?.visibility = View.GONE
        }
    }

    /**
     * A null argument returns at once and leaves every view and cardData unchanged; otherwise the
     * data is stored first and each region is rebound in turn.
     */
    override fun setData(data: ZV2RestaurantCardType17Data?) {
        if (data == null) {
            return
        }

        cardData = data

        setVerticalSubtitles(data)

        // Title
        topTitle?.let {
            StaticViewBinder.bindText(
                it,
                ZTextData.create(11, data.topContainer?.title, textColorAttr = R.attr.color_text_secondary)
            )
        }

        // Background color and corner radius
        ViewUtils.getColor(context, data.topContainer?.bgColor)?.let { bgColor ->
            topTitle?.setBackgroundColor(
                bgColor
            )
            ViewUtils.setRoundedCorners(
                cardData?.cornerRadius?.let { ViewUtils.dpToPx(it) }?.toFloat() ?: defaultCornerRadius.toFloat(),
                0,
                topTitle
            )
        } ?: run { topTitle?.background = null }

        // Top right icon
        setTopRightIcon(data)

        // ZTextView1
        extraTextView?.let {
            // maxLines falls back to 1 when the title data gives none.
            StaticViewBinder.bindText(
                it,
                ZTextData.create(
                    45,
                    data.title,
                    textColorAttr = R.attr.color_text_primary,
                    maxLines = data.title?.maxLines ?: 1
                )
            )
        }

        // Subtitle
        subtitle?.let {
            StaticViewBinder.bindText(
                it,
                ZTextData.create(12, data.subtitle, textColorAttr = R.attr.color_text_secondary)
            )
        }

        // Only the separator's style is bound here; its visibility is decided further down, in the
        // snippets block.
        headerSeparator?.let { ViewUtils.bindSeparatorType(it, data.headerSeparator) }

        // Rating snippet
        ratingSnippet?.run {
            // Shown only for a non-null, non-empty rating list; null or empty hides the whole
            // rating snippet.
            data.ratingSnippetItemData?.takeIf { it.isNotEmpty() }?.let {
                visibility = View.VISIBLE
                bindRatingSnippetItems(
                    data.ratingSize,
                    it
                )
            } ?: run { visibility = View.GONE }
        }

        // Each value falls back separately: background to the theme's color_surface_primary,
        // radius to defaultCornerRadius, stroke color to the grey from defaultBgColor, stroke
        // width to borderWidth. For example, a border width of 1 dp at density 3.0 converts to 3
        // px.
        resContainer?.let { container ->
            val bgColor = ViewUtils.getColor(
                context,
                cardData?.bgColor
            ) ?: ThemeUtils.getThemeColor(R.attr.color_surface_primary, context)
            val cornerRadius =
                (cardData?.cornerRadius?.let { ViewUtils.dpToPx(it) } ?: defaultCornerRadius).toFloat()
            val strokeColor = ViewUtils.getColor(
                context,
                cardData?.border?.colors?.firstOrNull()
            ) ?: defaultBgColor
            val strokeWidth = cardData?.border?.width?.let { ViewUtils.dpToPxRounded(context, it) } ?: borderWidth
            ViewUtils.setRoundedBackground(container, bgColor, cornerRadius, strokeColor, strokeWidth)
        }

        val imageData = cardData?.imageData
        if (imageData != null) {
            leftImage?.let { ViewUtils.setImageSize(it, imageData, 1f, R.dimen.size_48) }
            // A circle uses half the laid-out width as its radius, for example 144 px wide gives
            // 72f; other shapes use the border corner radius in dp converted to pixels, or
            // miniSpacing.
            leftImage?.cornerRadius = if (imageData.type == ImageShape.CIRCLE) {
                (leftImage?.layoutParams?.width ?: 0) / 2f
            } else {
                cardData?.imageData?.border?.cornerRadius?.let { ViewUtils.dpToPxFloat(it) }
                    ?: miniSpacing.toFloat()
            }
            ViewUtils.loadImage(leftImage, cardData?.imageData, null)
        } else {
            leftImage?.visibility = View.GONE
        }

        // RecyclerView and its visibility
        data.snippets?.takeIf { it.isNotEmpty() }?.let {
            if (getOrNull(DEFAULT_POSITION, it) is SnippetData2) {
                (getOrNull(DEFAULT_POSITION, it) as? SnippetData2)?.apply {
                    snapState = spacingHelper
                    isEnabled = false
                }
            }
            recyclerView?.visibility = View.VISIBLE
            headerSeparator?.visibility = if (data.headerSeparator != null) View.VISIBLE else View.GONE
            rvAdapter?.replaceItems(it)
        } ?: run {
            rvAdapter?.clearItems()
            recyclerView?.visibility = View.GONE
            headerSeparator?.visibility = View.INVISIBLE
        }

        with(topRightLottie) {
            // Receives the possibly null Lottie view together with cardData, so the toggle
            // animation follows the item that was just bound.
            ToggleButtonHelper.bindLottieAnimation(this, cardData)
        }

        // Bottom tag text
        cardData?.subtitleTagData?.let {
            // The tag's prefix icon is forced to dimen_12 in pixels before the tag is bound. The
            // text type comes from the title font through buildTextSize, falling back to 31.
            it.title?.prefixIcon?.apply {
                size = ViewUtils.getDimenPx(R.dimen.dimen_12, context)
            }
            bottomTagView?.setTagData(it)
            bottomTagView?.text?.setTextViewType(it.title?.font?.let { font -> ViewUtils.buildTextSize(font) } ?: 31)
            // Padding is asymmetric: micro on the left, nano on the top and bottom, and mini on
            // the right.
            bottomTagView?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            )
            bottomTagView?.text?.compoundDrawablePadding =
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        } ?: run {
            bottomTagView?.visibility = View.GONE
        }

        // Both visibilities depend only on whether bottomContainer exists. The title and subtitle
        // below are still bound when it is absent, receiving null text data.
        bottomSeparator?.visibility = if (cardData?.bottomContainer != null) View.VISIBLE else View.GONE
        snippetBottomContainer?.visibility = if (cardData?.bottomContainer != null) View.VISIBLE else View.GONE
        bottomTitle?.let {
            StaticViewBinder.bindText(
                it,
                ZTextData.create(34, cardData?.bottomContainer?.title, textColorRes = R.color.sushi_grey_900)
            )
        }
        bottomSubtitle?.let {
            StaticViewBinder.bindText(
                it,
                ZTextData.create(11, cardData?.bottomContainer?.subtitle, textColorRes = R.color.sushi_grey_600)
            )
        }
        bottomContainerButton?.updateVisibility(cardData?.bottomContainer?.buttonData, R.dimen.sushi_spacing_micro)
        bottomButton?.updateVisibility(null, R.dimen.sushi_spacing_micro)
        // The top margin depends on the recycler visibility set earlier in this method, so this
        // step must stay after the snippets block: extra spacing when the recycler is GONE, and 0
        // otherwise.
        bottomButton?.let {
            ViewUtils.setMargins(
                it,
                top = if (recyclerView?.visibility == View.GONE) ViewUtils.getDimenPx(
                    R.dimen.sushi_spacing_extra,
                    context
                ) else 0
            )
        }
        bottomButton?.let {
            cardData?.snippetResponseData?.layoutData?.getIsExpanded() == true
            it.visibility = View.GONE
        }

        // Reapplied on every bind, so the container's elevation is always picoSpacing in pixels.
        resContainer?.translationZ = picoSpacing.toFloat()
    }

    /**
     * Lets several cards share one RecyclerView.RecycledViewPool, so nested view holders can be
     * reused across cards.
     */
    fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool?) {
        recyclerView?.setRecycledViewPool(pool)
    }

    /**
     * Extends RestaurantClickListener with two callbacks. One receives the bottom button's
     * ActionItemData; the other receives a card id, the clicked view and the icon's IconData.
     */
    interface V2RestaurantCardType17Interaction : RestaurantClickListener {
        fun onZV2RestaurantCardType17BottomButtonClicked(actionItemData: ActionItemData?)

        fun onV2Res17TopRightCircularIconClicked(cardId: String, snippetView: View, iconData: IconData?)
    }

}
