/*
 * Runs PremiumCheckoutFragment.onCenterLottieLoadTimeout with the values captured at construction.
 * The two Ref.BooleanRef flags are mutable holders shared by reference, so writes made during that
 * call are seen by any other code holding the same holders.
 */
package payments.zomato.paymentkit.premiumcheckout

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import kotlin.jvm.internal.Ref

class PremiumCheckoutLottieRunnable(
    val successFlag: Ref.BooleanRef,
    val fragment: PremiumCheckoutFragment,
    val successListener: PremiumCheckoutFragment.PremiumCheckoutSuccessListener,
    val failureListener: PremiumCheckoutFragment.PremiumCheckoutFailureListener,
    val lottieView: ZLottieAnimationView,
    val failureFlag: Ref.BooleanRef,
    val animationData: AnimationData,
    val onFinished: () -> Unit
) : Runnable {
    /**
     * Each run repeats the call with the same captured objects.
     */
    override fun run() {
        PremiumCheckoutFragment.onCenterLottieLoadTimeout(
            successFlag,
            fragment,
            successListener,
            failureListener,
            lottieView,
            failureFlag,
            animationData,
            onFinished
        )
    }
}
