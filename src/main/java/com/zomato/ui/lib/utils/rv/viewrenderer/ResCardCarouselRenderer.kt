/*
 * Supplies view holders and payload-driven partial updates for ZV2ResCardCarouselData3 rows. When
 * useHelper is true, createViewHolder first tries to take the next pre-inflated
 * ResCardCarouselType3View from CardHeaderRegistry, advancing its shared count; otherwise, or if
 * none is available, it builds a new view. Either way the chosen view reaches
 * ResCardCarouselViewHolder2 inside a Ref.ObjectRef. rebindView runs the base rebind and then
 * routes each payload to the animation pauser and to one view update chosen by payload type.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.ToastPayload
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.snippets.ToastPresenter
import com.zomato.ui.atomiclib.snippets.ToastViewHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.ApiRequestPayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.TooltipPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.CardHeaderRegistry
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardCarouselType3View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselData3
import com.zomato.ui.lib.utils.rv.helper.AnimationPauser
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * The interaction is held weakly and read with get() at each use, so every call site has to cope
 * with a null referent.
 */
class ResCardCarouselRenderer(
        val interactionRef: WeakReference<RestaurantInteraction?>,
        val useHelper: Boolean? = false
) : ViewWidthRenderer<ZV2ResCardCarouselData3>(ZV2ResCardCarouselData3::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ResCardCarouselData3> {
        // Mutable box for the chosen view; it stays null until the registry or the fallback below
        // fills it, and the holder reads it afterwards.
        val viewRef = Ref.ObjectRef<ResCardCarouselType3View?>()
        viewRef.element = if (useHelper == true) {
            // Reuse a pre-inflated view from the registry when one is still available
            val headerView = try {
                // count is shared across calls and only advances when a view is actually returned;
                // for example, with three registry items and count already 3, the check fails and
                // the fallback builds a new view.
                if (CardHeaderRegistry.count < CardHeaderRegistry.items.size) {
                    val view = getOrNull(CardHeaderRegistry.count, CardHeaderRegistry.items)
                    if (view != null) CardHeaderRegistry.count++
                    view
                } else null
            } catch (e: ArrayIndexOutOfBoundsException) {
                // An out-of-range lookup is logged and then treated like an exhausted registry
                // rather than failing view creation.
                SharedAppState.uiInitProvider?.logThrowable(e)
                null
            }
            headerView?.run {
                // A reused view gets the current interaction referent, which may be null, and its
                // image child, when present, gets an aspect ratio of 1.65.
                setHelperInteraction(interactionRef.get())
                findViewById<ZRoundedImageView>(R.id.image)
                        ?.setAspectRatio(1.65f)
                this
            }
        } else null
        if (viewRef.element == null) {
            val context = parent.context
            val view =
                    ResCardCarouselType3View(context)
            // Minimum height is 70% of the screen width, for example 756 px on a 1080 px-wide
            // screen.
            view.minimumHeight = (ViewUtils2.screenWidth * 0.7).toInt()
            view.setSetupAction(ResCardListSetupAction(view, this))
            viewRef.element = view
        }
        return ResCardCarouselViewHolder2(viewRef)
    }

    override fun rebindView(
            item: ZV2ResCardCarouselData3,
            viewHolder: DataViewHolder<ZV2ResCardCarouselData3>?,
            payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        for (payload in payloads) {
            // A holder whose view is not a ResCardCarouselType3View skips that payload rather than
            // ending the loop.
            val view = viewHolder?.itemView as? ResCardCarouselType3View ?: continue
            // Every payload is offered to the animation pauser first, when the view has a
            // listener, before the type-specific branch below.
            view.animationPauserListener?.let {
                AnimationPauser.handlePayload(it, payload, item)
            }
            if (payload is TogglePayload) {
                // The toggle animation runs only if the view already has bound data.
                val data = view.currentData
                data?.run {
                    ToggleButtonHelper.toggleAnimation(
                            data,
                            view.topRightLottie,
                            payload.state
                    )
                }
            } else if (payload is ToastPayload) {
                val alias: ToastType2ActionData = payload.toastType2ActionData
                val container: View = view.findViewById(R.id.container)
                // The weak reference's referent is cast to the listener, so the listener is null
                // when it is cleared or does not implement ButtonClickListener.
                ToastPresenter.show(container, alias, interactionRef.get() as? ToastViewHolder.ButtonClickListener)
            } else if (payload is CompletelyVisiblePayload) {
                view.updateAutoScroll(payload.visible)
            } else if (payload is ApiRequestPayload) {
                view.applyPayload(payload)
            } else if (payload is TooltipPayload) {
                view.updateTooltip()
            }
        }
    }
}
