package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextType81ClickListener

/**
 * One tab of the type 8 tab strip: its image over its title. A tap on a tab that is not selected
 * yet selects it and reports it to [interaction]; the title turns black when selected and grey
 * otherwise.
 */
class TabSnippetType8ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ItemInteraction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TabSnippetItemDataType8> {

    interface ItemInteraction {
        fun onItemSelected(item: TabSnippetItemDataType8?)
    }

    var item: TabSnippetItemDataType8? = null

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Any type outside the listener's numbered cases is the tab item's tap.
        setOnClickListener(V3ImageTextType81ClickListener(this, -1))
    }

    override fun setData(data: TabSnippetItemDataType8?) {
        item = data
        ViewUtils.bindImage(image, data?.topImage, null)
        updateSelectedState(data?.isSelected == true)
    }

    /**
     * Marks the bound item selected or not and redraws the tab for it.
     */
    fun setSelectedState(selected: Boolean) {
        item?.isSelected = selected
        updateSelectedState(selected)
    }

    /**
     * Redraws the title in the selected (black) or unselected (grey) colour.
     */
    fun updateSelectedState(selected: Boolean) {
        isSelected = selected
        ViewUtils.setTextData(
            title,
            TextData3.fromTextModel(
                type = 24,
                titleData = item?.titleData,
                textColorRes = if (selected) R.color.sushi_black else R.color.sushi_grey_500,
            )
        )
    }
}
