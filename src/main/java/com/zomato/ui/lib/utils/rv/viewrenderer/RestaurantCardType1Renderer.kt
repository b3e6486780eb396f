/*
 * Builds and updates restaurant card rows for V2RestaurantCardDataType1 items. createViewHolder
 * makes a full-width card wired to the RestaurantInteraction and hands window attach handling to
 * the card's own windowAwareVHImpl. bindView adjusts the image before the base binding. rebindView
 * applies payloads after the base class has seen them.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.snippets.ToastPresenter
import com.zomato.ui.atomiclib.snippets.ToastViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DelegatingWindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.FixedWidthRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.atomiclib.data.ToastPayload
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardView
import com.zomato.ui.lib.utils.rv.helper.AnimationPauser

class RestaurantCardType1Renderer(private val interaction: RestaurantInteraction) :
    FixedWidthRenderer<V2RestaurantCardDataType1>(V2RestaurantCardDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<V2RestaurantCardDataType1> {
        val view = V2RestaurantCardView(parent.context)
        view.setInteraction(interaction)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DelegatingWindowAwareViewHolder<V2RestaurantCardDataType1> (view, view, view.windowAwareVHImpl)
    }

    override fun bindView(
        item: V2RestaurantCardDataType1,
        viewHolder: WindowAwareViewHolder<V2RestaurantCardDataType1>?
    ) {
        // The image's aspect ratio is set to 2 and a layout is requested on every bind, before the
        // base binding, so a recycled card always uses this ratio.
        viewHolder?.itemView?.findViewById<ZRoundedImageView?>(R.id.image)?.aspectRatio = 2f

        viewHolder?.itemView?.findViewById<ZRoundedImageView?>(R.id.image)?.requestLayout()

        super.bindView(item, viewHolder)
    }

    override fun rebindView(
        item: V2RestaurantCardDataType1,
        viewHolder: WindowAwareViewHolder<V2RestaurantCardDataType1>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        for (payload in payloads) {
            (viewHolder?.itemView as? V2RestaurantCardView)?.apply {
                // Every payload, of any type, is first offered to AnimationPauser; toggle and
                // toast payloads are then handled on top of that, and nothing happens when the
                // view is not a V2RestaurantCardView.
                AnimationPauser.handlePayload(animationPauserListener, payload, item)
                if (payload is TogglePayload) {
                    helper.onToggleChanged(payload)
                } else if (payload is ToastPayload) {
                    val container = viewHolder?.itemView?.findViewById<View?>(R.id.container)
                    if (container != null) {
                        // If the interaction does not implement ButtonClickListener the listener
                        // is null and the toast is still shown; without an R.id.container view the
                        // toast is skipped.
                        val listener = this@RestaurantCardType1Renderer.interaction as? ToastViewHolder.ButtonClickListener
                        ToastPresenter.show(container,payload.toastType2ActionData,listener)
                    }
                }
            }
        }
    }
}
