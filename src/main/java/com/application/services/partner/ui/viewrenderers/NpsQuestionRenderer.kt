/*
 * Renders an NPS question as a title over one button per tag, and turns taps into tag selection.
 * On every call, bind rebuilds the button list from the question's tags and styles each button
 * through applyButtonStyle. Each button's click handler edits the tags' selected flags in place on
 * the bound NpsQuestionData, then hands the item to the ItemPredicate. Buttons are not restyled on
 * tap; their look changes only when bind runs again.
 */
package com.application.services.partner.ui.viewrenderers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.databinding.NpsQuestionItemBinding
import com.application.services.partner.ui.viewmodels.Tag2
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener

class NpsQuestionRenderer(private val listener: ItemPredicate) :
    ItemViewBinder<NpsQuestionData, ViewBindingViewHolder<NpsQuestionData>>(NpsQuestionData::class.java) {

    companion object {
        /**
         * A selected tag gets its tagColor as background (colorTertiary if tagColor is null) plus
         * the nps_tag_bg_color tint. An unselected tag gets colorTertiary with textColorTertiary
         * text, while a selected one keeps whatever text color applyTheme leaves.
         */
        fun applyButtonStyle(button: ZButton, tag: Tag2) {
            val backgroundColor = (if (tag.selected) tag.tagColor else null) ?: (AppContextHolder.mContext.resources.getColor(R.color.colorTertiary, AppContextHolder.mContext.theme))
            button.applyTheme(
                textColor = null,
                backgroundColor = backgroundColor
            )
            if (tag.selected) {
                button.backgroundTintList = ColorStateList.valueOf(AppContextHolder.mContext.resources.getColor(R.color.nps_tag_bg_color, AppContextHolder.mContext.theme))
            } else {
                button.setTextColor(AppContextHolder.mContext.resources.getColor(R.color.textColorTertiary, AppContextHolder.mContext.theme))
            }
        }
    }

    override fun bind(item: NpsQuestionData, holder: ViewBindingViewHolder<NpsQuestionData>) {
        val binding = holder.binding as? NpsQuestionItemBinding ?: return
        val question = item.question
        binding.tvTitle.apply {
            text = question.title
            // The title shows only when there is at least one tag, so a null or empty list leaves
            // the item blank.
            isVisible = question.tags.isNullOrEmpty().not()
        }
        binding.rvTagsList.apply {
            // Holders are reused, so buttons from a previous bind are removed before new ones are
            // added.
            removeAllViews()
            question.tags?.forEach { tag ->
                val button = ZButton(holder.itemView.context)
                val backgroundColor = (if (tag.selected) tag.tagColor else null)
                    ?: (AppContextHolder.mContext.resources.getColor(R.color.colorTertiary, AppContextHolder.mContext.theme))
                button.configure(
                    buttonSizeType = 1,
                    buttonType = 1,
                    backgroundColor = backgroundColor
                )
                applyButtonStyle(button, tag)
                button.text = tag.title
                button.setOnDebouncedClickListener {
                    item.question.apply {
                        // For vote types other than "multiple", every tag is cleared before the tapped one is selected.
                        // The "multiple" vote type only adds to the selection and never clears it.
                        if (voteType != "multiple") {
                            tags?.forEach { tag ->
                                tag.selected = false
                            }
                            // This tag is the tapped one from the outer loop; the inner loop's tag
                            // only shadows it.
                            tag.selected = true
                        } else {
                            tag.selected = true
                        }
                    }

                    // The listener receives the same item, already mutated.
                    listener.onPredicate(item)


                }
                addView(button)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewBindingViewHolder<NpsQuestionData> {
        val holder = ViewBindingViewHolder<NpsQuestionData>(
            NpsQuestionItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.nps_question_item_view, parent, false)
            )
        )
        return holder
    }
}
