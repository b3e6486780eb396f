/*
 * Renders the tag-selection row of a catalogue item: a select button, a bordered container and a
 * row of removable chips, one per selected tag. Each bind clears the chip row and rebuilds it from
 * the item's TagsItemRVData entries. All chips share one counter of selected tags, so
 * RemoveFilterHandler can hide the row after the last removal. The select button's handler is
 * attached once per holder in createViewHolder and reads the holder's item when tapped, so it
 * follows recycling without being reattached.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import com.application.services.partner.menu.catalogue.ui.model.TagsItemRVData
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.menu.databinding.ViewItemTagNewBinding
import com.application.services.partner.menu.home.ui.HomeActionListener
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.sushilib.atoms.buttons.SushiButton
import kotlin.jvm.internal.Ref

class TagFilterRenderer(
    val listener: HomeActionListener?
) : ItemViewBinder<ListItem, RecyclerView.ViewHolder>(CatalogueSelectItemTagsRvData::class.java) {
    /**
     * Dimensions and colors are read once per renderer from the app context and reused for every
     * bind.
     */
    private val largeSpacing = AppContextHolder.getDimensionPixelSize(R.dimen.spacing_primary_large)
    private val baseSpacing = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val macroSpacing = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private val tertiaryColor = AppContextHolder.colorValue(R.color.colorTertiary)
    private val transparentColor = AppContextHolder.colorValue(R.color.color_transparent)

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        item as CatalogueSelectItemTagsRvData
        // If the holder's binding is not a ViewItemTagNewBinding, the whole bind is skipped
        // silently.
        holder as ViewBindingViewHolder<*>
        (holder.binding as? ViewItemTagNewBinding)?.run {
            // The button is disabled when fields are not editable, and no chips are rebuilt. Chips
            // from an earlier bind of this recycled holder are then cleared and hidden.
            btnSelectTags.isEnabled = item.isAllFieldsEditable
            container.applyBackgroundConfig(
                transparentColor,
                R.dimen.sushi_spacing_macro,
                tertiaryColor,
                R.dimen.sushi_spacing_pico,
            )
            if (item.isAllFieldsEditable) {
                // Entries that are not TagsItemRVData are dropped. A null tag list leaves
                // filtersList null, so the count is 0 and no chips are made.
                val filtersList = item.itemTagsRvData?.filterIsInstance<TagsItemRVData>()
                val remaining = Ref.IntRef().apply {
                    // For example, three tags with two selected gives 2, and every chip's
                    // RemoveFilterHandler decrements this same object.
                    element = filtersList?.filter { it.isSelected }?.size ?: 0
                }
                // Clearing first keeps chips from an earlier bind of this recycled holder from
                // piling up.
                rvFiltersList.removeAllViews()
                // Visibility is set from the count before any chip is added, so a row whose tags
                // are all unselected stays hidden.
                if (remaining.element == 0) {
                    rvFiltersList.visibility = View.GONE
                    divider1.visibility = View.GONE
                } else {
                    rvFiltersList.visibility = View.VISIBLE
                    divider1.visibility = View.VISIBLE
                }
                filtersList?.forEach { filter ->
                    if (!filter.isSelected) return@forEach
                    val chip = SushiButton(root.context).apply {
                        text = filter.tagTitle
                        buttonDimension = 1
                        buttonType = 1
                        setButtonColor(R.color.sushi_blue_500)
                        setStrokeColorResource(R.color.sushi_blue_500)
                        setTextColor(AppContextHolder.colorValue(R.color.sushi_blue_500))
                        cornerRadius = largeSpacing
                        // The glyph from R.string.iconfont_cross becomes the chip's end drawable,
                        // next to the tag title.
                        val iconBuilder = com.zomato.sushilib.atoms.drawables.SushiIcons.Builder(context)
                        iconBuilder.setText(AppContextHolder.getString(R.string.iconfont_cross))
                        iconBuilder.setTextSize(AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_700))
                        iconBuilder.drawable.setColor(R.color.sushi_blue_500)
                        val iconDrawable = iconBuilder.drawable
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        setPadding(
                            baseSpacing, macroSpacing, baseSpacing, macroSpacing
                        )
                        compoundDrawablePadding = AppContextHolder
                            .getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                        setCompoundDrawablesWithIntrinsicBounds(
                            null, null, iconDrawable, null
                        )
                        // Each handler captures this binding, its own tag and the shared counter.
                        // Removing a chip therefore changes only its own tag but lowers the common
                        // count.
                        setOnDebouncedClickListener(
                            RemoveFilterHandler(this@run, filter, this@TagFilterRenderer, remaining)
                        )
                    }
                    rvFiltersList.addView(chip)
                }
            } else {
                rvFiltersList.removeAllViews()
                rvFiltersList.visibility = View.GONE
                divider1.visibility = View.GONE
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = ViewItemTagNewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The holder's type parameter matches the CatalogueSelectItemTagsRvData that
        // TagClickHandler reads from holder.item at tap time.
        return ViewBindingViewHolder<CatalogueSelectItemTagsRvData>(itemBinding).apply {
            itemBinding.btnSelectTags.setOnDebouncedClickListener(TagClickHandler(this@TagFilterRenderer, this))
        }
    }
}
