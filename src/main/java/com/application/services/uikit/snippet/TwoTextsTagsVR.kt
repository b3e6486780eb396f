/*
 * Renders a TwoTextsTagsModel as a row with a left and a right text plus a left and a right tag.
 * createViewHolder inflates the layout and wraps its binding in a ViewBindingViewHolder, and bind
 * later casts both the item and that holder back to their concrete types before filling each view.
 * Every text and tag is shown only when its text is non-blank and is set to GONE otherwise, so a
 * recycled row never keeps content from an earlier item.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.uikit.databinding.TwoTextsTagsBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setMarginsFromDimens
import com.application.services.uikit.utils.valueIfTrue

class TwoTextsTagsVR : ItemViewBinder<ListItem,
    RecyclerView.ViewHolder>(TwoTextsTagsModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewBindingViewHolder<TwoTextsTagsModel>(
            TwoTextsTagsBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.two_texts_tags, parent, false)
            )
        )
    }

    override fun bind(item: ListItem, viewHolder: RecyclerView.ViewHolder) {
        // The unchecked cast throws if a different item type arrives, so this binder must only
        // receive the model class it passes to its superclass.
        val data = item as TwoTextsTagsModel
        // The safe cast below means a holder carrying some other binding type is skipped without
        // binding anything.
        val viewBinding = (viewHolder as ViewBindingViewHolder<*>).binding
        (viewBinding as? TwoTextsTagsBinding)?.run {
            tvLeft.apply {
                // A null model, null text or whitespace-only text such as "  " all end in the GONE
                // branch.
                data.leftText?.text?.takeIf { it.isNotBlank() }
                    ?.let {
                        visibility = View.VISIBLE
                        text = it
                    }
                    ?: run { visibility = View.GONE }

                // Femto spacing when the padding is removed, base spacing otherwise
                setMarginsFromDimens(
                    top = (data.removeTopPadding.valueIfTrue(R.dimen.sushi_spacing_femto) ?: R.dimen.sushi_spacing_base),
                    bottom = (data.removeBottomPadding.valueIfTrue(R.dimen.sushi_spacing_femto) ?: R.dimen.sushi_spacing_base)
                )
                // Since setTextColor returns Unit, the fallback to the theme's textColorPrimary
                // runs only when leftTextData itself is null.
                data.leftTextData?.run {
                    setTextColor(textColor)
                } ?: AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme).run {
                    setTextColor(this)
                }
                // Without leftTextData no size is applied, so the view keeps whatever size it
                // currently has.
                data.leftTextData?.run {
                    setTextSize(textSize)
                }
                // The weight falls back to 500 when no text data or weight is supplied.
                setTextFontWeight(data.leftTextData?.fontWeight ?: 500)
            }
            // The right text follows the same visibility, color, size and weight steps as the left
            // one, but its margins are never changed.
            tvRight.apply {
                data.rightText?.text?.takeIf { it.isNotBlank() }
                    ?.let {
                        visibility = View.VISIBLE
                        text = it
                    }
                    ?: run { visibility = View.GONE }
                data.rightTextData?.run {
                    setTextColor(textColor)
                } ?: AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme).run {
                    setTextColor(this)
                }
                data.rightTextData?.run {
                    setTextSize(textSize)
                }
                setTextFontWeight(data.rightTextData?.fontWeight ?: 500)
            }
            // A tag's color is set only when its data exists; otherwise the tag keeps its current
            // color.
            data.leftTagData?.run {
                leftTag.setTagColor(textColor)
            }
            data.rightTagData?.run {
                rightTag.setTagColor(textColor)
            }
            // Tags are hidden when their text is blank and shown again when it is not, so a
            // recycled tag does not keep its earlier visibility.
            data.rightTagData?.text?.takeIf { it.isNotBlank() }
                ?.let { rightTag.visibility = View.VISIBLE; rightTag.text = it }
                ?: run { rightTag.visibility = View.GONE }
            // Each tag's visibility is decided on its own, so either tag can show without the
            // other.
            data.leftTagData?.text?.takeIf { it.isNotBlank() }
                ?.let { leftTag.visibility = View.VISIBLE; leftTag.text = it }
                ?: run { leftTag.visibility = View.GONE }
        }
    }
}
