/*
 * Renders one CrystalSnippetDataType9 as images, two Lottie animations, a title, a subtitle, a
 * button and either a read-only rating or a tappable star bar. setData stores the item in
 * snippetData and binds every child view. The click listeners, the rating listener and the attach
 * and detach hooks read snippetData later, so they act on the item bound most recently. Taps on
 * the root, the button and the stars go to the optional CrystalSnippetInteraction along with the
 * matching action from the data. Lottie playback starts in setData, pauses on detach and resumes
 * on attach only for looping animations.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type9

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.AnimationDataListener
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBarData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.HelperViewRenderer

class CrystalSnippetView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetInteraction? = null
) :
    ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<CrystalSnippetDataType9>, HelperViewRenderer {

    private val disabledAlpha: Float = 0.3f

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Serves both right-side animation slots: a null animation or an empty url hides the view;
         * otherwise the view is sized, restarted from the url and played.
         */
        fun loadLottieAnimation(
            zLottieAnimationView: ZLottieAnimationView,
            animationData: AnimationData?
        ) {
            if (animationData != null && !animationData.url.isNullOrEmpty()) {
                val defaultAnimationSize = zLottieAnimationView.resources.getDimensionPixelOffset(R.dimen.size_80)
                val lottieLayoutParams = zLottieAnimationView.layoutParams

                // Each side falls back to size_80 on its own, so data with height 40 and no width
                // gives a height of dimenToPx(40) and a width of the size_80 offset.
                lottieLayoutParams.height = animationData.height?.let {
                    ViewUtils.dimenToPx(it.toInt())
                } ?: defaultAnimationSize

                lottieLayoutParams.width = animationData.width?.let {
                    ViewUtils.dimenToPx(it.toInt())
                } ?: defaultAnimationSize

                zLottieAnimationView.layoutParams = lottieLayoutParams
                // Cancelling and clearing listeners first keeps a recycled view from running the
                // previous item's animation or collecting one AnimationDataListener per bind.
                zLottieAnimationView.cancelAnimation()
                zLottieAnimationView.removeAllAnimatorListeners()
                zLottieAnimationView.addAnimatorListener(AnimationDataListener(animationData))
                zLottieAnimationView.visibility = View.VISIBLE
                zLottieAnimationView.setAnimationFromUrl(animationData.url)
                zLottieAnimationView.setRepeatCount(animationData.repeatCount ?: 0)
                zLottieAnimationView.playAnimation()
            } else {
                zLottieAnimationView.visibility = View.GONE
            }
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so the layout has to be
     * inflated here, before the findViewById fields below, or those lookups would find nothing.
     */
    init {
        View.inflate(context, R.layout.layout_crystal_snippet_type_9, this)
    }

    private val imageView = findViewById<ZRoundedImageView>(R.id.image)

    private val rightImageView = findViewById<ZRoundedImageView>(R.id.right_image)

    private val rightLottieView = findViewById<ZLottieAnimationView>(R.id.right_lottie_container)

    private val rightLottieView2 = findViewById<ZLottieAnimationView>(R.id.right_lottie_container2)

    private val rightImage2View = findViewById<ZRoundedImageView>(R.id.right_image2)

    private val bottomImageView = findViewById<ZRoundedImageView>(R.id.bottom_image)

    private val titleView = findViewById<ZTextView>(R.id.title)

    private val subtitleView = findViewById<ZTextView>(R.id.subtitle)

    /**
     * Looked up as nullable and always used through ?., so the layout may leave out the star bar.
     */
    private val ratingBar = findViewById<FeedbackRatingBar?>(R.id.rating_bar)

    private val ratingSnippetView = findViewById<RatingSnippetItem>(R.id.rating_snippet)

    /**
     * snippetData is read when the button is tapped, not when the listener is created, so the tap
     * sends the click action of whichever item is bound at that moment, or null before any
     * setData.
     */
    private val button = findViewById<ZButton>(R.id.button).apply {
        setOnClickListener {
            interaction?.onCrystalSnippetType9ButtonClicked(snippetData?.buttonData?.clickAction)
        }
    }

    init {
        setOnClickListener {
            interaction?.onCrystalSnippetType9Clicked(snippetData?.actionItemData)
        }
    }

    var snippetData: CrystalSnippetDataType9? = null

    /**
     * Reports the tapped star count with the rating data's click action, which is passed only when
     * that data is a BorderHolder and is null otherwise.
     */
    private val ratingChangeListener = object : FeedbackRatingBar.OnRatingChangeListener {
        override fun onRatingChanged(rating: Int) {
            interaction?.onCrystalSnippetType9RatingClicked(
                rating,
                ((snippetData?.ratingData?.ratingData) as? BorderHolder)?.clickAction
            )
            // On reset the bar returns to zero stars while this same listener is detached, so the
            // reset is not reported as a new rating and the listener does not call itself again.
            if (snippetData?.shouldResetRatingSelection == true) {
                val listener = this
                ratingBar?.apply {
                    setOnRatingChangeListener(null)
                    setRating(0)
                    setOnRatingChangeListener(listener)
                }
            }
        }
    }

    /**
     * Only looping animations are resumed; a one-shot animation that was paused on detach stays
     * paused.
     */
    override fun onAttachToWindow() {
        val animationData = snippetData?.rightImageData?.animation

        animationData?.let {
            if (animationData.loop == true) {
                rightLottieView.resumeAnimation()
            }
        }

        val animationData2 = snippetData?.rightImage2Data?.animation

        animationData2?.let {
            if (animationData2.loop == true) {
                rightLottieView2.resumeAnimation()
            }
        }
    }

    override fun onDetachFromWindow() {
        rightLottieView.pauseAnimation()
        rightLottieView2.pauseAnimation()
    }

    /**
     * A null item returns early and leaves the previous binding and snippetData in place.
     */
    override fun setData(data: CrystalSnippetDataType9?) {
        if (data == null) {
            return
        }
        snippetData = data

        ViewUtils.applyLayoutConfig(this, data.layoutConfigData)
        ViewUtils.setImageWithSize(
            imageView,
            data.imageData,
            R.dimen.size_80,
            R.dimen.size18,
        )
        ViewUtils.setImage(imageView, data.imageData, null)

        ViewUtils.setTextData(
            titleView,
            ZTextData.create(
                type = 33,
                data = data.titleData,
                defaultTextColorAttr = R.attr.color_text_default,
                defaultColor = R.color.sushi_color_black,
            )
        )

        ViewUtils.setTextData(
            subtitleView,
            ZTextData.create(
                type = 11,
                data = data.subtitleData,
                defaultColor = R.color.sushi_grey_600,
            )
        )

        // Right image is bound after layout
        post {
            // The block captures data from this call instead of reading snippetData, so it binds
            // the right image of the item passed here.
            ViewUtils.setImageWithSize(
                rightImageView,
                data.rightImageData,
                R.dimen.size_80,
                R.dimen.size_80,
            )
            ViewUtils.setImage(rightImageView, data.rightImageData, null)
        }

        // Both Lottie views are bound for every item, so a missing animation hides its view
        // instead of leaving a recycled one visible.
        loadLottieAnimation(rightLottieView, data.rightImageData?.animation)
        loadLottieAnimation(rightLottieView2, data.rightImage2Data?.animation)

        ViewUtils.setImageWithSize(
            rightImage2View,
            data.rightImage2Data,
            R.dimen.size_80,
            R.dimen.size_80,
        )
        ViewUtils.setImage(rightImage2View, data.rightImage2Data, null)

        ViewUtils.setImageWithSize(
            bottomImageView,
            data.bottomImageData,
            R.dimen.size18,
            R.dimen.size_12,
        )
        ViewUtils.setImage(bottomImageView, data.bottomImageData, null)

        ZButton.bindButtonData(button, data.buttonData)

        (data.ratingData?.ratingData as? RatingData)?.run {
            // The rating value picks the display: a value above zero, for example 4, shows the
            // read-only rating snippet and hides the bar, while 0 or null shows an empty star bar.
            // If the rating data is absent or is not a RatingData, both are hidden.
            when {
                value?.takeIf { it.toDouble() > 0 } != null -> {
                    ratingBar?.apply {
                        removeCallbacks(null)
                        visibility = GONE
                    }
                    ratingSnippetView.setRatingSnippetItemWithVisibility(data.ratingData)
                }

                else -> {
                    ratingSnippetView.visibility = GONE
                    ratingBar?.apply {
                        visibility = View.VISIBLE
                        removeCallbacks(null)
                        setData(
                            FeedbackRatingBarData(
                                // Mapped to the declared params (R8 renamed them): the dimen is the
                                // star spacing, the colour res the only colour-res param.
                                spacing = R.dimen.sushi_spacing_base,
                                zeroStarsSelectedColor = R.color.sushi_yellow_600,
                            ),
                        )

                        // The listener is removed before setRating(0) and attached again after it,
                        // so clearing stars left by a recycled item is not reported as a user
                        // rating.
                        setOnRatingChangeListener(null)
                        setRating(0)
                    }?.setOnRatingChangeListener(ratingChangeListener)
                }
            }
        } ?: run {
            ratingSnippetView.visibility = View.GONE
            ratingBar?.visibility = View.GONE
        }
    }
}
