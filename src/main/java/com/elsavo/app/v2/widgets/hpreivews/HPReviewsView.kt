/*
 * Shows a horizontal list of review widgets under a title, or a shimmer placeholder instead. Each
 * bind switches between the two states from the config's enabled flag. In the content state it
 * builds a new adapter with the review configs and attaches a snap helper to the list.
 */
package com.elsavo.app.v2.widgets.hpreivews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.databinding.ListShimmerBinding
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPReviewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {
    private val binding by lazy {
        ListShimmerBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * This helper comes from the hpfeatureticker package and is created once for each view.
     */
    private val snapHelper: com.elsavo.app.v2.widgets.hpfeatureticker.ItemSnapHelper? =
        com.elsavo.app.v2.widgets.hpfeatureticker.ItemSnapHelper()

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun getScrollStateKey(): String? = null

    override fun bind(config: HPWidgetConfig) {
        config as HPReviewsWidgetConfig
        with(binding) {
            // When enabled is true, only the shimmer is shown and the title and list are left as
            // they were.
            if (config.enabled) {
                shimmerView.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
            } else {
                shimmerView.visibility = View.GONE

                contentLayout.visibility = View.VISIBLE

                binding.titleView.text = config.headerText

                binding.listView.apply {

                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    // A new adapter is created on each bind, so the list's earlier adapter and its
                    // items are replaced.
                    adapter = HPWidgetAdapter().apply {
                        submitList(config.reviewList)
                    }

                    // With nested scrolling disabled, the horizontal list does not pass its
                    // scrolls to an enclosing scrolling parent.
                    isNestedScrollingEnabled = false
                }

                snapHelper?.attachToRecyclerView(binding.listView)
            }
        }
    }

}
