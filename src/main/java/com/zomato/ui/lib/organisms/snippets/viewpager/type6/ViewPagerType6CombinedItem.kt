/*
 * A single pager page that inflates a layout with two slots and passes the first and second
 * entries of one combined item to two ZViewPagerType6Item views. When the item count is odd, the
 * last page's second entry is null and that slot hides itself.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.application.services.partner.R
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemView

class ViewPagerType6CombinedItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseViewPagerItemView<ViewPagerSnippetType6CombinedItemData>(context, attrs, defStyleAttr) {

    val firstItem: ZViewPagerType6Item
    val secondItem: ZViewPagerType6Item

    init {
        View.inflate(context, R.layout.item_viewpager_combined_type6, this)

        firstItem = findViewById(R.id.item1)
        secondItem = findViewById(R.id.item2)
    }

    override fun setData(data: ViewPagerSnippetType6CombinedItemData?) {
        // A null page leaves both slots showing whatever they held before.
        if (data == null) {
            return
        }

        firstItem.setData(data.item1)
        secondItem.setData(data.item2)
    }
}
