/*
 * Routes a click to one of many snippet views or holders. The constructor's typeIndex picks a
 * branch, which casts target to the matching type and usually passes that snippet's current data
 * to its interaction or listener callback. A few branches do more: they switch between a Lottie
 * animation and a static image, send a "tap" tracking call on a background coroutine, record a
 * view with PartnerAtomicTracker, schedule a delayed runnable, or reset a carousel's looping
 * position. The listener keeps no state of its own between clicks, only what branches write back
 * into the snippet's data objects.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.view.View
import com.application.services.partner.atomic.makeTrackingApiCall
import com.facebook.internal.security.SharedAppState
import com.elsavo.app.v2.locationaccuracy.DeferredViewActionRunnable
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetType2View
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippet13View
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetType17View
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetType20View
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetType27View
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextType32Container
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextType33Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetType42View
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48View
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetType5View
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextType8View
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.HorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetType20View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.V2ImageTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextV2Type7ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ImageTextType10Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetType14View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetViewType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetType19View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.ImageTextSnippetType23View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetType31View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetType38View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetType47View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetViewHolder
import com.zomato.ui.lib.utils.disableImpressionTracking
import com.zomato.ui.lib.utils.setViewImpressionTrackingData
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Click listener shared by the image-text snippets; typeIndex selects which snippet the target is.
class ImageTextSnippetClickListener(val target : Any, val typeIndex : Int) : View.OnClickListener {

    /**
     * Each branch uses an unchecked `as` cast, so target must be the type that typeIndex names;
     * any other type throws ClassCastException on click. The view argument is used only by case
     * 13.
     */
    override fun onClick(view: View?) {
        when(typeIndex) {
            0 -> (target as InteractiveSnippetType1View).onTailRadioClicked()
            1 -> (target as InteractiveSnippetType2View).let {
                // A non-null animation on the right image picks the animated path; otherwise the
                // static image stays and the Lottie view is hidden.
                val animData : AnimationData? = it.snippetData?.rightImage?.animation
                val animView = it.rightLottieView
                val imageView = it.rightImageView

                if(animData != null) {
                    animView.applyAnimationData(animData)
                    imageView.visibility = View.GONE

                    // The repeat count is read again from snippetData rather than animData and
                    // falls back to 0 when the animation has none.
                    val repeatCount = it.snippetData?.rightImage?.animation?.repeatCount ?: 0
                    animView.repeatCount = repeatCount

                    // The interaction is notified only on the animated path. isAnimationCompleted
                    // is then set to true, while the else branch sets it to false.
                    it.interaction?.onInteractiveSnippetType2RightImageClicked(it.snippetData)
                    it.snippetData?.isAnimationCompleted = true
                } else {
                    imageView.visibility = imageView.visibility
                    animView.visibility = View.GONE
                    it.snippetData?.isAnimationCompleted = false
                }

            }
            // The interaction receives data as it is, even when null.
            2 -> (target as ZImageTextSnippetType10).let{
                it.imageTextType10Interaction?.onImageTextType10BottomButtonClick(it.data)
            }
            // The interaction is called only when data is non-null, so a holder that is not yet
            // bound gives no callback.
            3 -> (target as ImageTextSnippet13View.ImageTextSnippet13Holder).let {
                it.data?.let { _data ->
                    it.interaction?.OnImageTextSnippetClicked13(_data)
                }
            }
            4 -> (target as ImageTextSnippetType17View).let {
                it.interaction?.onImageTextType17Click(it.data)
            }
            // No action on click.
            5 -> target as ImageTextSnippetType20View
            6 -> (target as ImageTextSnippetType27View).let {
                it.clickListener?.onType27ButtonClicked(it.snippetData)
            }
            7 -> (target as ImageTextType32Container).let {
                // The tracking call and onDestroy only happen when SharedAppState.uiInitProvider is non-null; the
                // interaction callback below runs either way.
                SharedAppState.uiInitProvider?.let { provider ->
                    provider.onDestroy()
                    // A tap is tracked only when data and its trackingDataList are both non-null.
                    // The call is launched in GlobalScope on Dispatchers.Default, so it outlives
                    // the view and finishes after onClick returns.
                    it.data?.let { trackingData ->
                        trackingData.trackingDataList?.let { trackingDataList ->
                            GlobalScope.launch(Dispatchers.Default) {
                                makeTrackingApiCall(trackingDataList, "tap", null)
                            }
                        }

                    }
                }
                // The interaction can receive null data, unlike case 3.
                it.interaction?.onSnippetType32BottomButtonClicked(it.data)
            }
            8 -> (target as ImageTextType33Snippet).let {
                // Uses currentData and skips the callback when it is null.
                it.currentData?.let { data ->
                    it.interaction?.onImageTextSnippetType33Clicked(data)
                }
            }
            9 -> (target as ImageTextSnippetType42View).let {
                it.interaction?.onImageTextType42Click(it.currentData)
            }
            10 -> (target as SnippetType48View).let {
                // Passes the click action and the whole snippet data separately; both are null
                // when snippetData is null.
                it.interaction?.onSnippetType48Clicked(it.snippetData?.clickAction,it.snippetData)
            }
            11 -> (target as ImageTextSnippetType5View).let {
                // The view is wrapped in a WeakReference, so the interaction receives the snippet
                // without holding a strong reference to it.
                it.interaction?.onImageTextType5TopRightIconClick(it.snippetData?.topRightIcon?.clickAction, WeakReference(it))
            }
            12 -> (target as ImageTextType8View).let {
                it.interaction?.onImageTextType8Click(it.currentData)
            }
            13 -> (target as HorizontalListActionView).let {
                val isTrackViewImpressionNeeded: Boolean? = null
                // The runnable is posted to the list view's queue with a 200 ms delay, so it runs
                // after this click has been handled.
                it.postDelayed(DeferredViewActionRunnable(it, 20), 200)
                // isTrackViewImpressionNeeded is a local fixed at null, so this condition is never
                // true and the clicked view always has impression tracking disabled.
                if (it.data != null && isTrackViewImpressionNeeded == true)
                    view.setViewImpressionTrackingData()
                else
                    view.disableImpressionTracking()
            }
            14 -> (target as V2ImageTextSnippetType1View).let {
                it.interaction?.onImageTextType1V2Click(it.snippetData)
            }
            15 -> (target as V2ImageTextSnippetType20View).let{
                // Passes the view itself along with its currentData, so the receiver can act on
                // the view.
                it.interaction?.onZV2ImageTextSnippetType20Clicked(it, it.currentData)
            }
            16 -> (target as V2ImageTextSnippetType6View).let {
                it.interaction?.onImageTextType6V2Click(it.snippetData)
            }
            17 -> (target as ImageTextV2Type7ViewHolder).let {
                it.interaction?.onImageTextType7V2Click(it.data)
            }
            18 -> (target as ImageTextType10Snippet).let{
                it.interaction?.onV2ImageTextSnippetType10TopButtonClicked(it.currentData)
            }
            19 -> (target as V2ImageTextSnippetType14View).let{
                it.interaction?.onV2ImageTextSnippetType14Clicked(it.snippetData)
            }
            20 -> (target as V2ImageTextSnippetViewType15).let{
                it.interaction?.onImageTextType15V2RightActionClick(it.snippetData)
            }
            21 -> (target as V2ImageTextSnippetType19View).let{
                val snippetDataType19 = it.snippetData
                val imageTracking = snippetDataType19?.imageData
                // trackingDataList is null when either snippetData or its imageData is null.
                val trackingDataList = if (snippetDataType19 == null || imageTracking == null) null else imageTracking.trackingDataList
                // A non-empty image tracking list makes the image data the tracked object; an
                // empty or null list falls back to tracking the whole snippet data.
                if(!(trackingDataList as Collection<TrackingData?>?).isNullOrEmpty()) {
                    // trackView runs only when both the tracker instance and the result of its
                    // onDestroy() call are non-null.
                    PartnerAtomicTracker.instance?.onDestroy()?.also{ atomicInstance ->
                        atomicInstance.trackView(it.snippetData?.imageData)
                    }
                } else {
                    PartnerAtomicTracker.instance?.onDestroy()?.also{ atomicInstance ->
                        atomicInstance.trackView(it.snippetData)
                    }
                }

                // The image's clickAction wins when present. For example, if imageData has a
                // clickAction, that one is sent; if imageData or its clickAction is null, the
                // snippet-level clickAction is sent instead.
                it.interaction?.onZV2ImageTextSnippetType19ImageClicked(if(snippetDataType19 == null || imageTracking == null || imageTracking.clickAction == null) it.snippetData?.clickAction else imageTracking.clickAction)
            }
            22 -> (target as ImageTextSnippetType23View).let{
                // The second argument is always false from this listener.
                it.interaction?.onV2ImageTextSnippetType23Clicked(it.currentData, false)
            }
            // No action on click.
            23 -> target as V2ImageTextSnippetType31View
            // Like case 3, the interaction is skipped while data is null.
            24 -> (target as ImageTextSnippetType32View).let {
                it.data?.let { data ->
                    it.interaction?.onImageTextSnippetDataType32Image2Clicked(data)
                }
            }
            25 -> (target as V2ImageTextSnippetType34).let{
                it.snippetData?.let { snippetData ->
                    it.interaction?.onImageTextSnippetDataType34Clicked(snippetData)
                }
            }
            26 -> (target as V2ImageTextSnippetType38View).let {
                it.clickListener?.onV2ImageTextSnippetType38ItemClicked(it.snippetData)
            }
            27 -> (target as ZV2ImageTextSnippetType40).let{
                // The null checks make the first argument equal to
                // bottomData.buttonData.clickAction, or null if any link in that chain is missing.
                // The button data itself is passed as the second argument.
                it.interaction?.onZV2ImageTextSnippetType40ButtonClicked(if(it.currentData == null || it.currentData?.bottomData == null || it.currentData?.bottomData?.buttonData == null) null else it.currentData?.bottomData?.buttonData?.clickAction, it.currentData?.bottomData?.buttonData)
            }
            28 -> (target as V2ImageTextSnippetType47View).let{
                // Same pattern as case 7: the tap is tracked only when SharedAppState.uiInitProvider is present, and the
                // top-container callback always runs.
                SharedAppState.uiInitProvider?.let { provider ->
                    provider.onDestroy()
                    // Only the top container's tracking list is sent. A null dataType,
                    // topContainer or list means no tracking call, but the listener below is still
                    // invoked.
                    it.dataType?.topContainer?.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(Dispatchers.Default) {
                            makeTrackingApiCall(trackingDataList, "tap", null)
                        }
                    }
                }
                it.listener?.onZV2ImageTextSnippetType47TopContainerClick(it.dataType)
            }
            else -> (target as V2ImageTextSnippetViewHolder).let {
                // Every typeIndex not matched above, including negative values, lands here. The
                // data is marked as not initialized before the carousel is repositioned.
                it.snippetData?.apply {
                    isInitialized = false
                }
                // Auto-scroll is turned off so that the manual position set below is not moved on.
                it.snippetData?.carouselGalleryData?.shouldAutoScroll = false
                // Defaults to 0 when snippetData or itemPosition is absent, so the looping item
                // becomes 1. For example, an itemPosition of 3 sets looping item 4.
                val currentCarouselPosition = it.snippetData?.itemPosition ?: 0
                // Nothing happens when the binding, its carousel view or its viewPager is null.
                it.binding?.let { binding ->
                    (binding.carouselView as CarouselGalleryView?)?.viewPager?.setLoopingItem(1 + currentCarouselPosition)
                }

            }
        }
    }
}
