package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextType38Snippet

/**
 * The type 36 menu item: a type 14 snippet on top of a type 38 snippet. Clicks on either part and
 * the description expansion of the bottom part are reported for the whole item.
 */
class ImageTextType36View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextType36Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType36> {

    interface ImageTextType36Interaction {
        fun onType36ItemClicked(data: ActionItemData?, type: ImageTextSnippetDataType36?, state: Boolean)
        fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?)
    }

    var currentData: ImageTextSnippetDataType36? = null
        private set

    private val topView = ZImageTextSnippetType14(context, interaction = object : ZImageTextSnippetType14.Type14Listener {
        override fun onType14ItemClicked(item: Any?) {
            interaction?.onType36ItemClicked(currentData?.clickAction, currentData, false)
        }

        override fun onToggleInteracted(toggleButtonData: ToggleButtonData?, postBackParams: String, leftImage: View?) = Unit
    })

    private val bottomView = ImageTextType38Snippet(context, interaction = object : ImageTextType38Snippet.ImageTextType38Interaction {
        override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
            interaction?.onType36ItemClicked(currentData?.clickAction, currentData, false)
        }

        // A decrement from the bottom stepper is reported with the state flag set.
        override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
            interaction?.onType36ItemClicked(currentData?.clickAction, currentData, true)
        }

        override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) = Unit

        override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
            interaction?.onMenuItemDescriptionExpanded(currentData)
        }
    })

    init {
        orientation = VERTICAL
        addView(topView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(bottomView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setData(data: ImageTextSnippetDataType36?) {
        currentData = data
        topView.visibility = if (data?.topContainer != null) VISIBLE else GONE
        topView.setData(data?.topContainer)
        bottomView.visibility = if (data?.bottomContainer != null) VISIBLE else GONE
        bottomView.setData(data?.bottomContainer)
    }
}
