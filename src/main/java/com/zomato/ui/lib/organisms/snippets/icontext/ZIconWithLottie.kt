/*
 * A toggle-style button that combines an icon-font glyph inside a circle with a Lottie animation,
 * an instruction text and an item title. It is driven by a SocialButtonConfig that has ON and OFF
 * states. setData stores the config and installs an animator listener. While an animation plays,
 * the listener shows the ON title and hides the icon; when it ends, it brings back the ON icon and
 * hides the animation view. setIconState chooses the ON or OFF icon, and updateAnimation loads a
 * Lottie file from a url and sets where its progress starts. The listener and setAnimation both
 * read the config field when they run, not when they are created, so setData should come before
 * any playback.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import android.animation.Animator
import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZIconWithLottie @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val iconView: ZIconFontTextView
    val circleView: FrameLayout
    val animationView: ZLottieAnimationView
    val instructionText: ZTextView
    val itemTitleText: ZTextView
    val iconContainer : FrameLayout
    val iconTitleContainer : LinearLayout

    /**
     * The listener and setAnimation read this at the moment they run, so replacing it changes what
     * a listener that is already installed will display.
     */
    var config: SocialButtonConfig? = null
    /**
     * Kept so that the next setData can detach this listener before it adds a new one.
     */
    private var animatorListener: Animator.AnimatorListener? = null
    private fun setAnimation(showAnimation : Boolean) {
        if (showAnimation) {
            animationView.visibility = View.VISIBLE
            val url: String? = config?.animationData?.url
            // The bundled asset takes precedence over the remote animation url
            if ("collection_lottie_red_outline.json".isEmpty()) {
                if ("https://assets.example/data/file_assets/cc81da446f50d34dfae5ad8deb0dfd051636711883.json" == url) {
                    animationView.setAnimation(R.raw.bookmark)
                } else if (url != null) {
                    animationView.setAnimationFromUrl(url)
                }
            } else {
                animationView.setAnimation("collection_lottie_red_outline.json")
            }
            animationView.playAnimation()
        } else {
            // Cancelling and resetting progress to 0 means the next playback starts from the first
            // frame instead of resuming part way through.
            animationView.visibility = View.GONE
            animationView.cancelAnimation()
            animationView.setProgress(0f)
        }
    }

    /**
     * A null or empty url only hides the animation view and leaves the instruction text as it was.
     * A non-empty url hides the instruction text and pauses any current playback before loading
     * the new file. Progress is then set this way: showAnimation and shouldUpdateProgress both
     * true plays the animation; only showAnimation true jumps to the final frame (1f), showing the
     * selected look without a replay; showAnimation false puts it on the first frame (0f).
     */
    fun updateAnimation(animationData :AnimationData ?,showAnimation : Boolean,shouldUpdateProgress : Boolean){
        if(animationData?.url.isNullOrEmpty()){
            animationView.visibility = View.GONE
        }else{
            instructionText.visibility = View.GONE
            animationView.visibility = View.VISIBLE
            animationView.pauseAnimation()

            animationView?.setAnimationFromUrl(animationData?.url)
            if(showAnimation && shouldUpdateProgress){
                animationView.playAnimation()
            }else if(showAnimation){
                animationView.setProgress(1f);
            }else{
                animationView.setProgress(0f);
            }
        }
    }

    fun setIconData(showAnimation: Boolean,iconData: IconTextData){
        // The icon is made visible again here, even if setData hid it because an ON or OFF icon
        // was missing.
        iconView.visibility = View.VISIBLE
        ViewUtils2.setIconTextData(iconView,iconData)
        // Only when showAnimation is true is the icon view also passed to uiInitProvider, and only
        // if that provider is non-null.
        if(showAnimation){
            com.facebook.internal.security.SharedAppState.uiInitProvider
                ?.attachView(iconView)
        }
    }

    fun setIconState(item: SocialButtonConfig?, select: Boolean, showAnimation: Boolean){
        var iconData: IconData?
        if(select){
            iconData = item?.buttonStateON?.icon
        }else
            iconData = item?.buttonStateOFF?.icon
        setIconData(showAnimation, IconTextData.create(iconData))
    }

    /**
     * Each call replaces the animator listener added by the previous call, so the start/end
     * handlers run once per playback.
     */
    fun setData(zIconButtonWithLottieData: SocialButtonConfig) {
        // Each bind first resets the title container background, the circle border and the item
        // title visibility to their defaults.
        config = zIconButtonWithLottieData
        iconTitleContainer.background = null
        setIconBorderVisibility(true)
        itemTitleText.visibility= View.GONE;

        iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtomicLibUtils.getDimensionSize(R.dimen.dimen_17) .toFloat())
        animatorListener?.let { animationView.removeAnimatorListener(it) }
        val listener = object : Animator.AnimatorListener {

            // At start the instruction text switches to the ON title and the icon is hidden, so
            // the animation takes its place.
            override fun onAnimationStart(p0: Animator) {
                instructionText.text = config?.buttonStateON?.title?.text
                iconView.visibility = View.GONE
            }


            override fun onAnimationEnd(p0: Animator) {
                // At the end the ON icon is restored, with showAnimation false so it is not passed
                // to uiInitProvider. setAnimation(false) then hides the animation view and rewinds
                // it to frame 0.
                setIconData(false,IconTextData.create(config?.buttonStateON?.icon))
                setAnimation(false)
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

        }
        animationView.addAnimatorListener(listener)
        animatorListener = listener

        // The instruction text is shown only when the ON title text is non-empty.
        if (config?.buttonStateON?.title?.text.isNullOrEmpty()) {
            instructionText.visibility = View.GONE
        } else {
            instructionText.visibility = View.VISIBLE
        }

        // The icon is shown only when both the ON and the OFF icon exist. If either one is
        // missing, the icon is hidden.
        if (config?.buttonStateON?.icon != null && config?.buttonStateOFF?.icon != null) {
            iconView.visibility = View.VISIBLE
        } else {
            iconView.visibility = View.GONE
        }

        // A 32-size circle is placed inside a 40-size container, and both are set again on every
        // bind.
        circleView?.apply {
            val size32 = ViewUtils2.getDimensionPixelOffset(R.dimen.size_32, context)
            ViewUtils2.setLayoutSize(this,size32, size32)
        }

        iconContainer?.apply {
            val size40 = ViewUtils2.getDimensionPixelOffset(R.dimen.size_40, context)
            ViewUtils2.setLayoutSize(this , size40,size40)
        }

    }

    fun setIconBorderVisibility(isVisible:Boolean){
        if(isVisible){
            circleView.setBackgroundResource(R.drawable.bg_circle_favourite)
        }else{
            circleView.background = null;
        }
    }

    fun setItemTitleText(title : TextData2 ?){
        // A null title returns early and leaves itemTitleText exactly as it was.
        if(title == null) return
        val data = TextData3.factory.fromTextModel(
            fontType = 13, data = title, textColorAttr = R.attr.color_text_quaternary,
            textColor = R.color.sushi_grey_600
        )

        ViewUtils2.setTextData(itemTitleText,data)
    }

    fun setUpAnimationLayoutParams(animationData: AnimationData?) {
        animationView?.let {
            // The text size falls back to 24 dp when the data or its fontSize is null. A fontSize
            // of 18.7 is truncated to 18 before the dp-to-px conversion.
            com.zomato.ui.lib.utils.ViewUtils2.setLottieLayoutParams(
                lottie = it,
                animationData = animationData,
                size = animationData?.size,
                textSizePx = ViewUtils2.dpToPx(animationData?.fontSize?.toInt() ?: 24),
            )
        }
    }

    init {
        val sizeBase = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)
        val color = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        val strokeWidth = ViewUtils2.getDimensionPixelOffset(R.dimen.dimen_point_five, context)
        val strokeColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_INTENSE)

        // After inflation this view fills its parent, and its elevation comes from
        // dimen_point_five.
        View.inflate(context, R.layout.icon_with_lottie, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        elevation = context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five).toFloat()
        iconView = findViewById<View>(R.id.icon) as ZIconFontTextView
        circleView = findViewById(R.id.circle)
        animationView = findViewById(R.id.animation)
        instructionText = findViewById(R.id.instruction)
        itemTitleText = findViewById(R.id.item_title)
        iconContainer  = findViewById(R.id.icon_container)
        iconTitleContainer = findViewById(R.id.icon_title_container)
        // Layout changes among this frame's direct children, such as adding, removing or changing
        // visibility, are animated rather than applied instantly.
        layoutTransition = LayoutTransition()

    }
}
