/*
 * Wraps a PillView and animates it when a bound filter item is tapped. setData binds the pill, and
 * when the data is a FilterItem it routes container and button clicks through HapticFeedbackAction
 * to animateItem; it also hides the button when there is no label, or the pill should animate, and
 * there is no icon. animateItem restyles the container, measures the button text, cancels any
 * running animators and builds four ValueAnimators for button width/alpha and image end margin. It
 * then attaches PillCollapseListener and PillExpandListener and starts the first pair. The public
 * getters expose the views, listener, item and the two unstarted animators to those listener
 * classes.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.AnimatingPillData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer

class PillViewHolder @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0,
    private val listener: PillView.PillListener? = null
) : FrameLayout(context, set, defStyle), AttachAwareViewRenderer, DataBindable<AnimatingPillData> {

    /**
     * Last non-null data passed to setData; defaultCornerRadius reads its corner setting.
     */
    private var pillData: AnimatingPillData? = null

    /**
     * Replaced on each animateItem; onDetachFromWindow cancels all four.
     */
    private var shrinkAnimator: ValueAnimator? = null
    private var growAnimator: ValueAnimator? = null

    private var marginShrinkAnimator: ValueAnimator? = null
    private var marginGrowAnimator: ValueAnimator? = null
    private var filterItem : FilterObject.FilterItem? = null

    fun animateItem(item : FilterObject.FilterItem) {
        container?.let { pillContainer ->
            ViewUtils2.setRoundedBackground(
                pillContainer,
                ViewUtils2.resolveColorData(context, item.colorConfig?.bgColor) ?: ResourceUtils.getColorFromAttr(R.attr.themeColor050),
                defaultCornerRadius.toFloat(),
                ViewUtils2.resolveColorData(context, item.colorConfig?.borderColor) ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500),
                AtomicLibUtils.getDimensionOffset(R.dimen.dimen_point_seven)
            )
        }
        button?.visibility = VISIBLE
        // Uses the bound filterItem's text size, or the fallback value 12 when it has none.
        val textSize = (filterItem?.titleData?.textSize)?.let { ViewUtils2.buildTextSize(it) } ?: 12

        // Measures the button text with the font it is drawn in
        val buttonText = button?.text.toString()
        val textBounds = Rect()
        val paint = Paint()
        paint.textSize = ZTextView.dimensionOffsetFor(textSize, AtomicLibUtils.context.resources).toFloat()
        paint.typeface = StaticViewBinder.getTypefaceForWeight(ZTextView.fontWeightFor(textSize), AtomicLibUtils.context)
        paint.style = Paint.Style.FILL
        paint.getTextBounds(buttonText, 0, buttonText.length, textBounds)
        val fontMetrics = paint.fontMetrics
        // Only the width of the text bounds is used, and the font-metrics height is discarded; for
        // 60 px of text and a base spacing of 8 px the target width is 76 px.
        val textWidth = Size(
            textBounds.width(),
            (fontMetrics.descent - fontMetrics.ascent).toInt()
        ).width.toFloat() + resources.getDimension(R.dimen.sushi_spacing_base) * 2

        // Stops any animators still running from an earlier tap before new ones are created.
        onDetachFromWindow()
        // Each tap builds fresh animators from the current text width and from the image's current
        // end margin, which is 0 when the image has no margin params.
        shrinkAnimator = createFadeAnimator(false, textWidth)
        marginShrinkAnimator = createMarginAnimator((imageView?.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0,false)
        marginGrowAnimator = createMarginAnimator((imageView?.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0,true)
        growAnimator = createFadeAnimator(true, textWidth)

        // Both listeners receive this holder and reach the views and animators through the getters
        // below.
        shrinkAnimator?.addListener(PillCollapseListener(this))
        growAnimator?.addListener(PillExpandListener(this, item))

        // Only this pair starts here: the button width goes from 0 to textWidth and the image
        // margin from its value to 0, both over 300 ms; growAnimator and marginGrowAnimator are
        // not started in this method.
        shrinkAnimator?.start()
        marginShrinkAnimator?.start()
    }


    /**
     * The same listener goes on the container and the button, so a tap on either one triggers it.
     */
    private fun setPillClickData(onClickListener: OnClickListener) {
        container?.setOnClickListener(onClickListener)
        button?.setOnClickListener(onClickListener)
    }

    // Animates the button width and alpha from width to 0 when expand is true (after a delay), otherwise from 0 to width
    fun createFadeAnimator(expand: Boolean, width: Float): ValueAnimator {
        // Alpha follows the fraction of full width, so with width 76 and value 38 the button is
        // half transparent; only the expanding direction waits 800 ms.
        return ValueAnimator.ofFloat(if (expand) width else 0f, if (!expand) width else 0f).apply {
            addUpdateListener { animation ->
                val value = (animation.animatedValue as? Float) ?: 0f
                button?.let { btn ->
                    ViewUtils2.setViewWidth(btn, value)
                    btn.alpha = value / width
                }
            }
            duration = 300
            if (expand) {
                startDelay = 800
            }
        }
    }

    // Animates the image end margin from 0 to margin when expand is true (after a delay), otherwise from margin to 0
    fun createMarginAnimator(margin : Int, expand: Boolean): ValueAnimator{
        // Each update writes the new end margin into the image's layout params and requests layout
        // so it takes effect; params without margins are left untouched.
        return ValueAnimator.ofInt(if (expand) 0 else margin , if (!expand) 0 else margin).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                (imageView?.layoutParams as? MarginLayoutParams)?.apply {
                    marginEnd = value
                    imageView?.requestLayout()
                }
            }

            duration = 300
            if (expand) {
                startDelay = 800
            }
        }
    }

    /**
     * These initializers run in source order, before the init block below, so pillView exists when
     * addView is called; moving that init above them would pass null.
     */
    private val pillView: PillView = PillView(context, set, defStyle, listener)
    private val button : ZButton? = pillView.zPillButton
    private val imageView : ZRoundedImageView? = pillView.pillImage
    private val container: LinearLayout? = pillView.pillButtonContainer

    /**
     * The views and listener that the animator listeners read: the pill's text is the button,
     * and its clickable area the button container.
     */
    val pillListener: PillView.PillListener?
        get() = listener
    val titleView: ZButton?
        get() = button
    val clickableView: LinearLayout?
        get() = container

    /** The filter item this pill is bound to. */
    val selectedFilterItem: FilterObject.FilterItem?
        get() = filterItem

    /**
     * Started when the collapse (shrink) ends: the image margin grows back with the button width.
     */
    val collapseAnimator: ValueAnimator?
        get() = marginGrowAnimator
    /**
     * Backed by growAnimator, which runs the button width from textWidth to 0 after an 800 ms
     * delay.
     */
    val expandAnimator: ValueAnimator?
        get() = growAnimator

    private val defaultCornerRadius: Int
        get() {
            // Data implementing IntegerProvider gives a corner radius in dp, converted to pixels;
            // otherwise the size_8 dimension is used.
            val cornerRadius = (pillData?.data as? IntegerProvider)?.getInteger()
            return if (cornerRadius != null) ViewUtils2.dpIntToPixels(cornerRadius) else ViewUtils2.getDimenPixels(R.dimen.size_8, context)
        }

    override fun onAttachToWindow() {
        // no-op
    }

    override fun onDetachFromWindow() {
        // Cancelling on detach stops the animators from updating a view that is no longer shown.
        shrinkAnimator?.cancel()
        marginShrinkAnimator?.cancel()
        marginGrowAnimator?.cancel()
        growAnimator?.cancel()
    }

    init {
        addView(pillView)
    }

    override fun setData(data: AnimatingPillData?) {
        // Null data is ignored, and the previous binding stays.
        if (data == null) return
        pillData = data
        pillView?.setData(data)
        // Only FilterItem data gets the animating click listener; its callback runs animateItem
        // for that item.
        if (pillData?.data is FilterObject.FilterItem) {
            filterItem = pillData?.data as? FilterObject.FilterItem
            filterItem?.let { item ->
                setPillClickData(HapticFeedbackAction(this).attachSelectionListener(
                    item,
                    listener
                ) { animation ->
                    animateItem(item)
                })
            }
        }
        // A blank label, or a pill that should animate, hides the button only when it also has no
        // icon; the image then gets base/macro margins and the method returns early, otherwise the
        // image gets macro/femto margins and the button is shown.
        if(button?.text.isNullOrBlank() || pillData?.shouldAnimate == true){
            if(button?.icon == null){
                button?.visibility=View.GONE
                ViewUtils2.setMarginsFromResources(imageView,R.dimen.sushi_spacing_base,R.dimen.sushi_spacing_macro,R.dimen.sushi_spacing_base,R.dimen.sushi_spacing_macro)
                return
            }
        }
        ViewUtils2.setMarginsFromResources(imageView,R.dimen.sushi_spacing_macro,R.dimen.sushi_spacing_femto,R.dimen.sushi_spacing_femto,R.dimen.sushi_spacing_femto)
        button?.visibility = View.VISIBLE
    }

    companion object

}
