/*
 * Shows one savings card: a rounded background, three text lines, an optional separator, a right
 * and a bottom button, and a bottom-right picture that is either a static image or a Lottie
 * animation. The init block inflates the layout, finds each child and attaches the click listeners
 * once. setData then stores the item and rebinds every child. The listeners read that stored item
 * at tap time and forward to the Interaction, which may be null, in which case taps do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class SavingSnippetType2View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<SavingSnippetDataType2> {

    /**
     * Callbacks for the two buttons. A right tap is always forwarded, even with a null action,
     * while a bottom tap is forwarded only when its action is non-null.
     */
    interface Interaction {
        fun onZSavingSnippetType2RightButtonClicked(item: ActionItemData?)
        fun onZSavingSnippetType2BottomButtonClicked(item: ActionItemData)
    }

    /**
     * Last item passed to setData, including null. The click listeners and the Lottie failure
     * listener read it when they run, so they follow any later rebinding.
     */
    var data: SavingSnippetDataType2? = null
        private set
    private val rightButton: ZButton
    private val bottomButton: ZButton
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val bottomImage: ZRoundedImageView
    private val bottomLottie: ZLottieAnimationView
    private val middleSeparator: ZSeparator

    /** The bottom lottie, under the name the shared lottie listener hides when it fails to load. */
    val progressView: ZLottieAnimationView
        get() = bottomLottie

    init {
        View.inflate(context, R.layout.layout_savings_snippet_type_2, this)
        
        rightButton = findViewById(R.id.right_button)
        bottomButton = findViewById(R.id.bottom_button)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        bottomImage = findViewById(R.id.bottom_image)
        bottomLottie = findViewById(R.id.bottom_lottie)
        middleSeparator = findViewById(R.id.middle_separator)

        // Setup Click Listeners
        ViewUtils.setLazyTrackedClickListener(rightButton, { data?.rightButton }) { item ->
            interaction?.onZSavingSnippetType2RightButtonClicked(data?.rightButton?.clickAction)
        }

        // Unlike the right button, this listener calls back only when the bottom button has a
        // click action.
        ViewUtils.setLazyTrackedClickListener(bottomButton, { data?.bottomButton }) { item ->
            data?.bottomButton?.clickAction?.let { interaction?.onZSavingSnippetType2BottomButtonClicked(it) }
        }
    }

    override fun setData(data: SavingSnippetDataType2?) {
        this.data = data
        // A null item is still stored, so later taps find no data, but the children keep whatever
        // the previous item bound.
        if (data == null) return

        // 1. Background
        val resolvedBgColor = ViewUtils.resolveColorData(context, data.bgColor)
        // Falls back to the primary background token when the item's colour is missing or cannot
        // be resolved. The dimen_16 radius is then applied around it.
        val finalBgColor = resolvedBgColor ?: ViewUtils.getColorForToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        val cornerRadius = ViewUtils.getDimenPixels(R.dimen.dimen_16, context)
        ViewUtils.setCornerRadiusBackground(cornerRadius.toFloat(), finalBgColor, this)

        // 2. Texts
        ViewUtils.bindTextData(titleView, ZTextData.create(22, data.titleData, colorRes = R.color.sushi_grey_900))
        ViewUtils.bindTextData(subtitleView, ZTextData.create(22, data.subtitleData, colorRes = R.color.sushi_grey_900))
        ViewUtils.bindTextData(subtitle2View, ZTextData.create(22, data.subtitle2Data, colorRes = R.color.sushi_grey_500))

        // 3. Separator
        val separator = data.middleSeparator
        // The separator is configured and shown only when the item supplies one. Otherwise it is
        // GONE, so it takes no space.
        if (separator != null) {
            middleSeparator.visibility = View.VISIBLE
            ViewUtils.bindSeparatorConfig(middleSeparator, separator)
        } else {
            middleSeparator.visibility = View.GONE
        }

        // 4. Buttons
        ZButton.setButtonData(rightButton, data.rightButton)
        ZButton.setButtonData(bottomButton, data.bottomButton)

        // 5. Images & Animations Logic
        val bottomRightImageData = data.bottomRightImage
        // The animation is nested inside the image data, so it can only be used when an image is
        // also present.
        val animationData = bottomRightImageData?.animation
        
        // The static image is bound first in every case, and the branch below decides whether the
        // Lottie replaces it.
        ViewUtils.loadImageOrHide(bottomImage, bottomRightImageData, null)

        // Example: an image whose animation has a null or empty url takes the else branch and
        // keeps only the static image.
        if (bottomRightImageData != null && animationData != null && !animationData.url.isNullOrEmpty()) {
            bottomImage.visibility = View.GONE
            bottomLottie.visibility = View.VISIBLE
            bottomLottie.setAnimationFromUrl(animationData.url)
            bottomLottie.playAnimation()
            bottomLottie.repeatCount = animationData.repeatCount ?: -1
            // Falls back to the static image when the animation cannot be loaded
            bottomLottie.setFailureListener {
                bottomLottie.visibility = View.GONE
                // Reads this.data rather than the captured item, so a failure that arrives after
                // rebinding loads the newer item's image.
                ViewUtils.loadImageOrHide(bottomImage, this.data?.bottomRightImage, null)
            }
        } else {
            ViewUtils.loadImageOrHide(bottomImage, data.bottomRightImage, null)
            // With no usable animation, the Lottie is hidden, leaving only the static image
            // binding in effect.
            bottomLottie.visibility = View.GONE
        }
    }
}
