/*
 * Shows a card with a top image, a subtitle and a list of titles, cycling through the titles with
 * fades when there are two or more. setData binds the image and subtitle, stops and clears both
 * animators, and shows the first title. It then wires a loop: TitleFlipAnimatorListener waits
 * PAUSE_DURATION after a fade-in and starts the fade-out, and SubtitleCycleAnimatorListener swaps
 * in the next title after a fade-out and starts the fade-in again. Both listeners read the public
 * data field and views.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type9

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImageDimensions
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import kotlin.jvm.internal.Ref

class RestaurantCardType9View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<V2RestaurantCardDataType9> {

    init {
        // The layout is inflated here, before the property initializers below, so their
        // findViewById calls can find the child views.
        View.inflate(context, R.layout.v2_res_snippet_layout_type_9, this)
    }

    val topImageView: ZRoundedImageView = findViewById(R.id.top_image)
    val titleView: ZTextView = findViewById(R.id.viewFlipper)
    val subtitleView: ZTextView = findViewById(R.id.subtitle)
    val titleInAnimator =
        AnimatorUtil.fadeIn(titleView, dur = ANIMATION_DURATION)
    val titleOutAnimator =
        AnimatorUtil.fadeOut(titleView, dur = ANIMATION_DURATION)

    @JvmField
    var data : V2RestaurantCardDataType9? = null

    override fun setData(data: V2RestaurantCardDataType9?) {
        this.data = data
        setImageDimensions(topImageView, data?.topImage, 1.0f, R.dimen.size_32)
        topImageView.loadImage(data?.topImage)
        subtitleView.setData(TextData3.create(26, data?.subtitle, colorResId = R.color.sushi_grey_300))
        // showTitle is null only when titles is null or empty; otherwise the let block yields
        // Unit.
        val showTitle = run {
            titleInAnimator.removeAllListeners()
            titleOutAnimator.removeAllListeners()
            titleInAnimator.cancel()
            titleOutAnimator.cancel()
            data?.titles?.takeIf { it.isNotEmpty() }?.let {
                titleView.setData(TextData3.create(26, getOrNull(0, it), colorResId = R.color.sushi_grey_300))
                // The counter is shared with the fade-out listener and starts at 0, matching the
                // first title already shown.
                val counter = Ref.IntRef()
                val maxTitleShown = data?.titles?.size ?: 1
                // A single title is shown as-is, with no animation.
                if(maxTitleShown > 1) {
                    // Listeners from earlier binds are removed above, so each bind with two or
                    // more titles leaves exactly one pair of listeners on the animators.
                    titleInAnimator.addListener(TitleFlipAnimatorListener(this))
                    titleOutAnimator.addListener(SubtitleCycleAnimatorListener(counter, this, maxTitleShown))
                    titleInAnimator.start()
                }
                Unit
            }
        }
        // With no titles, the title view is hidden.
        showTitle ?: run {
            titleView.visibility = View.GONE
        }
    }

    companion object {
        /**
         * PAUSE_DURATION is public because TitleFlipAnimatorListener uses it as the hold time
         * between fade-in and fade-out.
         */
        const val PAUSE_DURATION : Long = 2500
        private const val ANIMATION_DURATION : Long = 500
    }
}
