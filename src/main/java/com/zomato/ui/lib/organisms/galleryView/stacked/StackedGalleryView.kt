/*
 * Shows a gallery as a stack of up to four overlapping image-text cards, drawn in a placeholder
 * frame laid over the pager container. setData hides the pager and empties the frame. It then
 * binds each card to the item at (start index + card index) wrapped around the item list, shifts
 * and shrinks each card by its depth, and adds it to the frame. Card views are kept in pageViews
 * and reused on later setData calls. The onReset callback registered with the base class hides the
 * stack and shows the pager again, and detaching releases the shared video players and drops
 * pending handler work.
 */
package com.zomato.ui.lib.organisms.galleryView.stacked

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.interfaces.HeightProvider
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyItemsPerScreenWidth
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.galleryView.GalleryScrollEventHandler
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.ImageTextSnippetType5View
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.ItemCountProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.V4ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.PlayerHost
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerManager

class StackedGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    scrollEventHandler: GalleryScrollEventHandler? = null
    ) : BaseGalleryView(context, attrs, defStyleAttr, scrollEventHandler) {

    interface ParentChildInteraction {
        fun onReset()
    }

    /**
     * Fixed number of cards in the stack; it also sets how many slots pageViews has.
     */
    private val itemCount = 4

    private val pagerContainer: ConstraintLayout? = findViewById(R.id.viewpager_container)

    /**
     * One slot per stack position, null until a card view has been bound there, so later setData
     * calls rebind the same views instead of creating new ones.
     */
    private val pageViews: MutableList<View?> = ArrayList(itemCount)

    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Child clipping and padding clipping are off so shifted and scaled cards can still draw
     * outside the frame's bounds and into its padding.
     */
    private val placeholderContainer: FrameLayout = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        id = R.id.placeholder_container
        setBackgroundColor(ThemeUtils.getColorFromAttr(R.attr.color_background_primary, context))
        this.setPaddingDimens(null, null, R.dimen.size_50)
        clipToPadding = false
        clipChildren = false
    }

    init {
        // The list is pre-filled with nulls because setData writes slots by index with
        // pageViews[i], which would throw on an empty ArrayList.
        repeat(itemCount) { pageViews.add(null) }
        addView(placeholderContainer)

        setBaseGalleryParentChildInteraction(object : ParentChildInteraction {
            override fun onReset() {
                placeholderContainer.visibility = View.GONE
                placeholderContainer.removeAllViews()
                pagerContainer?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Both player singletons are cleaned through the application context, and the null token
     * removes every pending callback and message on the main-thread handler.
     */
    override fun onDetachFromWindow() {
        super.onDetachFromWindow()
        ZExoPlayerManager.getInstance(context.applicationContext).cleanUp()
        PlayerHost.getInstance(context.applicationContext).cleanUp()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Returns the bound view only when the item at index holds V4ImageTextSnippetDataType5 and
     * pageView is an ImageTextSnippetType5View; otherwise it returns null and the view is left
     * untouched.
     */
    fun bindPageView(index: Int, pageView: View): ImageTextSnippetType5View? {
        val snippetData = currentData?.data?.let { getOrNull(index, it) }?.itemData
        return (snippetData as? V4ImageTextSnippetDataType5)
            ?.let { data ->
                (pageView as? ImageTextSnippetType5View)?.let { v ->
                    applyItemsPerScreenWidth(v, R.dimen.items_per_screen_image_text_v4_type_4, 1)
                    v.setData(data)
                    // The sound flag is stored per parentId, falling back to id; when both are
                    // blank, the global autoPlayEnabled setting decides.
                    val parentId = data.parentId ?: data.id
                    val shouldMuteForLifeTime =
                        if (!parentId.isNullOrBlank()) {
                            VideoPreferences.getFlag(parentId)
                        } else {
                            VideoPreferences.autoPlayEnabled
                        }

                    v.setSoundState(shouldMuteForLifeTime)

                    v.clearVideoView()
                    v
                }
            }
    }

    override fun setData(data: BaseGalleryData?) {
        // Null data is ignored, so the cards already shown stay in place.
        if (data == null) return

        currentData = data

        // INVISIBLE rather than GONE keeps the pager's space in the layout while the stack is
        // shown over it.
        pagerContainer?.visibility = View.INVISIBLE

        super.setData(data)
        placeholderContainer.removeAllViews()
        placeholderContainer.visibility = View.VISIBLE

        val firstIndexInGeneratedOrder = getStartIndex(data.stackedHelperData.currentPosition)

        repeat(itemCount) { i ->
            val child = if (getOrNull(i, pageViews) == null) {
                val pageView = ImageTextSnippetType5View(context)
                // Wraps around the item list, e.g. 6 items, start index 4 and card 3 give (4 + 3)
                // % 6 = 1; an empty or missing list binds position 0.
                val bindPosition = currentData?.data?.takeIf { it.isNotEmpty() }?.let { items -> (firstIndexInGeneratedOrder + i) % items.size } ?: 0
                when (val bound = bindPageView(bindPosition, pageView)) {
                    // A card that cannot be bound hides and empties the frame, and this slot gets
                    // no view, but later iterations can still add cards to the hidden frame.
                    null -> {
                        placeholderContainer.visibility = View.GONE
                        placeholderContainer.removeAllViews()
                        null
                    }
                    else -> {
                        pageViews[i] = bound
                        bound
                    }
                }
            } else {
                // An existing view is rebound and kept as the child even when bindPageView returns
                // null for the new item.
                getOrNull(i, pageViews)?.also { pageView ->
                    val bindPosition = currentData?.data?.takeIf { it.isNotEmpty() }?.let { items -> (firstIndexInGeneratedOrder + i) % items.size } ?: 0
                    bindPageView(bindPosition, pageView)
                }
            }
            // Worked example for card 2 with an item count of 3 and a 50px overlap: translationX =
            // 3 * (2 * 0.2) / 2 = 0.6, translationZ = -50 * 0.2 * 2 = -20, and scale = 1 - 0.4 / 2
            // = 0.8; card 0 keeps scale 1 and no offset.
            if (child != null) {
                val overlap = resources.getDimensionPixelOffset(R.dimen.size_50)
                val translationFactorX = 0.2f
                val translationFactorZ = 0.2f
                val scaleFactor = 0.2f

                val itemCount = currentData?.data?.let { getOrNull(i, it) }?.itemData?.let {
                    (it as? ItemCountProvider)?.getItemCount()
                }

                currentData?.data?.let { getOrNull(i, it) }?.itemData?.let {
                    (it as? HeightProvider)?.getHeight()
                }

                // Each further card is shifted, pushed back and shrunk to form the stack
                itemCount?.let { count ->
                    child.translationX = count.toInt() * (i * translationFactorX) / 2
                    child.translationZ = -overlap * translationFactorZ * i

                    val scale = 1 - (i * scaleFactor) / 2
                    child.scaleX = scale
                    child.scaleY = scale
                    child.alpha = 1f
                }

                child.requestLayout()

                // Cards are added in index order to a frame emptied earlier in setData, so each
                // card is added only once per call.
                placeholderContainer.addView(child)
            }
        }
    }
}
