/*
 * Renders one rider rating question as a title, a horizontal grid of selectable options and a
 * submit button. createViewHolder builds the inner option list once per holder, with spacing and a
 * RiderRateOptionListener that writes selections back into the holder's options. bind rebuilds
 * those options from the question and picks the grid shape and button look from the option count
 * and any existing selection.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.model.order.RiderRateQuestionModel
import com.application.services.partner.order.databinding.ItemRiderRateQuestionBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.UniversalListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.SpacingItemDecoration
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class RiderRateQuestionViewRenderer(
val universalInteractionListener: ItemActionListener
) : ItemViewBinder<RiderRateQuestionModel, RiderRateQuestionViewHolder>(
    RiderRateQuestionModel::class.java
) {
    override fun bind(
        item: RiderRateQuestionModel,
        holder: RiderRateQuestionViewHolder
    ) {
        holder.binding.let { binding ->
            if (binding is ItemRiderRateQuestionBinding) {
                binding.tvQuestion.text = item.question?.questionName
                // Cleared first so that options from an item this holder showed earlier do not
                // carry over into the rebuilt list.
                holder.options.clear()
                val question = item.question
                with(binding) {
                    val optionsList = question?.optionsList
                    // When the question has no option list, the layout, text style and button
                    // visibility stay as they were, and an empty list is submitted.
                    if (optionsList != null) {
                        // Becomes true if any incoming option is already selected, and decides the
                        // submit button colour below.
                        var selected = false
                        for (option in optionsList) {
                            // A question without an id gives each option a parent id of 0, and a
                            // missing option name becomes an empty string.
                            holder.options.add(
                                RiderRateQuestionOptionModel(
                                    optionId = option.optionId,
                                    parentQuestionId = item.question?.questionId ?: 0,
                                    childQuestionId = option.childQuestionId,
                                    name = option.optionName ?: "",
                                    isSelected = option.isSelected
                                )
                            )
                            if (option.isSelected && !selected) selected = true
                        }
                        // Three options with one selected give a two-row grid, a visible submit
                        // button and the blue colour. Two options give a single row with the
                        // button hidden.
                        if (optionsList.size > 2) {
                            rvOptions.layoutManager =
                                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
                            btnSubmitRating.visibility = View.VISIBLE
                            tvQuestion.setTextAppearance(R.style.MxAppTheme_TextViewWrap)
                            // With no option selected yet, the button starts grey;
                            // RiderRateOptionListener turns it blue on the first option tap.
                            btnSubmitRating.setButtonColor(
                                AppContextHolder.mContext.resources.getColor(
                                    R.color.sushi_blue_500,
                                    AppContextHolder.mContext.theme
                                ).takeIf { selected } ?: AppContextHolder.mContext.resources.getColor(
                                    R.color.sushi_merchant_grey_400,
                                    AppContextHolder.mContext.theme
                                )
                            )
                        } else {
                            rvOptions.layoutManager =
                                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
                            tvQuestion.setTextAppearance(R.style.TextAppearance_Sushi_SemiBold)
                            btnSubmitRating.visibility = View.GONE
                        }
                    }
                    // The click listener is replaced on every bind so that it refers to the
                    // question now shown.
                    btnSubmitRating.setDebouncedClick(
                        RiderRateQuestionClickListener(
                            question = item,
                            owner = this@RiderRateQuestionViewRenderer,
                            holder =  holder
                        )
                    )
                }
                (binding.rvOptions.adapter as UniversalListAdapter).submitList(holder.options)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RiderRateQuestionViewHolder {
        val v = ItemRiderRateQuestionBinding.inflate(LayoutInflater.from(parent.context),
            parent,false)
        return RiderRateQuestionViewHolder(v).let {
            it.binding.let { binding ->
                if (binding is ItemRiderRateQuestionBinding) {
                    // Two rows is only the initial shape; bind switches to one row when a question
                    // has two or fewer options.
                    binding.rvOptions.layoutManager =
                        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
                    val vSpacingDistance: Int =
                        AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    // Added here rather than in bind, because each addItemDecoration call adds
                    // another decoration and rebinding would stack spacing.
                    binding.rvOptions.addItemDecoration(SpacingItemDecoration(vSpacingDistance))
                    val innerListener = RiderRateOptionListener(it, binding.rvOptions,this@RiderRateQuestionViewRenderer,binding)
                    binding.rvOptions.adapter = UniversalListAdapter(arrayListOf(RatingReasonButtonVR(innerListener)))
                }
            }
            it
        }
    }


}
