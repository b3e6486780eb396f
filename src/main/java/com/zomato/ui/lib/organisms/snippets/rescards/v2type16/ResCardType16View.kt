/*
 * Lays out a card with an optional left tag, a floating rating-info bubble with a triangle
 * pointer, a title, a subtitle, an info row, a rating snippet and a right button, and routes their
 * taps to an Interaction. The init block inflates the layout, caches the child views and installs
 * click listeners that read cardData when tapped, so they keep working across rebinds without
 * being reset. setData stores the new data, shows or hides each section, rewires the constraints
 * around the right button, and posts between one and three tooltip checks for one second later on
 * the main-thread handler under a shared token. The renderer's attach hook posts a delayed nudge
 * report and its detach hook clears every pending callback. The companion functions run the same
 * checks on demand for a given view.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.utils.ClickableViewUtils
import com.zomato.ui.lib.utils.NudgeInfoData

/**
 * The interaction can be passed at construction or assigned later. Every callback goes through it
 * with a safe call, so while it is null, taps, tooltips and nudges do nothing.
 */
class ResCardType16View @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(ctx, attributeSet, defStyleAttr), com.zomato.ui.atomiclib.utils.rv.helper.DataBindable<ZV2ResCardData16>, com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer {

    /**
     * Used for all eight entries of the floating bubble's rounded background, so every corner gets
     * the same radius.
     */
    private val cornerRadius: Float = ctx.resources.getDimension(R.dimen.sushi_spacing_mini)

    /**
     * Main-looper handler shared by all delayed work: the tooltip checks tagged with tooltipToken
     * and the untagged nudge post from onAttachToWindow.
     */
    private val mainHandler: Handler? = Handler(Looper.getMainLooper())

    /** Token for the tooltip callbacks posted by setData, so a later bind replaces them. */
    private val tooltipToken = Any()

    /**
     * Looked up once in init and nullable when the layout lacks the id. Every later use goes
     * through a null check or a safe call.
     */
    private val titleView: StaticTextView?
    private val subtitleContainer: LinearLayout?
    private val subtitleView: StaticTextView?
    private val prefixImage: ZRoundedImageView?
    private val infoContainer: LinearLayout?
    private val infoTitle: StaticTextView?
    private val infoPrefixImage: ZRoundedImageView?
    private val ratingSnippet: RatingSnippetItem?
    private val ratingButton: ZButton?
    private val ratingButtonContainer: View?

    private val ratingPrefixIcon: StaticIconView?
    private val leftTagContainer: FrameLayout?
    private val leftTagSpacing: View?
    val floatingContainer: LinearLayout?
    private val floatingTitle: StaticTextView?
    private val floatingDismissIcon: StaticIconView?
    val floatingTriangle: ZTriangle?
    private val bottomBarrier: Barrier?
    private val endBarrier: Barrier?

