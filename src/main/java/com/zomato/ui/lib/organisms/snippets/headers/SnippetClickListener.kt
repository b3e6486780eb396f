/*
 * Routes a view's click to the matching snippet's callback. Each SnippetClickListener is built
 * with a target and an integer clickType taken from the companion constants. onClick switches on
 * clickType, casts target to the one snippet class that type stands for, reads that snippet's
 * current data, and passes the data (or a click action drawn from it) to the snippet's interaction
 * listener. Some branches also send tap tracking, either through the UI tracker or by launching an
 * event on a background coroutine. The caller must pair each clickType with a target of the
 * matching class, because a mismatch fails at the cast.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.view.View
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.DispatchRunnable
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imageswipe.ImageSwipeSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.TagLayoutItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippet13View
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetType21View
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetViewType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextType3Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextType32Container
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextType33Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextType37Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextType38Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextType4Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.ImageTextV2Type18View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetType20View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetViewType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetType14View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetViewType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetType16View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType17View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetType19View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.ImageTextSnippetType23View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The target is nullable, but every branch casts it to a non-null snippet type, so a null target
 * or a target of the wrong class throws at the cast instead of being ignored. Only the target's
 * listeners and data are used; the clicked View is not read.
 */
class SnippetClickListener(val target: DataBindable<*>?, val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // No branch checks whether the target is still bound, so each branch reads whatever data
        // the snippet holds at the moment of the click. Most branches call the interaction through
        // a safe call, which makes the click a no-op when no listener is set.
        when (clickType) {
            // Only the type of the target is checked here.
            TYPE_HEADER_4_CLICK -> target as SnippetHeaderType4View

            TYPE_IMAGE_COLLECTION_SNIPPET_TYPE_1 -> {
                val collectionView = target as ImageCollectionSnippetType1View
                // The click action is read from a nested chain (rightContainer, topContainer,
                // container1Data, imageData). If any link is null, the listener still gets called,
                // with a null action.
                collectionView.listener?.onZImageCollectionSnippetType1ContainerClicked(
                    collectionView.currentData?.rightContainer?.topContainer?.container1Data?.imageData?.clickAction
                )
            }

            TYPE_IMAGE_SWIPE -> {
                val isv = target as ImageSwipeSnippet
                // The whole data object is passed, not a click action, so the listener decides
                // what the swipe click does.
                isv.listener?.onImageSwipeClicked(data = isv.data)
            }

            // This branch does not go through a listener; the snippet handles the tail radio click
            // itself.
            TYPE_IMAGE_TEXT_INTERACTIVE_TYPE_1 -> (target as InteractiveSnippetType1View).onTailRadioClicked()

            TYPE_IMAGE_TEXT_TYPE_2 -> {
                val tagLayoutItemView = target as TagLayoutItemView
                tagLayoutItemView.interaction?.onTagLayoutType2Clicked(tagLayoutItemView.data)
            }

            TYPE_IMAGE_TEXT_TYPE_5 -> {
                val ztagLayout5 = target as ZTagLayout5
                // The action data is only adjusted when the tag's click action carries action
                // data; otherwise the listener is called with the data unchanged.
                if (ztagLayout5.data?.tagData?.clickAction?.actionData != null) {
                    val actionData = ztagLayout5.data?.tagData?.clickAction?.actionData
                    // When the action is UpdateSnippetActionData with no data of its own,
                    // rvItemData is copied in from the tag layout's data. This mutates the shared
                    // action object, so the value stays set for later clicks, and an action that
                    // already has data is left as it is.
                    if (actionData is UpdateSnippetActionData && actionData.data == null) {
                        actionData.rvItemData = ztagLayout5.data?.rvItemData
                    }
                }
                ztagLayout5.interaction?.onZTagLayout5Clicked(ztagLayout5.data)
            }

            TYPE_IMAGE_TEXT_TYPE_12 -> {
                val holder = target as ImageTextSnippetView.ImageTextSnippetViewHolder
                // Nothing is sent when the holder has no snippet data, even if an interaction is
                // set.
                holder.snippetData?.let { data ->
                    holder.interaction?.onSnippetClicked(data)
                }
            }

            TYPE_IMAGE_TEXT_TYPE_13 -> {
                val viewHolder = target as ImageTextSnippet13View.ImageTextSnippet13Holder
                viewHolder.interaction?.run {
                    // Only the top-right icon's click action is forwarded, and it may be null if
                    // the data or the icon is missing.
                    OnImageTextSnippet13RightIconClicked(viewHolder.data?.topRightIcon?.clickAction)
                }
            }

            TYPE_IMAGE_TEXT_TYPE_14 -> {
                val view = target as ZImageTextSnippetType14
                view.interaction?.onType14ItemClicked(view.currentData)
            }

            TYPE_IMAGE_TEXT_TYPE_19 -> {
                // The callback fires only when bottomRightTagData exists and interaction.get()
                // returns a listener. The tag is passed both as the source of the click action and
                // as the tracking data provider.
                val vh = target as CarouselGalleryView
                (vh.data?.bottomRightTagData)?.let { bottomRightTagData ->
                    vh.interaction?.get()?.onCarouselBottomRightTagClicked(actionItemData = bottomRightTagData.clickAction, carouselData = vh.data, trackingDataProvider = bottomRightTagData)
                }
            }

            TYPE_IMAGE_TEXT_SNIPPET_TYPE_21 -> {
                val imageTextSnippetType21View = target as ImageTextSnippetType21View
                imageTextSnippetType21View.getInteraction()?.onImageTextType21Click(imageTextSnippetType21View.currentData)
            }

            TYPE_IMAGE_TEXT_TYPE_24 -> {
                val itemVh = target as ImageTextSnippetViewType24.ViewHolder
                // The click does not reach the interaction directly. A DispatchRunnable built from
                // this holder is posted on the container's message queue and runs after a 200 ms
                // delay, on the main thread, after onClick returns.
                itemVh.container.postDelayed(DispatchRunnable(itemVh, 5), 200)
            }

            TYPE_IMAGE_TEXT_TYPE_26 -> {
                val ztv = target as ImageTextSnippetType26
                ztv.interaction?.onImageTextType26ItemClicked(ztv.snippetData)
            }

            TYPE_IMAGE_TEXT_TYPE_3 -> {
                val itv = target as ImageTextType3Snippet
                itv.interaction?.onImageTextType3Click(itv.data)
            }

            TYPE_IMAGE_TEXT_SNIPPET_TYPE_32 -> {
                val itemView = target as ImageTextType32Container
                // Tracking happens only when the shared uiInitProvider is set. The tap event is
                // launched on Dispatchers.Default in GlobalScope, so it runs apart from the click
                // and from any screen lifecycle.
                com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                    provider.getUiTracker()
                    itemView.data?.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                    }
                }
                // The button callback runs whether or not tracking was launched, and it may be
                // called with null data.
                itemView.interaction?.onSnippetType32BottomRightButtonClicked(itemView.data)
            }

            TYPE_IMAGE_TEXT_SNIPPET_TYPE_33 -> {
                val itemView_33 = target as ImageTextType33Snippet
                com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                    provider.getUiTracker()
                    // Unlike type 32, tracking here uses the top-right icon's own tracking list
                    // rather than the snippet's.
                    itemView_33.currentData?.topRightIcon?.trackingDataList?.let { trackingData ->
                        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingData, "tap", null, null))
                    }
                }
                // The interaction is skipped when currentData is null, so a tap on an unbound
                // snippet sends neither tracking nor a callback.
                itemView_33.currentData?.let { snippetData ->
                    itemView_33.interaction?.onImageTextSnippetType33TopRightButtonClicked(snippetData)
                }
            }

            TYPE_IMAGE_TEXT_TYPE_37 -> {
                val itemView37 = target as ImageTextType37Snippet
                val data = itemView37.snippetData
                if (data != null) {
                    // The elvis return leaves onClick entirely when the data has no click action.
                    // It is only evaluated when interaction is non-null, because the safe call
                    // skips its arguments otherwise.
                    itemView37.interaction?.onSnippetType37Clicked(data.clickAction ?: return, data)
                }
            }

            TYPE_IMAGE_TEXT_SNIPPET_TYPE_38 -> {
                val itemView_38 = target as ImageTextType38Snippet
                itemView_38.interaction?.onMenuItemDescriptionExpanded(itemView_38.snippetData)
            }

            TYPE_IMAGE_TEXT_TYPE_4 -> {
                val viewHolder = target as ImageTextType4Snippet
                viewHolder.interaction?.onImageTextType4Click(viewHolder.data)
            }

            TYPE_IMAGE_TEXT_SNIPPET_TYPE_43 -> {
                val itemView43 = target as ImageTextType43
                itemView43.interaction?.onImageTextType43Click(itemView43.data?.clickAction, itemView43.data)
                // The view is tracked after the callback, with the whole data object, and even
                // when no interaction is set.
                AtomicLibUtils.provider?.getUiTracker()?.trackView(itemView43.data)
            }

            TYPE_IMAGE_TEXT_TYPE_6 -> {
                val vh = target as ImageTextSnippetType6View
                vh.interaction?.onImageTextType6Click(vh.data)
            }

            TYPE_SNIPPET_V2_TYPE_18 -> {
                val itemView = target as ImageTextV2Type18View
                // Here the callback comes before tracking, the reverse of types 32 and 33.
                // Tracking still needs uiInitProvider and a non-null tracking list.
                itemView.interaction?.onZV2ImageTextSnippetType18Clicked(itemView.currentData)
                com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                    provider.getUiTracker()
                    itemView.currentData?.trackingDataList?.let { trackingData ->
                        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingData, "tap", null, null))
                    }
                }
            }

            TYPE_V2_IMAGE_TEXT_SNIPPET_TYPE_20 -> {
                val itemView_20 = target as V2ImageTextSnippetType20View
                itemView_20.interaction?.onZV2ImageTextSnippetType20CopyIconClicked(itemView_20.currentData)
            }

            TYPE_V2_IMAGE_TEXT_SNIPPET_TYPE_13_CLICK -> {
                val viewHolder = target as V2ImageTextSnippetViewType13
                // The button and the id are passed separately, and each is null when the data is
                // null.
                viewHolder.interaction?.onV2Type13RightButtonClicked(viewHolder.data?.button, viewHolder.data?.id)
            }

            TYPE_V2_IMAGE_TEXT_SNIPPET_TYPE_14_CLICK -> {
                val view = target as V2ImageTextSnippetType14View
                view.interaction?.let {
                    // The tag's click action takes priority over the button's. If neither has one,
                    // the handler is still called, with null.
                    val clickAction = view.snippetData?.tagData?.clickAction ?: view.snippetData?.button?.clickAction
                    it.handleImageTextType14V2Clickaction(clickAction)
                }
            }

            TYPE_IMAGE_TEXT_TYPE_15_BOTTOM_ACTION -> {
                val viewHolder = target as V2ImageTextSnippetViewType15
                viewHolder.interaction?.onImageTextType15V2BottomActionClick(viewHolder.bottomActionData)
            }

            TYPE_IMAGE_TEXT_TYPE_16 -> {
                val viewHolder = target as ImageTextSnippetType16View
                viewHolder.interaction?.handleV2ImageTextSnippetType16Tap(viewHolder.snippetData)
            }

            TYPE_V2_IMAGE_TEXT_SNIPPET_TYPE_17 -> {
                val holder = target as V2ImageTextSnippetType17View
                holder.clickListener?.onV2ImageTextSnippetType17ItemClicked(holder.snippetData)
            }

            TYPE_V2_IMAGE_TEXT_SNIPPET_TYPE_19_CLICK -> {
                val itemView = target as V2ImageTextSnippetType19View
                // Which object is tracked depends on the overlay: with a null or empty overlay
                // tracking list the whole snippet data is tracked, otherwise only its imageData.
                // Tracking always comes before the callback, which also receives the view itself.
                if (itemView.snippetData?.overlayContainerData?.trackingDataList.isNullOrEmpty()) {
                    AtomicLibUtils.provider?.getUiTracker()?.trackView(itemView.snippetData)
                } else {
                    AtomicLibUtils.provider?.getUiTracker()?.trackView(itemView.snippetData?.imageData)
                }
                itemView.interaction?.onZV2ImageTextSnippetType19Clicked(itemView.snippetData, itemView)
            }

            else -> {
                // Every clickType without its own branch ends up here, including
                // TYPE_V2_IMAGE_TEXT_SNIPPET_TYPE_23_CLICK (29) and any value outside 0 to 29.
                // Such a target must be an ImageTextSnippetType23View or the cast throws.
                val itemView = target as ImageTextSnippetType23View
                // Only the button is tracked, and the true flag is always passed along with the
                // current data.
                AtomicLibUtils.provider?.getUiTracker()?.trackView(itemView.currentData?.button)
                itemView.interaction?.onV2ImageTextSnippetType23ButtonClicked((itemView).currentData, true)
            }
        }
    }

    /**
     * These are the clickType values, distinct from 0 to 29. Each one except 29 has its own branch
     * in onClick; 29 is served by the else branch.
     */
    companion object {
        const val TYPE_HEADER_4_CLICK = 0
        const val TYPE_IMAGE_COLLECTION_SNIPPET_TYPE_1 = 1
        const val TYPE_IMAGE_SWIPE = 2
        const val TYPE_IMAGE_TEXT_INTERACTIVE_TYPE_1 = 3
        const val TYPE_IMAGE_TEXT_TYPE_2 = 4
        const val TYPE_IMAGE_TEXT_TYPE_5 = 5
        const val TYPE_IMAGE_TEXT_TYPE_12 = 6
        const val TYPE_IMAGE_TEXT_TYPE_13 = 7
        const val TYPE_IMAGE_TEXT_TYPE_14 = 8
        const val TYPE_IMAGE_TEXT_TYPE_19 = 9
        const val TYPE_IMAGE_TEXT_SNIPPET_TYPE_21 = 10
        const val TYPE_IMAGE_TEXT_TYPE_24 = 11
        const val TYPE_IMAGE_TEXT_TYPE_26 = 12
        const val TYPE_IMAGE_TEXT_TYPE_3 = 13
        const val TYPE_IMAGE_TEXT_SNIPPET_TYPE_32 = 14
        const val TYPE_IMAGE_TEXT_SNIPPET_TYPE_33 = 15
        const val TYPE_IMAGE_TEXT_TYPE_37 = 16
        const val TYPE_IMAGE_TEXT_SNIPPET_TYPE_38 = 17
        const val TYPE_IMAGE_TEXT_TYPE_4 = 18
        const val TYPE_IMAGE_TEXT_SNIPPET_TYPE_43 = 19
        const val TYPE_IMAGE_TEXT_TYPE_6 = 20
        const val TYPE_SNIPPET_V2_TYPE_18 = 21
        const val TYPE_V2_IMAGE_TEXT_SNIPPET_TYPE_20 = 22
        const val TYPE_V2_IMAGE_TEXT_SNIPPET_TYPE_13_CLICK = 23
        const val TYPE_V2_IMAGE_TEXT_SNIPPET_TYPE_14_CLICK = 24
        const val TYPE_IMAGE_TEXT_TYPE_15_BOTTOM_ACTION = 25
        const val TYPE_IMAGE_TEXT_TYPE_16 = 26
        const val TYPE_V2_IMAGE_TEXT_SNIPPET_TYPE_17 = 27
        const val TYPE_V2_IMAGE_TEXT_SNIPPET_TYPE_19_CLICK = 28
        const val TYPE_V2_IMAGE_TEXT_SNIPPET_TYPE_23_CLICK = 29
    }
}
