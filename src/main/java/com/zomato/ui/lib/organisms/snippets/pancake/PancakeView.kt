/*
 * Renders ZPancakeData as a title next to a row of overlapping circles inside an inflated
 * FrameLayout. A null value hides the whole view. Otherwise the title is bound and the container's
 * children are reconciled with the items: surplus children are removed, and existing ones are
 * recolored in place. New ones are created only for indexes that have no child yet, so a repeated
 * bind reuses views.
 */
package com.zomato.ui.lib.organisms.snippets.pancake

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.instantiateDrawable
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setData

class PancakeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<ZPancakeData> {

    /**
     * Each circle is offset by this fraction of the radius, which is under the diameter, so
     * circles overlap. With a radius of 20px each index adds 16px on 40px circles, leaving 24px of
     * overlap.
     */
    private val spacingFactor = 0.8

    /**
     * Inflating into this view attaches the layout's children to it; titleView is looked up later
     * in declaration order, so it must stay below this initializer.
     */
    private val itemContainer: FrameLayout = inflate(context, R.layout.layout_pancake_view, this).run {
        findViewById(R.id.pancake_item_container)
    }

    private val radius by lazy { resources.getDimension(R.dimen.pancake_radius) }

    /**
     * The radius is truncated before doubling, so 10.6px gives 20px rather than 21px.
     */
    private val itemSize = radius.toInt().times(2)

    private val whiteColor by lazy { resources.getColor(R.color.sushi_white) }
    private val strokeWidth by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico) }
    private val titleView: ZTextView = findViewById(R.id.pancakeTitle)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Null hides this view; items are handled separately, so a non-null value with no items still
     * shows its title.
     */
    override fun setData(data: ZPancakeData?) {
        if (data != null) {
            visibility = VISIBLE
            titleView.setData(data.titleData)
            setItemsInContainer(data)
        } else visibility = GONE
    }

    private fun setItemsInContainer(data: ZPancakeData) {
        // An empty list is treated like null and hides the container.
        val items = data.items?.takeIf { it.isNotEmpty() }

        items?.let {
            itemContainer.visibility = VISIBLE
            // With 5 children and 3 items, this removes 2 views starting at index 3.
            val extraItems = itemContainer.childCount - items.size

            if (extraItems > 0) {
                itemContainer.removeViews(items.size, extraItems)
            }
            items.forEachIndexed { index, item ->
                val existingChild = itemContainer.getChildAt(index)

                // A reused child keeps the size and margin it got when created, which still match
                // its index; only its background is rebuilt.
                existingChild?.let {
                    it.background = it.instantiateDrawable(
                        bgColor = item.bgColor,
                        strokeColor = whiteColor,
                        radius = radius,
                        strokeWidth = strokeWidth
                    )
                } ?: run {
                    // Children below this index already exist, so appending places the new view at
                    // exactly this index.
                    itemContainer.addView(
                        View(context).apply {
                            id = generateViewId()
                            background = instantiateDrawable(
                                bgColor = item.bgColor,
                                strokeColor = whiteColor,
                                radius = radius,
                                strokeWidth = strokeWidth
                            )

                            layoutParams = ConstraintLayout.LayoutParams(itemSize, itemSize)
                            // Each item is shifted by a fraction of the radius so the circles overlap
                            setMargins(start = (radius * spacingFactor).toInt() * index)
                        }
                    )
                }
            }
        } ?: kotlin.run { itemContainer.visibility = GONE }
    }
}