    interface Interaction {
        // Every callback except showTooltip has an empty default body, so implementers override
        // only what they handle. Each click callback gets the tapped section's clickAction, and it
        // is never null, because the listeners call it only inside let.
        fun onZV2ResType16LeftTagContainerClicked(actionItemData: ActionItemData?) {}
        fun onZV2ResType16SubtitleClicked(actionItemData: ActionItemData?) {}
        fun onZV2ResType16InfoContainerClicked(actionItemData: ActionItemData?) {}
        fun onZV2ResType16RightButtonClicked(actionItemData: ActionItemData?) {}
        fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?) {}
        fun onZV2ResType16TitleClicked(actionItemData: ActionItemData?) {}
        fun onZV2ResType16FloatingContainerDismissed(actionItemData: ActionItemData?) {}
        // Reported with the subtitle container as anchor whether or not that container is visible.
        // It is called only when nudgeInfoData is non-null.
        fun onZV2ResType16NudgeVisible(view: View?, nudge: NudgeInfoData?) {}
        // The only abstract member. This class calls it only after checking that the root view is
        // attached and that the anchor is VISIBLE.
        fun showTooltip(view: View?, tooltipData: ZTooltipDataContainer?)
    }

    /**
     * The last non-null data passed to setData. Listeners and delayed runnables read it when they
     * run, not when they were created, so they always act on the latest binding.
     */
    var cardData: ZV2ResCardData16? = null

    init {
        // Inflates into this view itself, so the findViewById calls below search the inflated
        // children.
        inflate(ctx, R.layout.v2_res_card_type_16, this)

        titleView = findViewById(R.id.title)
        subtitleContainer = findViewById(R.id.subtitle_container)
        subtitleView = findViewById(R.id.subtitle)
        prefixImage = findViewById(R.id.prefix_image)
        infoContainer = findViewById(R.id.info_container)
        infoTitle = findViewById(R.id.info_title)
        infoPrefixImage = findViewById(R.id.info_prefix_image)
        ratingSnippet = findViewById(R.id.rating_snippet)
        ratingButton = findViewById(R.id.rating_button)
        ratingButtonContainer = findViewById(R.id.rating_button_container)
        ratingPrefixIcon = findViewById(R.id.rating_prefix_icon)
        leftTagContainer = findViewById(R.id.left_tag_container)
        leftTagSpacing = findViewById(R.id.left_tag_spacing)
        floatingContainer = findViewById(R.id.floating_container)
        floatingTitle = findViewById(R.id.floating_title)
        floatingDismissIcon = findViewById(R.id.floating_dismiss_icon)
        floatingTriangle = findViewById(R.id.floating_triangle_below)
        val ratingButtonGuideline = findViewById<Barrier>(R.id.top_container_barrier)
        bottomBarrier = findViewById(R.id.bottom_barrier)
        endBarrier = findViewById(R.id.end_barrier)

        // A tap on the rating snippet fires the same right-button callback as the button and uses
        // the button's clickAction, not anything from ratingData. With no button action, the tap
        // does nothing.
        if (ratingSnippet != null) {
            ViewUtils2.setClickListenerWithData(ratingSnippet, { cardData?.ratingContainerData?.ratingData }, {
                cardData?.ratingContainerData?.buttonData?.clickAction?.let {
                    interaction?.onZV2ResType16RightButtonClicked(it)
                }
            })
        }

        // The button and its container get the same listener, so a tap on either reports the same
        // action.
        setupButtonListener(ratingButtonContainer)
        setupButtonListener(ratingButton)

        if (titleView != null) {
            ViewUtils2.setClickListenerWithData(titleView, { cardData?.titleContainerData }, {
                cardData?.titleContainerData?.clickAction?.let {
                    interaction?.onZV2ResType16TitleClicked(it)
                }
            })
        }

        if (subtitleContainer != null) {
            ViewUtils2.setClickListenerWithData(subtitleContainer, { cardData?.subtitleContainerData }, {
                cardData?.subtitleContainerData?.clickAction?.let {
                    interaction?.onZV2ResType16SubtitleClicked(it)
                }
            })
        }

        if (infoContainer != null) {
            ViewUtils2.setClickListenerWithData(infoContainer, { cardData?.infoContainerData }, {
                cardData?.infoContainerData?.clickAction?.let {
                    interaction?.onZV2ResType16InfoContainerClicked(it)
                }
            })
        }

        // The dismiss icon and the bubble body both supply ratingInfoData to the listener helper
        // but report different actions: the dismiss icon's own clickAction versus the bubble's
        // clickAction.
        if (floatingDismissIcon != null) {
            ViewUtils2.setClickListenerWithData(
                floatingDismissIcon,
                { cardData?.topContainerData?.ratingInfoData },
                {
                    cardData?.topContainerData?.ratingInfoData?.dismissIcon?.clickAction?.let {
                        interaction?.onZV2ResType16FloatingContainerDismissed(it)
                    }
                }
            )
        }

        if (floatingContainer != null) {
            ViewUtils2.setClickListenerWithData(
                floatingContainer,
                { cardData?.topContainerData?.ratingInfoData },
                {
                    cardData?.topContainerData?.ratingInfoData?.clickAction?.let {
                        interaction?.onZV2ResType16FloatingContainerClicked(it)
                    }
                }
            )
        }

        // Base padding on the horizontal sides and femto padding on the vertical sides, applied
        // once here. setData never changes it.
        ViewUtils2.setPaddingDimens(this, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto)

        if (floatingContainer != null) {
            ViewUtils2.setColorsBackgroundDefault(floatingContainer, intArrayOf(ctx.resources.getColor(R.color.color_transparent), ctx.resources.getColor(R.color.color_transparent)))
        }
    }

    /**
     * Installs a listener that reports ratingContainerData.buttonData.clickAction. A null view is
     * skipped, and a missing button or action makes the tap a no-op.
     */
    private fun setupButtonListener(customView: View?) {
        if (customView != null) {
            ViewUtils2.setClickListenerWithData(customView, {
                cardData?.ratingContainerData?.buttonData
            }, {
                cardData?.ratingContainerData?.buttonData?.clickAction?.let { action ->
                    interaction?.onZV2ResType16RightButtonClicked(action)
                }
            })
        }
    }

    /**
     * Shows the subtitle's tooltip at the subtitle while the card is attached and the subtitle
     * shown.
     */
    fun showSubtitleTooltip() {
        // Does the same checks as the subtitle runnable that setData posts, but immediately.
        // Attachment is tested on rootView, and nothing happens when there is no tooltip data, the
        // card is detached or the container is not VISIBLE.
        val tooltipContainer = cardData?.subtitleContainerData?.tooltipData
        if (tooltipContainer != null && rootView.isAttachedToWindow) {
            val anchor = subtitleContainer
            if (anchor != null && anchor.visibility == View.VISIBLE) {
                interaction?.showTooltip(anchor, tooltipContainer)
            }
        }
    }

    override fun setData(data: ZV2ResCardData16?) {
        // A null bind is ignored. The previous data, the views and any pending tooltip checks stay
        // as they are.
        if (data == null) return
        this.cardData = data
        // Drops tooltip checks still pending from an earlier bind, so binds less than a second
        // apart do not stack duplicate tooltips. The nudge post carries no token and is not
        // affected.
        mainHandler?.removeCallbacksAndMessages(tooltipToken)

        // 1. Top Container Logic
        val topContainerData = data.topContainerData
        val leftTagData = topContainerData?.leftTagData
        val leftTagWrapper = leftTagContainer
        val leftTagSpacingView = leftTagSpacing

        // The tag view is rebuilt on every bind. Old children are removed and a fresh
        // InfoRailType4View is added, so the container holds only the rail added here.
        if (leftTagData != null) {
            // This is the same object as leftTagData, read back through cardData, which now holds
            // data.
            val infoRailData = cardData?.topContainerData?.leftTagData
            leftTagWrapper?.visibility = View.VISIBLE
            leftTagSpacingView?.visibility = View.VISIBLE
            leftTagWrapper?.removeAllViews()

            leftTagWrapper?.let {
                val infoRailView = InfoRailType4View(
                    it.context,
                    null,
                    0,
                    InfoRailType4Handler(it, infoRailData, this)
                )
                infoRailView.setData(infoRailData)
                it.addView(infoRailView)
            }
        } else {
            // With no tag, the container and its spacer collapse together.
            leftTagWrapper?.visibility = View.GONE
            leftTagSpacingView?.visibility = View.GONE
        }

        // 2. Rating info
        val ratingInfo = cardData?.topContainerData?.ratingInfoData
        val floatingContainerView = floatingContainer
        val triangle = floatingTriangle
        // The bubble and its pointer triangle are shown or hidden together, driven only by
        // ratingInfoData.
        if (ratingInfo != null) {
            floatingContainerView?.visibility = View.VISIBLE
            triangle?.visibility = View.VISIBLE

            floatingContainerView?.let {
                // The color comes from ratingInfoData.bgColor, and the elevated-surface token is
                // used when that yields no color. The triangle below uses the same fallback, so
                // the bubble and the pointer match.
                ViewUtils2.setRoundedBackground(
                    it,
                    ViewUtils2.getColorFromData(context, cardData?.topContainerData?.ratingInfoData?.bgColor) ?: ViewUtils2.getColorFromToken(
                        context,
                        ColorToken.COLOR_SURFACE_ELEVATED
                    ),
                    floatArrayOf(
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius
                    )
                )
            }

            floatingTitle?.let {
                StaticViewBinder.bindText(
                    it,
                    TextData3.factory.fromTextModel(11, cardData?.topContainerData?.ratingInfoData?.title)
                )
            }

            // The dismiss icon is rebound on each bind from the current ratingInfoData.
            floatingDismissIcon?.let { StaticViewBinder.bindIcon(it, cardData?.topContainerData?.ratingInfoData?.dismissIcon) }

            // The triangle's base width in px, from sushi_spacing_base. The height below is
            // derived from it.
            val triangleWidth = ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context)
            triangle?.setColor(
                ViewUtils2.getColorFromData(context, cardData?.topContainerData?.ratingInfoData?.bgColor)
                    ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_ELEVATED)
            )

            triangle?.let {
                val updatedHeightLayoutParams = it.layoutParams
                updatedHeightLayoutParams?.let { layoutParams ->
                    // Height of an equilateral triangle with the given base width
                    val height = Math.sqrt(3.0).toFloat() / 2.0f * triangleWidth
                    // For a width of 16 px, the height is 0.866 × 16 ≈ 13.86, which toInt
                    // truncates to 13 px.
                    layoutParams.height = height.toInt()
                    layoutParams.width = triangleWidth
                }
                // Assigning layoutParams back makes the view request a layout with the new size.
                // Changing the fields of the existing object alone does not.
                it.layoutParams = updatedHeightLayoutParams
            }

        } else {
            floatingContainerView?.visibility = View.GONE
            triangle?.visibility = View.GONE
        }

        // 3. Title Container Logic
        titleView?.let {
            // Bound on every call, even when titleContainerData is null. setData never hides the
            // title view.
            StaticViewBinder.bindText(
                it,
                TextData3.factory.fromTextModel(48, data.titleContainerData?.titleData),
                0,
                0,
                true,
                false,
                true
            )
        }

        // 4. Subtitle Container Logic
        val subtitleData = data.subtitleContainerData
        val subtitleViewWrapper = subtitleContainer

        // The subtitle row is shown only with subtitle data, and only then is a subtitle tooltip
        // check posted.
        if (subtitleData != null) {
            subtitleViewWrapper?.visibility = View.VISIBLE

            subtitleView?.let {
                StaticViewBinder.bindText(
                    it,
                    TextData3.factory.fromTextModel(
                        14,
                        data.subtitleContainerData?.titleData,
                        maxLines = 1,
                        ellipsize = TextUtils.TruncateAt.END
                    )
                )
            }
            // The gap between the subtitle text and any compound drawable it carries.
            subtitleView?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            prefixImage?.let {
                ViewUtils2.setImage(
                    it,
                    data.subtitleContainerData?.prefixImage,
                    null
                )
            }
            // Show the subtitle tooltip once the card has been laid out
            mainHandler?.postAtTime({
                // Runs one second after the bind and reads cardData at that point. The attach and
                // visibility checks stop the tooltip from anchoring to a detached card or a hidden
                // container.
                val tooltipContainer = cardData?.subtitleContainerData?.tooltipData
                if (tooltipContainer != null && rootView.isAttachedToWindow) {
                    val anchor = subtitleContainer
                    if (anchor != null && anchor.visibility == View.VISIBLE) {
                        interaction?.showTooltip(anchor, tooltipContainer)
                    }
                }
            }, tooltipToken, SystemClock.uptimeMillis() + 1000L)
        } else {
            // No subtitle tooltip is posted here, and any check from an earlier bind was already
            // cancelled at the top of this method.
            subtitleViewWrapper?.visibility = View.GONE
        }


        val infoContainerData = data.infoContainerData
        val infoContainerViewWrapper = infoContainer

        // The info row follows the same pattern as the subtitle: show it, bind the text and image,
        // then post a tooltip check with the shared token.
        if (infoContainerData != null) {
            infoContainerViewWrapper?.visibility = View.VISIBLE

            infoTitle?.let {
                StaticViewBinder.bindText(
                    it,
                    TextData3.factory.fromTextModel(
                        14,
                        data.infoContainerData?.titleData,
                        maxLines = 1,
                        ellipsize = TextUtils.TruncateAt.END
                    )
                )
            }
            infoTitle?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            infoPrefixImage?.let {
                ViewUtils2.setImage(
                    it,
                    data.infoContainerData?.prefixImage,
                    null
                )
            }
            // Show the info container tooltip once the card has been laid out
            mainHandler?.postAtTime({
                // Unlike the rating check, this runnable does not call prepare on the tooltip data
                // before showing it.
                val tooltipContainer = cardData?.infoContainerData?.tooltipData
                if (tooltipContainer != null && rootView.isAttachedToWindow) {
                    val anchor = infoContainer
                    if (anchor != null && anchor.visibility == View.VISIBLE) {
                        interaction?.showTooltip(anchor, tooltipContainer)
                    }
                }
            }, tooltipToken, SystemClock.uptimeMillis() + 1000L)
        } else {
            infoContainerViewWrapper?.visibility = View.GONE
        }

        // 5. Rating Container Logic
        val ratingContainerData = data.ratingContainerData
        val ratingSnippetView = ratingSnippet

        // The snippet is shown only when ratingData exists. Otherwise the run branch hides it.
        ratingContainerData?.ratingData?.let {
            ratingSnippetView?.visibility = View.VISIBLE
            ratingSnippetView?.let { snippetView ->
                val tagRatingData = it.ratingData as? V2TagRatingData
                tagRatingData?.size = RATING_DIMEN_TYPES.TAG_SIZE
                tagRatingData?.titleData?.prefixIcon = null
                snippetView.setRatingSnippetItem(it)
            }
        } ?: run { ratingSnippetView?.visibility = View.GONE }

        // Rating Button (Right Button)
        val button = ratingButton
        // Everything down to the text-size step runs only when button data exists. Without it,
        // only the button's visibility changes here.
        if (data.ratingContainerData?.buttonData != null) {
            button?.visibility = View.VISIBLE

            button?.setButtonData(
                data.ratingContainerData?.buttonData
            )

            val iconData = data.ratingContainerData?.buttonData?.prefixIcon
            val prefixIcon = ratingPrefixIcon
            val buttonContainer = ratingButtonContainer

            // Bind the icon if it exists
            if (iconData != null) {
                prefixIcon?.let {
                    StaticViewBinder.bindIcon(
                        it,
                        data.ratingContainerData?.buttonData?.prefixIcon, R.color.sushi_grey_700
                    )
                }
                buttonContainer?.let { ViewUtils2.setMarginsRes(it, null, R.dimen.sushi_spacing_mini) }
                if (ViewUtils2.hasButtonText(data.ratingContainerData?.buttonData)) {
                    prefixIcon?.let { ViewUtils2.setMarginsRes(it, null, null, null, R.dimen.sushi_spacing_pico) }
                } else {
                    prefixIcon?.let { ViewUtils2.setMarginsRes(it, null, null, null, R.dimen.sushi_spacing_femto) }
                }
            } else {
                // Hide the icon view if no icon data is available
                prefixIcon?.visibility = View.GONE
                // Without an icon, the same container margin slot is micro instead of mini.
                buttonContainer?.let { ViewUtils2.setMarginsRes(it, null, R.dimen.sushi_spacing_micro) }
            }

            val ratingData = data.ratingContainerData?.ratingData

            // With no rating beside the button, the container is tied to the bottom barrier with
            // bias 1, which pushes it to the bottom, and the title may extend to the parent's end.
            if (ratingData == null) {
                buttonContainer?.let { view ->
                    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomToBottom = bottomBarrier?.id ?: ConstraintLayout.LayoutParams.UNSET
                    layoutParams.verticalBias = 1f
                    view.layoutParams = layoutParams
                }
                titleView?.let { view ->
                    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    view.layoutParams = layoutParams
                }
            } else {
                // With a rating, the bottom constraint is removed and bias 0.5 centres the
                // container. The title stops at the end barrier instead of the parent's end.
                buttonContainer?.let { view ->
                    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.verticalBias = 0.5f
                    view.layoutParams = layoutParams
                }
                titleView?.let { view ->
                    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.endToStart = endBarrier?.id ?: ConstraintLayout.LayoutParams.UNSET
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    view.layoutParams = layoutParams
                }
            }

            // Explicit font data sets the size in px from its font-size type. Otherwise
            // sushi_textsize_050 applies, so a rebind without font data resets any earlier size.
            data.ratingContainerData?.buttonData?.font?.let { textFontData ->
                val fontSizeType = ViewUtils2.getFontSizeType(textFontData)
                button?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZTextView.dimensionOffsetFor(fontSizeType, resources).toFloat())
            } ?: button?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_050))
        } else {
            button?.visibility = View.GONE
        }

        // Show the rating tooltip once the card has been laid out
        mainHandler?.postAtTime({
            // Posted on every bind, even when there is no rating container, in which case it does
            // nothing. prepare runs before the attach check, so it runs even when the tooltip is
            // not shown.
            cardData?.ratingContainerData?.tooltipData?.let { tooltipContainer ->
                tooltipContainer.prepare()
                if (rootView.isAttachedToWindow) {
                    val anchor = ratingSnippet
                    if (anchor != null && anchor.visibility == View.VISIBLE) {
                        interaction?.showTooltip(anchor, tooltipContainer)
                    }
                }
            }
        }, tooltipToken, SystemClock.uptimeMillis() + 1000L)

        val titleCtaData = data.titleContainerData
        // Click feedback is enabled only when an action exists. The listener stays installed
        // either way and does nothing without an action.
        if (titleCtaData?.clickAction != null) {
            ClickableViewUtils.enableClickFeedback(titleView)
        } else {
            ClickableViewUtils.disableClickFeedback(titleView)
        }

        val subtitleCtaData = data.subtitleContainerData
        // Same rule for the subtitle container, keyed on subtitleContainerData.clickAction.
        if (subtitleCtaData?.clickAction != null) {
            ClickableViewUtils.enableClickFeedback(subtitleContainer)
        } else {
            ClickableViewUtils.disableClickFeedback(subtitleContainer)
        }
    }

    /**
     * The attach and detach hooks come from the renderer. They schedule or cancel the delayed
     * work; the View lifecycle methods are left to the system.
     */
    override fun onAttachToWindow() {
        // Posted without tooltipToken, so the cancel in setData leaves it alone and only
        // onDetachFromWindow removes it. The subtitle container is used as the anchor even when it
        // is hidden.
        mainHandler?.postDelayed({
            val nudgeInfoData = cardData?.nudgeInfoData
            val anchor = subtitleContainer
            if (nudgeInfoData != null && anchor != null) {
                interaction?.onZV2ResType16NudgeVisible(anchor, nudgeInfoData)
            }
        }, 1000L)
    }


    override fun onDetachFromWindow() {
        // Passing null clears every callback and message on the handler: the nudge post and all
        // pending tooltip checks.
        mainHandler?.removeCallbacksAndMessages(null)
    }

    companion object {
        const val ZERO_VALUE = 0

        /** The nudge report posted after attach: the bound nudge with the subtitle container as anchor. */
        @JvmStatic
        fun runPostedAction(view: ResCardType16View) {
            // The same body as the runnable posted by onAttachToWindow, run at once instead of
            // after the one-second delay.
            val nudgeInfoData = view.cardData?.nudgeInfoData
            val anchor = view.subtitleContainer
            if (nudgeInfoData != null && anchor != null) {
                view.interaction?.onZV2ResType16NudgeVisible(anchor, nudgeInfoData)
            }
        }

        /** The info container's tooltip, at the container, while the card is attached and the container shown. */
        @JvmStatic
        fun showInfoTooltip(view: ResCardType16View) {
            // Mirrors the info runnable from setData but runs immediately, and returns early when
            // there is no tooltip data.
            val tooltipContainer = view.cardData?.infoContainerData?.tooltipData ?: return
            val anchor = view.infoContainer
            if (view.rootView.isAttachedToWindow && anchor != null && anchor.visibility == View.VISIBLE) {
                view.interaction?.showTooltip(anchor, tooltipContainer)
            }
        }

        /** The rating's tooltip, at the rating, while the card is attached and the rating shown. */
        @JvmStatic
        fun showRatingTooltip(view: ResCardType16View) {
            val tooltipContainer = view.cardData?.ratingContainerData?.tooltipData ?: return
            // As in the posted rating check, prepare runs before the attach and visibility checks,
            // whatever their result.
            tooltipContainer.prepare()
            val anchor = view.ratingSnippet
            if (view.rootView.isAttachedToWindow && anchor != null && anchor.visibility == View.VISIBLE) {
                view.interaction?.showTooltip(anchor, tooltipContainer)
            }
        }
    }
}
