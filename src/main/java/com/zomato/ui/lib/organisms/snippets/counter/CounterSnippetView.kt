/*
 * Shows a number as seven fixed digit slots, from millions down to ones. Each slot is a
 * TextSwitcher whose views come from CounterViewFactory, and the slots sit above a title and an
 * action button, over a Lottie background. setData stores the data in mData first, builds the view
 * tree, sets slide animations through updateAnimations and then calls bindCounter. bindCounter
 * splits the value into digits and swaps only the slots whose digit changed. The factory reads
 * mData when each switcher is given it, so mData must be set before setFactory, and button clicks
 * go to the optional interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextSwitcher
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class CounterSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0,

    ) : FrameLayout(context, attrs, defStyleAttr), DataBindable<CounterSnippetDataType1> {

    /**
     * Read by makeSlideInAnimation and makeSlideOutAnimation only when animations are built, so a
     * change takes effect after updateAnimations runs; bindCounter resets it to false before each
     * value update.
     */
    var staggerAnimation=false

    private val titleView=ZTextView(context)
    private val actionButton=ZButton(context)
    private val millionsDigitSwitcher=TextSwitcher(context)
    private val hundredThousandsDigitSwitcher=TextSwitcher(context)
    private val tenThousandsDigitSwitcher=TextSwitcher(context)
    private val thousandsDigitSwitcher=TextSwitcher(context)
    private val hundredsDigitSwitcher=TextSwitcher(context)
    private val tensDigitSwitcher=TextSwitcher(context)
    private val onesDigitSwitcher=TextSwitcher(context)
    private val digitsLayout=LinearLayout(context)
    private val layout=LinearLayout(context)
    private val animationView=ZLottieAnimationView(context)

    init {
        layout.orientation=LinearLayout.VERTICAL
        digitsLayout.orientation=LinearLayout.HORIZONTAL
    }

    /**
     * Pixel spacings from resources: baseSpacing frames the button, microSpacing frames the title,
     * and digitMargin sits on both sides of every digit slot.
     */
    private val baseSpacing=context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val microSpacing=context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val digitMargin = context.resources.getDimensionPixelSize(R.dimen.size_3)

    var interaction:CounterSnippetInteraction? = null

    /**
     * Current data; CounterViewFactory reads it whenever a switcher asks for a new digit view, so
     * digit sizes and colors come from this field.
     */
    var mData:CounterSnippetDataType1? = null

    /**
     * Assigns mData before anything else so the factory sees the new counter styling, and stops
     * right after that on null data, leaving the views untouched.
     */
    override fun setData(data: CounterSnippetDataType1?) {

        mData=data
        data?:return


        layout.layoutParams=LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT)
        layout.gravity=Gravity.CENTER

        digitsLayout.layoutParams=LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
        digitsLayout.gravity=Gravity.CENTER_HORIZONTAL

        // Digit slots are added left to right from millions to ones, so the ones slot ends up
        // rightmost.
        layout.addView(digitsLayout)

        millionsDigitSwitcher.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin=digitMargin
            rightMargin=digitMargin
        }
        // ViewSwitcher.setFactory creates the switcher's two child views at once, which is why
        // mData has to be set before this point.
        millionsDigitSwitcher.setFactory(CounterViewFactory(context,this))
        digitsLayout.addView(millionsDigitSwitcher)

        hundredThousandsDigitSwitcher.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                leftMargin=digitMargin
                rightMargin=digitMargin
            }
        hundredThousandsDigitSwitcher.setFactory(CounterViewFactory(context,this))
        digitsLayout.addView(hundredThousandsDigitSwitcher)

        tenThousandsDigitSwitcher.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                leftMargin=digitMargin
                rightMargin=digitMargin
            }
        tenThousandsDigitSwitcher.setFactory(CounterViewFactory(context,this))
        digitsLayout.addView(tenThousandsDigitSwitcher)

        thousandsDigitSwitcher.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                leftMargin=digitMargin
                rightMargin=digitMargin
            }
        thousandsDigitSwitcher.setFactory(CounterViewFactory(context,this))
        digitsLayout.addView(thousandsDigitSwitcher)

        hundredsDigitSwitcher.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                leftMargin=digitMargin
                rightMargin=digitMargin

            }
        hundredsDigitSwitcher.setFactory(CounterViewFactory(context,this))
        digitsLayout.addView(hundredsDigitSwitcher)

        tensDigitSwitcher.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                leftMargin=digitMargin
                rightMargin=digitMargin
            }
        tensDigitSwitcher.setFactory(CounterViewFactory(context,this))
        digitsLayout.addView(tensDigitSwitcher)

        onesDigitSwitcher.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                rightMargin = digitMargin
                leftMargin = digitMargin
            }
        onesDigitSwitcher.setFactory(CounterViewFactory(context,this))
        digitsLayout.addView(onesDigitSwitcher)

        // Animations are attached only once all switchers exist; with staggerAnimation off every
        // start offset is 0.
        updateAnimations()

        titleView.layoutParams=LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT).apply {
            topMargin=microSpacing
            leftMargin=microSpacing
            rightMargin=microSpacing
         }
        titleView.gravity=Gravity.CENTER_HORIZONTAL

        layout.addView(titleView)

        actionButton.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT).apply {
            topMargin=baseSpacing
            leftMargin=baseSpacing
            rightMargin=baseSpacing
            bottomMargin=baseSpacing
        }

        // Forwards the click with the button data captured from this call; without an interaction
        // listener the click does nothing.
        actionButton.setOnClickListener{
                interaction?.onCounterSnippetType1ButtonClicked(data.btnSubmitData!!)
        }
        layout.addView(actionButton)

        animationView.layoutParams=LayoutParams(
            LayoutParams.MATCH_PARENT,
            context.resources.getDimensionPixelSize(R.dimen.size_150)
        )
        // FrameLayout draws children in the order they are added, so the animation goes in before
        // the content layout and sits behind it.
        addView(animationView)
        addView(layout)

        bindCounter(data)


        // Runs after bindCounter, so this title style (type 16) is the last one applied to the
        // title.
        ViewUtils.setTextData(titleView, ZTextData.create(16, data.titleData))

        actionButton.updateVisibility(data.btnSubmitData, R.dimen.dimen_0)

        animationView.applyAnimationData(data.bgAnimationData)
    }

    /**
     * Binds the title and button, then shows the counter value right-aligned across the seven
     * slots, padding missing high digits with zeros; the digits stay as they are when counterData
     * or its value is null.
     */
    fun bindCounter(data: CounterSnippetDataType1) {
        ViewUtils.bindTextData(
            titleView,
            ZTextData.create(25, data.titleData)
        )

        ZButton.bindButton(actionButton, data.btnSubmitData)


        data.counterData?.value?.run {
            var valueStr=toString()
            // Cap the counter at the largest value that fits in seven digits
            if(this>=9999999){
                // For example 12345678 is shown as 9999999, and 9999999 itself takes this branch
                // unchanged.
                valueStr="9999999"
            }
            // Turns staggering off and rebuilds the animations so that every changed digit slides
            // at the same moment on a value update.
            staggerAnimation=false
            updateAnimations()

            // Reverse the digits so index 0 holds the ones digit
            var digitChars = valueStr.toCharArray()
            if(digitChars.isNotEmpty()) {
                val reversedDigits = CharArray(digitChars.size)
                for (i in digitChars.indices) {
                    reversedDigits[reversedDigits.size - 1 - i] = digitChars[i]
                }
                digitChars = reversedDigits
            }

            // For 1234 the reversed chars are 4, 3, 2, 1, so the ones slot gets 4 and the
            // thousands slot gets 1. digitAt fills the ten-thousands, hundred-thousands and
            // millions slots with 0, so the counter shows 0001234.
            val onesDigit = digitAt(digitChars, 0)
            // Only slots whose shown text differs are set, because each setText swaps views and
            // plays the slide animations; unchanged digits stay still.
            if(isTextChanged(onesDigitSwitcher, onesDigit))
                onesDigitSwitcher.setText(onesDigit
                )

            val tensDigit =digitAt(digitChars, 1)
            if(isTextChanged(tensDigitSwitcher, tensDigit))
                tensDigitSwitcher.setText(tensDigit
                )

            val hundredsDigit = digitAt(digitChars, 2)
            if(isTextChanged(hundredsDigitSwitcher, hundredsDigit))
                hundredsDigitSwitcher.setText(hundredsDigit
                )

            val thousandsDigit = digitAt(digitChars, 3)
            if(isTextChanged(thousandsDigitSwitcher, thousandsDigit))
                thousandsDigitSwitcher.setText(thousandsDigit
                )

            val tenThousandsDigit = digitAt(digitChars, 4)
            if(isTextChanged(tenThousandsDigitSwitcher, tenThousandsDigit))
                tenThousandsDigitSwitcher.setText(tenThousandsDigit
                )

            val hundredThousandsDigit = digitAt(digitChars, 5)
            if(isTextChanged(hundredThousandsDigitSwitcher, hundredThousandsDigit))
                hundredThousandsDigitSwitcher.setText(hundredThousandsDigit
                )

            val millionsDigit = digitAt(digitChars, 6)
            if(isTextChanged(millionsDigitSwitcher, millionsDigit))
                millionsDigitSwitcher.setText(millionsDigit)
        }


    }

    /**
     * Compares the switcher's visible ZTextView text with the new digit; if the current view is
     * not a ZTextView the left side is null, which never equals a String, so the slot counts as
     * changed.
     */
    private fun isTextChanged(textSwitcher: TextSwitcher,newVal:String) =
        (textSwitcher.currentView as?ZTextView)?.text!=newVal

    /**
     * Builds fresh in and out animations for every slot, keyed by digit position from 0 for ones
     * to 6 for millions; it must run again for a staggerAnimation change to apply.
     */
    fun updateAnimations() {

        millionsDigitSwitcher.inAnimation = makeSlideInAnimation(this, 6)
        millionsDigitSwitcher.outAnimation = makeSlideOutAnimation(this, 6)

        hundredThousandsDigitSwitcher.inAnimation = makeSlideInAnimation(this, 5)
        hundredThousandsDigitSwitcher.outAnimation = makeSlideOutAnimation(this, 5)

        tenThousandsDigitSwitcher.inAnimation = makeSlideInAnimation(this, 4)
        tenThousandsDigitSwitcher.outAnimation = makeSlideOutAnimation(this, 4)

        thousandsDigitSwitcher.inAnimation = makeSlideInAnimation(this, 3)
        thousandsDigitSwitcher.outAnimation = makeSlideOutAnimation(this, 3)

        hundredsDigitSwitcher.inAnimation = makeSlideInAnimation(this, 2)
        hundredsDigitSwitcher.outAnimation = makeSlideOutAnimation(this, 2)

        tensDigitSwitcher.inAnimation = makeSlideInAnimation(this, 1)
        tensDigitSwitcher.outAnimation = makeSlideOutAnimation(this, 1)

        onesDigitSwitcher.inAnimation = makeSlideInAnimation(this, 0)
        onesDigitSwitcher.outAnimation = makeSlideOutAnimation(this, 0)
    }

    private fun makeSlideOutAnimation(
        counterView: CounterSnippetView,
        animationIndex: Int
    ): Animation {
        val slideOutAnimation: Animation =
            AnimationUtils.loadAnimation(counterView.context, R.anim.slide_out_top)
        slideOutAnimation.duration = DEFAULT_ANIMATION_DURATION
        // With staggering on, each position waits 150 ms more than the one to its right (300 / 2 *
        // index), so ones start at 0 ms and millions at 900 ms.
        slideOutAnimation.startOffset =
            if (counterView.staggerAnimation) DEFAULT_ANIMATION_DURATION / 2 * animationIndex else 0L
        return slideOutAnimation
    }

    /**
     * Uses the same duration and offset rule as makeSlideOutAnimation, so a slot's incoming and
     * outgoing digits move together.
     */
    private fun makeSlideInAnimation(counterView: CounterSnippetView, animationIndex: Int): Animation {
        val slideInAnimation: Animation =
            AnimationUtils.loadAnimation(counterView.context, R.anim.slide_in_bottom)
        slideInAnimation.duration = DEFAULT_ANIMATION_DURATION
        slideInAnimation.startOffset =
            if (counterView.staggerAnimation) DEFAULT_ANIMATION_DURATION / 2 * animationIndex else 0L
        return slideInAnimation
    }

    /**
     * Returns the digit at a reversed position, or DEFAULT_CHAR for positions past the value's
     * length, which pads the left side with zeros.
     */
    private fun digitAt(digitChars: CharArray, index: Int): String {
        return if (index < digitChars.size) digitChars[index].toString() else DEFAULT_CHAR
    }

    /**
     * Receives the action button's click together with the bound button data.
     */
    interface CounterSnippetInteraction {
        fun onCounterSnippetType1ButtonClicked(data: ButtonData?)
    }


    companion object {
        private const val DEFAULT_CHAR = "0"
        const val DEFAULT_INDEX = 0
        /**
         * Duration in milliseconds of each digit slide; half of it is the per-position stagger
         * step.
         */
        private const val DEFAULT_ANIMATION_DURATION = 300L
    }
}
