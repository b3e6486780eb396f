package payments.zomato.paymentkit.premiumcheckout

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData

/**
 * A premium checkout animation as the page lays it out: the [url] to load, the width in dp, the
 * aspect ratio (width / height) and the repeat count of the [source] data.
 */
class AnimationDataInternal(val source: AnimationData) {

    val url: String?
        get() = source.url

    fun getWidth(): Int? = source.width

    /**
     * Square when the data gives no ratio.
     */
    fun getAspectRatio(): Float = source.aspectRatio ?: 1f

    fun getRepeatCount(): Int? = source.repeatCount
}

/**
 * This animation as the premium checkout page plays it.
 */
fun AnimationData.resolve(): AnimationDataInternal = AnimationDataInternal(this)

/**
 * Loads and plays [data] on this view, repeating as the data says (without end when it says
 * nothing).
 */
fun ZLottieAnimationView.setAnimation(data: AnimationDataInternal) = applyAnimationData(data.source)
