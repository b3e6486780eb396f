/*
 * Shows up to four aero bar item cards in one container, either collapsed as an offset, scaled
 * pile or expanded as a vertical column, and tells the parent AeroBarView about the change.
 * setData binds the texts and card slots, takes the card size from the data or measures the first
 * card after layout, then updateStackLayout snaps every card's translation, scale and the
 * container height to the current expanded flag. Taps on the expand icon or subtitle, the
 * auto-collapse timer and the actions handed to the parent all go through animateExpansion, which
 * flips the flag, tracks impressions and animates the same values over 300 ms. The bound data
 * object is shared state that this view changes in place, and the parent is reached only through a
 * weak reference.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * listenerRef has no default, so every constructor overload still takes it; calls through it are
 * skipped by the safe calls once the referenced AeroBarView is gone.
 */
class MultiCardAeroBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listenerRef: WeakReference<AeroBarView>?
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<MultiCardAeroBarData> {

    /**
     * The bound object itself is changed here: animateExpansion flips isExpanded, setExpanded
     * writes canTrackImpression and applyMeasuredCardSize stores the measured size, so the
     * caller's instance carries this view's state.
     */
    private var data: MultiCardAeroBarData? = null
    /**
     * A pixel value used both as the velocity limit and as the offset limit for swipes; canSwipe
     * needs only half of it.
     */
    private val swipeThreshold =
        context.resources.getDimension(R.dimen.size_96)
    /**
     * In the collapsed pile the second card is lifted by twice this offset, and one more offset is
     * added to the container height as padding in both states.
     */
    private val stackOffset =
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    /**
     * Space between cards in the expanded column; each card below the first moves up by one
     * cardHeight plus this gap per row.
     */
    private val cardGap =
        context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
    /**
     * Stays 0 until setData supplies a size or applyMeasuredCardSize measures one; with 0 the
     * expanded translations shrink to multiples of cardGap alone.
     */
    private var cardHeight: Int = 0
    private var cardWidth: Int = 0
    /**
     * Set to true right after an animator set starts; it blocks animateExpansion, resetState and
     * the parent's collapse action, and the cards read it through swipeCallbacks.
     */
    var isAnimating = false

    /** The stack's data as last bound ([setData]). */
    val aeroBarData: MultiCardAeroBarData?
        get() = data

    /** True once the stack's cards were cleared ("clear all"), so they are dismissed only once. */
    var isCleared = false
        private set

    /**
     * The only way to change isCleared from outside, since its setter is private.
     */
    fun updateClearedState(cleared: Boolean) {
        isCleared = cleared
    }

    /** Told when a card of the stack is dismissed, with the reason ("clear_all" for the clear action). */
    fun interface InteractionListener {
        fun onCardDismissed(item: AeroBarItem, reason: String)
    }

    /** By default a dismissed card is reported (tracked) as a card event under the reason. */
    var interactionListener: InteractionListener = InteractionListener { item, reason ->
        swipeCallbacks.onCardEvent(item, reason)
    }

    /**
     * Runs resetState, so the automatic collapse also does nothing while animating or when the
     * stack is already collapsed.
     */
    private val collapseRunnable = Runnable { resetState() }

    /** Restarts the wait after which an expanded stack collapses by itself. */
    fun resetCollapseTimer() {
        // Cancelling first keeps at most one pending collapse; on a collapsed stack the call only
        // cancels.
        removeCallbacks(collapseRunnable)
        if (data?.isExpanded == true) postDelayed(collapseRunnable, COLLAPSE_DELAY_MS)
    }

    /**
     * Shared by all four card wrappers, so every card reports swipes, selections and events to
     * this one object, which answers from the current data.
     */
    private val swipeCallbacks = object : SwipeableAerobarInteraction {
        // Both swipe directions only reset the cards' swipe state and report the swipe as handled.
        override fun onSwipedRight(): Boolean {
            selectVisibleCard()
            return true
        }

        override fun onSwipedLeft(): Boolean {
            selectVisibleCard()
            return true
        }

        // Tracks the clear-cart event with the single item's list form as a string.
        override fun onClearCart(item: AeroBarItem) {
            AeroBarTrackingHelper.trackJumboEvent(
                "aerobar_clear_cart",
                "1",
                listOf(item).toString(),
                null
            )
        }

        // Count, expanded flag and position are sent as strings, or null when no data is bound; an
        // item missing from the list yields position "-1" from indexOf.
        override fun onCardEvent(item: AeroBarItem, eventName: String) {
            val itemCount = data?.items?.size?.toString()
            val expanded = data?.isExpanded?.toString()
            val position = data?.items?.let { items ->
                items.indexOf(item).toString()
            }
            AeroBarTrackingHelper.trackCardEvent(item, eventName, itemCount, expanded, position)
        }

        override fun isExpanded(): Boolean = data?.isExpanded == true
        override fun isSwipeLocked(): Boolean = false
        override fun isSwipeEnabled(): Boolean = true
        override fun getSwipeThreshold(): Float = swipeThreshold
        // Compares the absolute velocity, so direction does not matter: with a threshold of 100
        // px, both -150 and 150 pass and 80 does not.
        override fun isSwipeThresholdReached(velocity: Float): Boolean = abs(velocity) >= swipeThreshold
        override fun getDefaultState(): Int = DEFAULT_STATE
        override fun resetSwipedCards() {
        }

        // Right swipes need more than one item; left swipes are allowed only while expanded.
        override fun isRightEnabled(): Boolean = isScrollable()
        override fun isLeftEnabled(): Boolean = isExpanded()
        override fun onItemSelected(item: AeroBarItem?) = selectVisibleCard()
        // False for a null list, an empty list or a single item.
        override fun isScrollable(): Boolean = (data?.items?.size ?: 0) > 1
        override fun isAnimating(): Boolean = this@MultiCardAeroBarView.isAnimating
        override fun getScrollOffset(): Float = swipeThreshold
        // Reports the card width as the position value.
        override fun getPosition(): Int = cardWidth
        // Half the threshold is enough here: with 100 px, an offset of -60 can swipe and 40
        // cannot.
        override fun canSwipe(offset: Float): Boolean = abs(offset) >= swipeThreshold / 2
        override fun collapse() = resetSwipedCards()
    }

    /**
     * Tracks impressions only while canTrackImpression is not false; animateExpansion sets it to
     * true just before calling this.
     */
    private fun trackCards() {
        if (data?.canTrackImpression == false) {
            return
        }
        // Clears canTrackImpression after the guard has passed, so a second call without a new
        // setExpanded(true) returns early; the flag still reads expanded or collapsed correctly
        // below because it is separate from isExpanded.
        setExpanded(false)
        // An expanded stack reports an impression for every item in the list, including any past
        // the fourth; a collapsed one reports only the top item.
        if (data?.isExpanded == true) {
            data?.items?.forEachIndexed { index, _ ->
                trackItemClick(index)
            }
        } else {
            trackItemClick(0)
        }
    }

    /**
     * Writes the tracking flag on the data and forwards the same value to the parent's
     * setExpanded.
     */
    private fun setExpanded(expanded: Boolean) {
        data?.canTrackImpression = expanded
        listenerRef?.get()?.setExpanded(expanded)
    }

    private fun selectItem(index: Int) {
        data?.items?.getOrNull(index)
    }

    /**
     * Kotlin runs initializers in declaration order, so inflating here, before the view properties
     * below, is what lets their findViewById calls find the children.
     */
    init {
        inflate(context, R.layout.layout_multi_card_aero_bar_view, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Each lookup yields null if the inflated layout lacks that id, and every use below is a safe
     * call.
     */
    private val titleView: ZTextView? = findViewById(R.id.title)
    private val subtitleView: ZTextView? = findViewById(R.id.subtitle)
    val stackContainer: FrameLayout? = findViewById(R.id.stack_container)
    private val firstCard: V2AeroBarItemViewWrapper? = findViewById(R.id.first_card)
    private val secondCard: V2AeroBarItemViewWrapper? = findViewById(R.id.second_card)
    private val thirdCard: V2AeroBarItemViewWrapper? = findViewById(R.id.third_card)
    private val fourthCard: V2AeroBarItemViewWrapper? = findViewById(R.id.fourth_card)
    private val expandCollapseIcon: FrameLayout? = findViewById(R.id.expand_collapse_icon)
    private val subtitle2View: ZTextView? = findViewById(R.id.subtitle_2)

    /**
     * Runs after the view properties are filled, so the cards and icon exist when listeners are
     * attached.
     */
    init {
        firstCard?.setMultiCardAeroBarParentChildInteraction(swipeCallbacks)
        secondCard?.setMultiCardAeroBarParentChildInteraction(swipeCallbacks)
        thirdCard?.setMultiCardAeroBarParentChildInteraction(swipeCallbacks)
        fourthCard?.setMultiCardAeroBarParentChildInteraction(swipeCallbacks)

        expandCollapseIcon?.let {
            ViewUtils.setRoundedRectBackground(
                it,
                ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                ResourceUtils.getDimension(R.dimen.dimen_14),
                ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_SUBTLE),
                ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_seven)
            )
        }
        expandCollapseIcon?.let {
            ViewUtils.setRippleBackground(
                it,
                cornerRadii = FloatArray(8) { ResourceUtils.getDimension(R.dimen.sushi_spacing_mini) },
                color = ContextCompat.getColor(
                    context,
                    R.color.sushi_grey_100
                ),
                rippleColor = ContextCompat.getColor(
                    context,
                    R.color.sushi_grey_400
                ),
                strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_100),
                strokeWidth = 0
            )
        }
        // The icon and the subtitle both toggle the stack, whichever state it is in.
        expandCollapseIcon?.setOnClickListener { animateExpansion() }
        subtitle2View?.compoundDrawablePadding =
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        subtitleView?.setOnClickListener { animateExpansion() }
        subtitleView?.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Hands the parent a set of actions backed by this view; collapse only runs when expanded
        // and not animating.
        listenerRef?.get()?.onItemChanged(object : AerobarActions {
            override fun collapse() {
                if (isAnimating) return
                if (data?.isExpanded == true) animateExpansion()
            }

            override fun isExpanded() = data?.isExpanded == true

            override fun setExpandedWithAnimation(
                isExpanded: Boolean,
                isAnimationNeeded: Boolean,
                duration: Long?,
                moveToTopOfList: Boolean,
                shouldTrackClick: Boolean?
            ) {
            }

            // animateExpansion flips the flag rather than setting it, so it runs only when the
            // requested state differs from the current one.
            override fun setExpanded(expanded: Boolean) {
                if (data?.isExpanded != expanded) animateExpansion()
            }
        })
        // Cards are moved upward with negative translationY and scaled, which takes them outside
        // their parents' bounds; with clipping on, those parts would not be drawn.
        clipChildren = false
        clipToPadding = false
        stackContainer?.clipChildren = false
        stackContainer?.clipToPadding = false
    }

    /**
     * Brings the stack back to its collapsed state, as the collapse action this bar hands its
     * AeroBarView does; nothing while it animates or when already collapsed.
     */
    fun resetState() {
        if (isAnimating) return
        if (data?.isExpanded == true) animateExpansion()
    }

    /**
     * Plays the switch between the pile and the column; the swipe reset at the top runs even when
     * an animation is already playing and the call then returns.
     */
    private fun animateExpansion() {
        selectVisibleCard()
        if (isAnimating) return
        // Flips the flag: true becomes false and false becomes true, while a null flag becomes
        // false and, with no data at all, nothing changes and the collapse branch runs.
        data?.isExpanded = data?.isExpanded == false
        // Setting the tracking flag to true right before trackCards is what lets that call's guard
        // pass.
        setExpanded(true)
        trackCards()
        if (data?.isExpanded == true) {
            titleView?.let { AnimatorUtil.fadeIn(it, 200L).start() }
            subtitleView?.let { AnimatorUtil.fadeIn(it, 200L).start() }
            expandCollapseIcon?.let { AnimatorUtil.fadeOut(it, 50L, true).start() }
        } else {
            titleView?.let { title ->
                val animator = AnimatorUtil.fadeOut(title, 150L, true)
                animator.start()
            }
            subtitleView?.let { AnimatorUtil.fadeOut(it, 150L, true).start() }
            expandCollapseIcon?.let { AnimatorUtil.fadeIn(it, 200L).start() }
        }
        // Read after the flip, so true means the stack is now opening.
        val isExpanding = data?.isExpanded == true
        val duration = 300L
        if (isExpanding) {
            // While expanded no card shows its action.
            firstCard?.setActionVisible(false)
            secondCard?.setActionVisible(false)
            thirdCard?.setActionVisible(false)
            fourthCard?.setActionVisible(false)
            // The parent is told the bar is expanded and its paging is turned off; the collapse
            // branch turns paging back on.
            listenerRef?.get()?.setBarExpanded(true)
            listenerRef?.get()?.setPagingEnabled(false)
            // Each lower card starts from its pile scale and offset and ends at full size one row
            // further up; with cardHeight 100 and cardGap 10 the second, third and fourth cards
            // end at -110, -220 and -330.
            val secondScaleAnim = createScaleAnimator(secondCard, 0.95f, 1.0f)
            val secondTranslateAnim = createTranslationAnimator(secondCard, -stackOffset * 2f, -(cardHeight + cardGap).toFloat())

            val thirdScaleAnim = createScaleAnimator(thirdCard, 0.9f, 1.0f)
            val thirdTranslateAnim = createTranslationAnimator(thirdCard, 0f, -2f * (cardHeight + cardGap))

            val fourthScaleAnim = createScaleAnimator(fourthCard, 0.85f, 1.0f)
            val fourthTranslateAnim = createTranslationAnimator(fourthCard, 0f, -3f * (cardHeight + cardGap))


            // Same formula as the collapsed height in updateStackLayout: with cardHeight 100,
            // stackOffset 4 and two items the start is 100 + 8 + 4 = 112, and the end below is 100
            // + 110 + 4 = 214.
            var startHeight = 0
            if (data?.items?.getOrNull(0) != null) {
                startHeight += cardHeight
            }
            if (data?.items?.getOrNull(1) != null) {
                startHeight += (stackOffset * 2)
            }

            // The final height when the full stack is visible
            var endHeight = 0
            if (data?.items?.getOrNull(0) != null) {
                endHeight += cardHeight
            }

            if (data?.items?.getOrNull(1) != null) {
                endHeight += cardHeight + (cardGap)
            }

            if (data?.items?.getOrNull(2) != null) {
                endHeight += cardHeight + (cardGap)
            }

            if (data?.items?.getOrNull(3) != null) {
                endHeight += cardHeight + (cardGap)
            }
            endHeight += stackOffset
            startHeight += stackOffset

            // Writes the animated height into the container's layout params each frame;
            // requestLayout is needed for the new height to be measured and drawn.
            val heightAnim = ValueAnimator.ofFloat(startHeight.toFloat(), endHeight.toFloat()).apply {
                addUpdateListener {
                    stackContainer?.layoutParams?.height = (it.animatedValue as Float).toInt()
                    stackContainer?.requestLayout()
                }
            }

            // All seven animators share one duration and interpolator, so the cards and the
            // container height move in step.
            val animatorSet = AnimatorSet().apply {
                playTogether(secondScaleAnim, secondTranslateAnim,
                    thirdScaleAnim, thirdTranslateAnim,
                    fourthScaleAnim, fourthTranslateAnim,
                    heightAnim)
                this.duration = duration
                this.interpolator = FastOutSlowInInterpolator()
                addListener(MultiCardAeroBarListener(this@MultiCardAeroBarView))
            }
            // Expanding passes isExpanded = false to the parent, with animation and relayout; the
            // multi-cart flag is true when the cart pool holds more than one entry.
            listenerRef?.get()?.setExpandedWithAnimation(
                isExpanded = false,
                animate = true,
                animateRelayout = isExpanding,
                duration = duration,
                isMultiCartExperience = AeroBarManager.getCartPool().size > 1
            )
            animatorSet.start()
            isAnimating = true
        } else {
            // The collapse branch runs the expand animation backwards: cards return to the pile
            // scales and offsets, and the height goes from the column to the pile.
            listenerRef?.get()?.setPagingEnabled(true)
            val secondScaleAnim = createScaleAnimator(secondCard, 1f, 0.95f)
            val secondTranslateAnim = createTranslationAnimator(secondCard, -(cardHeight + cardGap).toFloat(), -stackOffset * 2f)

            val thirdScaleAnim = createScaleAnimator(thirdCard, 1f, 0.9f)
            val thirdTranslateAnim = createTranslationAnimator(thirdCard, -2f * (cardHeight + cardGap), 0f)

            val fourthScaleAnim = createScaleAnimator(fourthCard, 1f, 0.85f)
            val fourthTranslateAnim = createTranslationAnimator(fourthCard, -3f * (cardHeight + cardGap), 0f)

            // The start is the expanded height and the end is the collapsed one, by the same
            // formulas as updateStackLayout, so the animation lands exactly where a later snap
            // would put it.
            var startHeight = 0
            if (data?.items?.getOrNull(0) != null) {
                startHeight += cardHeight
            }
            if (data?.items?.getOrNull(1) != null) {
                startHeight += cardHeight + (cardGap)
            }

            if (data?.items?.getOrNull(2) != null) {
                startHeight += cardHeight + (cardGap)
            }

            if (data?.items?.getOrNull(3) != null) {
                startHeight += cardHeight + (cardGap)
            }

            startHeight += stackOffset

            var endHeight = 0
            if (data?.items?.getOrNull(0) != null) {
                endHeight += cardHeight
            }


            if (data?.items?.getOrNull(1) != null) {
                endHeight += stackOffset * 2
            }
            endHeight += stackOffset

            val heightAnim = ValueAnimator.ofFloat(startHeight.toFloat(), endHeight.toFloat()).apply {
                addUpdateListener {
                    stackContainer?.layoutParams?.height = (it.animatedValue as Float).toInt()
                    stackContainer?.requestLayout()
                }
            }
            val animatorSet = AnimatorSet().apply {
                playTogether(
                    secondScaleAnim, secondTranslateAnim,
                    thirdScaleAnim, thirdTranslateAnim,
                    fourthScaleAnim, fourthTranslateAnim,
                    heightAnim)
                this.duration = duration
                this.interpolator = FastOutSlowInInterpolator()
                addListener(AnimationEndResetListener(this@MultiCardAeroBarView))
            }
            // The parent is asked to hide before it gets the collapsed state without animation.
            listenerRef?.get()?.animateHide()
            listenerRef?.get()?.setExpandedWithAnimation(
                isExpanded = true,
                animate = false,
                animateRelayout = true,
                duration = duration,
                isMultiCartExperience = AeroBarManager.getCartPool().size > 1
            )
            animatorSet.start()
            isAnimating = true
        }
    }

    /**
     * Snaps the stack to the current flag without animation; called after binding and after
     * measuring. The first card is never moved or scaled, and the others are placed relative to
     * their laid-out positions.
     */
    private fun updateStackLayout() {
        val isExpanded = data?.isExpanded == true
        val targetContainerHeight: Int
        val secondTranslationY: Float
        val secondScale: Float
        val thirdTranslationY: Float
        val thirdScale: Float
        val fourthTranslationY: Float
        val fourthScale: Float
        if (isExpanded) {
            // Expanded State: No scaling, cards are in line.
            secondTranslationY = -(cardHeight + cardGap).toFloat()
            thirdTranslationY = -2f * (cardHeight + cardGap)
            fourthTranslationY = -3f * (cardHeight + cardGap)
            secondScale = 1f
            thirdScale = 1f
            fourthScale = 1f

            // The final height is just the sum of all cards
            var totalCardHeight = 0
            if (data?.items?.getOrNull(0) != null) {
                totalCardHeight += cardHeight
            }
            if (data?.items?.getOrNull(1) != null) {
                totalCardHeight += cardHeight + (cardGap)
            }
            if (data?.items?.getOrNull(2) != null) {
                totalCardHeight += cardHeight + (cardGap)
            }
            if (data?.items?.getOrNull(3) != null) {
                totalCardHeight += cardHeight + (cardGap)
            }
            totalCardHeight += stackOffset // A little extra padding
            targetContainerHeight = totalCardHeight
            // Title and subtitle show only in the expanded column.
            titleView?.visibility = VISIBLE
            subtitleView?.visibility = VISIBLE
            listenerRef?.get()?.setExpandedWithAnimation(
                isExpanded = false,
                animate = true,
                animateRelayout = false,
                isMultiCartExperience = AeroBarManager.getCartPool().size > 1
            )
            firstCard?.setActionVisible(false)
            secondCard?.setActionVisible(false)
            thirdCard?.setActionVisible(false)
            fourthCard?.setActionVisible(false)

        } else {
            // Collapsed Stacked State: Apply staggered offsets and scaling.
            val baseCardHeight = cardHeight
            // Only the second card is lifted; the third and fourth keep their laid-out spot and
            // differ only by a smaller scale.
            secondTranslationY = -stackOffset * 2f
            thirdTranslationY = 0f
            fourthTranslationY = 0f
            secondScale = 0.95f
            thirdScale = 0.9f
            fourthScale = 0.85f

            // The final height is the height of the top card plus the offset
            var visibleHeight = 0
            if (data?.items?.getOrNull(0) != null) {
                visibleHeight += baseCardHeight
            }
            if (data?.items?.getOrNull(1) != null) {
                visibleHeight += stackOffset * 2
            }
            visibleHeight += stackOffset
            targetContainerHeight = visibleHeight
            titleView?.visibility = GONE
            subtitleView?.visibility = GONE
            listenerRef?.get()?.setExpandedWithAnimation(
                isExpanded = true,
                animate = false,
                animateRelayout = false,
                isMultiCartExperience = AeroBarManager.getCartPool().size > 1
            )
            // In the pile the top card hides its action while the cards behind it show theirs.
            firstCard?.setActionVisible(false)
            secondCard?.setActionVisible(true)
            thirdCard?.setActionVisible(true)
            fourthCard?.setActionVisible(true)
        }
        // Apply transformations only if they have changed
        if (secondCard?.translationY != secondTranslationY) secondCard?.translationY = secondTranslationY
        if (thirdCard?.translationY != thirdTranslationY) thirdCard?.translationY = thirdTranslationY
        if (fourthCard?.translationY != fourthTranslationY) fourthCard?.translationY = fourthTranslationY
        if (secondCard?.scaleX != secondScale) secondCard?.scaleX = secondScale
        if (secondCard?.scaleY != secondScale) secondCard?.scaleY = secondScale
        if (thirdCard?.scaleX != thirdScale) thirdCard?.scaleX = thirdScale
        if (thirdCard?.scaleY != thirdScale) thirdCard?.scaleY = thirdScale
        if (fourthCard?.scaleX != fourthScale) fourthCard?.scaleX = fourthScale
        if (fourthCard?.scaleY != fourthScale) fourthCard?.scaleY = fourthScale

        // Update the container height only if it has changed
        if (stackContainer?.layoutParams?.height == targetContainerHeight) return
        // Skipped by the early return when the height already matches, which avoids an extra
        // layout pass.
        stackContainer?.layoutParams?.height = targetContainerHeight
        stackContainer?.requestLayout()
    }

    /**
     * Sends an impression, not a click, for the item at the index; an index past the end of the
     * list sends nothing.
     */
    private fun trackItemClick(index: Int) {
        data?.items?.getOrNull(index)?.let { item ->
            AeroBarTrackingHelper.trackImpression(
                item,
                data?.items?.size?.toString(),
                data?.isExpanded?.toString(),
                index.toString(),
            )
        }
    }

    /**
     * A null value is stored and the method returns, leaving the views as they were last bound.
     */
    override fun setData(data: MultiCardAeroBarData?) {
        this.data = data
        if (data == null) return
        // The icon shows only for more than one item and a flag that is exactly false; a null flag
        // hides it.
        expandCollapseIcon?.visibility =
            if ((data.items?.size ?: 0) > 1 && data.isExpanded == false) View.VISIBLE else View.GONE
        // Paging is on only when the flag is exactly false.
        listenerRef?.get()?.setPagingEnabled(data.isExpanded == false)
        titleView?.let {
            ViewUtils.setTextData(
                it,
                TextData.create(
                    type = 45,
                    text = data.title,
                    textColorAttr = R.attr.color_text_default
                )
            )
        }
        subtitle2View?.let {
            ViewUtils.setTextData(
                it,
                TextData.create(
                    type = 22,
                    text = data.subtitle2,
                    textColorAttr = R.attr.themeColor500,
                    fallbackColorResId = R.color.sushi_red_500
                )
            )
        }
        // Sets the subtitle only when it differs; the null check also lets the compiler treat
        // subtitleView as non-null for the assignment.
        if (subtitleView?.text != data.subtitle && subtitleView != null) {
            subtitleView.text = data.subtitle
        }
        titleView?.visibility = if (data.isExpanded == true) View.VISIBLE else View.GONE
        // The parent gets the inverse of the flag, animated only when the stack is expanded.
        listenerRef?.get()?.setExpandedWithAnimation(
            isExpanded = data.isExpanded == false,
            animate = data.isExpanded == true,
            animateRelayout = false,
            isMultiCartExperience = AeroBarManager.getCartPool().size > 1
        )
        subtitleView?.visibility = if (data.isExpanded == true) View.VISIBLE else View.GONE
        // Only the first four items get a card; a slot with no item is hidden.
        var first = data.items?.getOrNull(0)
        var second = data.items?.getOrNull(1)
        var third = data.items?.getOrNull(2)
        var fourth = data.items?.getOrNull(3)
        firstCard?.apply {
            if (first != null) {
                visibility = View.VISIBLE
                setVisibility(true)
                bindData(first)
            } else {
                visibility = View.GONE
            }
        }
        secondCard?.apply {
            if (second != null) {
                visibility = View.VISIBLE
                setVisibility(true)
                bindData(second)
            } else {
                visibility = View.GONE
            }
        }
        thirdCard?.apply {
            if (third != null) {
                visibility = View.VISIBLE
                setVisibility(true)
                bindData(third)
            } else {
                visibility = View.GONE
            }
        }
        fourthCard?.apply {
            if (fourth != null) {
                visibility = View.VISIBLE
                setVisibility(true)
                bindData(fourth)
            } else {
                visibility = View.GONE
            }
        }
        // A size of 0 in the data means unmeasured: measuring waits until the first card has been
        // laid out, and that path calls updateStackLayout itself.
        if (data.cardHeight == 0) {
            firstCard?.post { applyMeasuredCardSize() }
            return
        }
        // A null size keeps the current values, so the first bind with a null size and no earlier
        // measurement leaves both at 0.
        cardHeight = data.cardHeight ?: cardHeight
        cardWidth = data.cardWidth ?: cardWidth
        firstCard?.setSize(cardWidth, cardHeight)
        secondCard?.setSize(cardWidth, cardHeight)
        thirdCard?.setSize(cardWidth, cardHeight)
        fourthCard?.setSize(cardWidth, cardHeight)

        updateStackLayout()
    }

    // Takes the size of the laid-out first card (or a fallback), applies it to all cards and stores it on the data.
    private fun applyMeasuredCardSize() {
        val first = firstCard
        // The size_80 fallback applies only when the first card view is absent; otherwise its
        // laid-out height is taken.
        cardHeight = first?.height ?: resources.getDimensionPixelOffset(R.dimen.size_80)
        val width = first?.width
            ?: (ViewUtils.getScreenWidth() - resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose))
        cardWidth = width
        first?.setSize(width, cardHeight)
        secondCard?.setSize(cardWidth, cardHeight)
        thirdCard?.setSize(cardWidth, cardHeight)
        fourthCard?.setSize(cardWidth, cardHeight)
        // The parent is told the current expanded state again now that the real size is known.
        listenerRef?.get()?.setBarExpanded(data?.isExpanded == true)
        // Storing the size on the data means a later setData with this object skips measuring and
        // goes straight to the layout.
        data?.cardHeight = cardHeight
        data?.cardWidth = cardWidth
        // Lets the parent react to the new card size before the stack is laid out again.
        listenerRef?.get()?.onCardSizeChanged(cardHeight, cardWidth)
        updateStackLayout()
    }

    /**
     * Conditions run in order and stop at the first card whose resetSwipe returns true, so cards
     * after it are not reset in that call.
     */
    private fun selectVisibleCard() {
        when {
            firstCard?.resetSwipe() == true -> selectItem(0)
            secondCard?.resetSwipe() == true -> selectItem(1)
            thirdCard?.resetSwipe() == true -> selectItem(2)
            fourthCard?.resetSwipe() == true -> selectItem(3)
        }
    }

    companion object {
        /**
         * Reported to the cards as their default state.
         */
        const val DEFAULT_STATE = 0

        /** How long an expanded stack stays open without a tap. */
        const val COLLAPSE_DELAY_MS = 5000L

        /**
         * Sets both scale axes to the same animated value; with a null card the animator still
         * runs but changes nothing.
         */
        private fun createScaleAnimator(card: V2AeroBarItemViewWrapper?, from: Float, to: Float): ValueAnimator =
            ValueAnimator.ofFloat(from, to).apply {
                addUpdateListener {
                    val scale = it.animatedValue as Float
                    card?.scaleX = scale
                    card?.scaleY = scale
                }
            }

        /**
         * Moves the card only vertically; translation is relative to the card's laid-out position.
         */
        private fun createTranslationAnimator(card: V2AeroBarItemViewWrapper?, from: Float, to: Float): ValueAnimator =
            ValueAnimator.ofFloat(from, to).apply {
                addUpdateListener {
                    card?.translationY = it.animatedValue as Float
                }
            }
    }
}
