/*
 * Supplies rating snippet rows to a RecyclerView. It builds RatingSnippetType1View instances wired
 * to an optional interaction and reacts to marker payloads on partial rebinds. A
 * RatingSnippetIdData payload reveals the bottom button. A RatingIdentifier payload freezes the
 * row's height, hides its content and plays the overlay animation, with an AnimationEndListener
 * attached for when it ends.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.DispatchRunnable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSpacingRes
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class RatingSnippetType1VR(
    private val interaction: RatingSnippetType1View.Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ZRatingSnippetType1Data>(ZRatingSnippetType1Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZRatingSnippetType1Data> {

        val view = RatingSnippetType1View(parent.context, interaction = interaction).apply {

            // Each holder's view fills the parent's width and wraps its content height.
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        }

        return RatingSnippetViewHolder(view, view)
    }



    override fun rebindView(item: ZRatingSnippetType1Data, holder: DataViewHolder<ZRatingSnippetType1Data>?, payloads: List<Any>) {
        // Payload handling below runs only after the base renderer's rebind.
        super.rebindView(item, holder, payloads)
        // A null holder gives a null view, and the safe casts below then turn every payload into a
        // no-op.
        val view = (holder as DataViewHolder<*>?)?.itemView

        // Payloads are handled in order and each one is tested against both types. For example,
        // [RatingSnippetIdData, RatingIdentifier] first shows the bottom button and then hides it
        // again.
        for (payload in payloads) {

            if(payload is RatingSnippetIdData) {
                val snippet = view as? RatingSnippetType1View

                snippet?.bottomButton?.visibility = View.VISIBLE
            }

            // Collapses the snippet content and plays the overlay animation
            if (payload is RatingIdentifier) {

                val snippet = view as? RatingSnippetType1View

                snippet?.let {
                    // Pins the row to its current measured height, so hiding the children below
                    // does not shrink it while the animation plays.
                    it.layoutParams.height = it.measuredHeight
                    val animation = it.overlayAnimation
                    animation?.visibility = View.VISIBLE
                    it.background = null
                    it.ratingBar?.visibility = View.GONE
                    it.bottomButton?.visibility = View.GONE
                    it.topRightIcon?.visibility = View.GONE
                    it.shine?.visibility = View.GONE
                    animation?.playAnimation()
                    it.shimmerAnimator?.cancel()
                    it.titleView?.let { titleView ->
                        titleView.setSpacingRes(marginRes =  R.dimen.size_7, paddingRes = R.dimen.sushi_spacing_femto)
                        titleView.visibility = View.GONE
                        // The title is hidden immediately, and a DispatchRunnable for this view is
                        // posted to run 50 ms later.
                        titleView.postDelayed(
                            DispatchRunnable(it, 8),
                            50L)
                    }
                    animation?.addAnimatorListener(AnimationEndListener(it))
                }
            }
        }

    }
}
