/*
 * Builds a vertical card snippet with a top container (optional image, title and subtitle), a
 * stack of reusable item cards and an optional bottom button. setData keeps the latest data in
 * dataType, binds each section, sends impression events once per tracked object on a background
 * coroutine, and sets click listeners that forward to the optional listener. Card views are kept
 * between binds: missing ones are added hidden, and surplus ones are hidden rather than removed.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.application.services.partner.R
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.facebook.internal.security.GsonProvider
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.ZV2ImageTextSnippetType2

import androidx.core.content.ContextCompat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class V2ImageTextSnippetType47View(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: V2ImageTextSnippetType47Listener? = null,
): LinearLayout(context, attributeSet, defStyleAttr), DataBindable<V2ImageTextSnippetDataType47> {

    /**
     * Last non-null data given to setData. The top container and bottom button handlers read it
     * when clicked, so they report the most recent binding.
     */
    var dataType: V2ImageTextSnippetDataType47? = null

    /**
     * Because this view is the root, the layout's children are attached directly to this
     * LinearLayout.
     */
    private val rootView = inflate(context, R.layout.layout_v2_image_text_snippet_type_47, this)
    val bottomButton: ZButton = rootView.findViewById(R.id.bottom_button)
    private val bottomButtonContainer: FrameLayout = rootView.findViewById(R.id.bottom_button_container)
    private val resCardsContainer: LinearLayout = rootView.findViewById(R.id.res_cards_container)
    private val topContainer: FrameLayout = rootView.findViewById(R.id.top_container)
    private val topContainerHeader: LinearLayout = rootView.findViewById(R.id.top_container_header)
    private val topContainerSubtitle: ZTextView = rootView.findViewById(R.id.top_container_subtitle)
    private val topContainerTitle: ZTextView = rootView.findViewById(R.id.top_container_title)
    private val topImage: ZRoundedImageView = rootView.findViewById(R.id.top_image)

    init {
        orientation = VERTICAL
        ViewUtils.setMarginBottom(ViewUtils.dimen(R.dimen.sushi_spacing_extra, context), 0, rootView)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        elevation = ViewUtils.dimen(R.dimen.sushi_spacing_mini, context).toFloat()
        background = ContextCompat.getDrawable(context, R.color.sushi_white)
    }

    override fun setData(data: V2ImageTextSnippetDataType47?) {
        // A null bind returns early and leaves the previous content and listeners in place.
        data ?: return
        dataType = data

        // Top Container:
        data.topContainer.also { container ->
            container?.media?.takeIf { it.mediaType == "image" }?.let {
                // Runs only when the media type is "image". A missing container, missing media or
                // any other type reaches the run block instead, which hides the image.
                ViewUtils.setImageData(topImage, it.content as? ImageData, null)
            } ?: run { topImage.visibility = View.GONE }

            ViewUtils.setMarginBottom(
                ViewUtils.dimen(R.dimen.sushi_spacing_base, context),
                0,
                topContainerHeader,
            )

            ViewUtils.setTextData(topContainerTitle, ZTextData.create(
                textSizeType = 21,
                textData = data.topContainer?.titleData,
                color = R.color.sushi_grey_500,
            ))

            ViewUtils.setTextData(topContainerSubtitle, ZTextData.create(
                textSizeType = 46,
                textData = data.topContainer?.subtitleData,
                colorAttr = R.attr.color_text_default,
            ))

            // Imp
            container?.takeIf { !it.disableImpressionTracking && !it.isTracked }?.let { topContainerData ->
                GsonProvider.provider?.let { provider ->
                    provider.prepareTracking()
                    topContainerData.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(Dispatchers.IO) {
                            // Uses GlobalScope on the IO dispatcher, so sending is not tied to
                            // this view's lifetime and finishes after setData returns.
                            PartnerAtomicTracker.trackEvents(trackingDataList, "impression", null)
                        }
                    }
                }
                // This flag is set even when no provider or tracking list exists. Later binds of
                // the same object therefore never fire this impression.
                topContainerData.isTracked = true
            }
        }

        // Imp
        if (!data.disableImpressionTracking) {
            // Item impressions depend only on the snippet-level flag, not on the top container's
            // flag. Each item's isTracked flag limits it to one impression.
            data.items?.forEach { item ->
                if (item.isTracked.not()) {
                    GsonProvider.provider?.let { provider ->
                        provider.prepareTracking()
                        item.trackingDataList?.let { trackingDataList ->
                            GlobalScope.launch(Dispatchers.IO) {
                                PartnerAtomicTracker.trackEvents(trackingDataList, "impression", null)
                            }
                        }
                    }
                    item.isTracked = true
                }
            }
        }

        // Clicks: top container
        topContainer.setOnClickListener {
            // Sends dataType as read at click time, not the object bound here.
            listener?.onZV2ImageTextSnippetType47TopContainerClick(dataType)
        }

        // Res cards:
        val newItemsCount = data.items?.size ?: 0
        // Add cards that are missing, then hide the surplus ones at the end
        val countDiff = newItemsCount - resCardsContainer.childCount
        // For example, with 2 existing cards and 5 items, countDiff is 3 and three hidden cards
        // are appended. With 5 cards and 2 items, the loop below hides children 4, 3 and 2
        // (childCount 5 minus offsets 1 to 3).
        for (index in 0 until countDiff) {
            resCardsContainer.addView(onCreateCard())
        }
        val childCount = resCardsContainer.childCount
        if (countDiff < 0) {
            for (offset in 1..-countDiff) {
                resCardsContainer.getChildAt(childCount - offset)?.visibility = View.GONE
            }
        }
        for (index in 0 until newItemsCount) {
            // Any child that is not this card type is skipped, so its item is not shown.
            val resCard = (resCardsContainer.getChildAt(index) as? ZV2ImageTextSnippetType2) ?: continue

            resCard.visibility = View.VISIBLE
            val item = data.items?.let { getOrNull(index, it) }
            // This writes into the item data itself. With 3 items, indices 0 and 1 get bottom
            // spacing and index 2 does not.
            item?.showBottomSpacing = index != newItemsCount.minus(1)
            resCard.setData(item)
            resCard.setOnClickListener {
                // Captures this item at bind time, unlike the top container and bottom button
                // handlers.
                listener?.onZV2ImageTextSnippetType47ResCardClick(item)
            }
        }

        // Bottom button:
        data.bottomButton?.also {
            // Visibility is restored because an earlier bind without a button may have hidden it.
            bottomButton.visibility = VISIBLE
            bottomButton.compoundDrawablePadding = ViewUtils.dimen(R.dimen.sushi_spacing_micro, bottomButton.context)
            bottomButton.bindData(it)
            bottomButton.setPadding(
                0,
                ViewUtils.dimen(R.dimen.sushi_spacing_macro, context),
                0,
                ViewUtils.dimen(R.dimen.size14, context),
            )
            bottomButton.setOnClickListener {
                listener?.onZV2ImageTextSnippetType47BottomButtonClick(dataType)
            }
            // The container forwards the same callback, so a tap on the padding around the button
            // counts as a button click.
            bottomButtonContainer.setOnClickListener {
                listener?.onZV2ImageTextSnippetType47BottomButtonClick(dataType)
            }
        } ?: run { bottomButton.visibility = View.GONE }
    }

    /**
     * New cards start hidden with full width and wrapped height. The bind loop in setData shows
     * only the cards that have items.
     */
    private fun onCreateCard() = ZV2ImageTextSnippetType2(context).apply {
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        visibility = View.GONE
    }

    /**
     * Callbacks for the three clickable areas. Top container and bottom button clicks pass the
     * whole snippet data, while card clicks pass the single item, which may be null.
     */
    interface V2ImageTextSnippetType47Listener {
        fun onZV2ImageTextSnippetType47TopContainerClick(item: V2ImageTextSnippetDataType47?)
        fun onZV2ImageTextSnippetType47ResCardClick(item: V2ImageTextSnippetDataType2?)
        fun onZV2ImageTextSnippetType47BottomButtonClick(item: V2ImageTextSnippetDataType47?)
    }
}
