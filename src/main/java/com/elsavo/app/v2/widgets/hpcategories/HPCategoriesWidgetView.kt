/*
 * A ConstraintLayout host that inflates the categories layout once and rebinds it from an
 * HPCategoriesWidgetConfig. bind switches between a shimmer state and a filled list, and only the
 * filled state touches the header and the list.
 */
package com.elsavo.app.v2.widgets.hpcategories

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elsavo.app.databinding.AdaperItemHpCategoriesBinding
import com.elsavo.app.v2.beans.LayoutType
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPCategoriesWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    HPWidgetView {

    /**
     * The layout is inflated without attaching it, so init has to add the root itself.
     */
    private val binding by lazy {
        AdaperItemHpCategoriesBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * The cast throws if a config of any other type is passed in.
     */
    override fun bind(config: HPWidgetConfig) {
        config as HPCategoriesWidgetConfig
        with(binding) {
            // When enabled is true, only the shimmer is shown and the header and list keep
            // whatever they held before.
            if (config.enabled) {
                shimmerLayout.visibility = View.VISIBLE
                emptyLayout.visibility = View.GONE
            } else {
                shimmerLayout.visibility = View.GONE
                emptyLayout.visibility = View.VISIBLE
                // The header is hidden when categoryList is null or empty.
                headerHitv.setData(
                    text = config.headerText,
                    isVisible = !config.categoryList.isNullOrEmpty()
                )
                listView.apply {
                    // Turning off nested scrolling keeps the list from taking nested scroll events
                    // from its scrolling parent.
                    isNestedScrollingEnabled = false
                    // Carousel scrolls sideways with sectionCount rows; with the default of 2 that
                    // makes two rows. Grid and any other type scroll down with sectionCount
                    // columns.
                    layoutManager = when (config.layoutType) {
                        is LayoutType.Carousel -> GridLayoutManager(
                            context,
                            config.sectionCount,
                            RecyclerView.HORIZONTAL,
                            false
                        )

                        is LayoutType.Grid -> GridLayoutManager(
                            context,
                            config.sectionCount,
                            RecyclerView.VERTICAL,
                            false
                        )

                        else -> GridLayoutManager(
                            context,
                            config.sectionCount,
                            RecyclerView.VERTICAL,
                            false
                        )
                    }
                    // Each bind creates a new adapter and submits the current list to it.
                    adapter = HPWidgetAdapter().apply {
                        submitList(config.categoryList)
                    }
                }
            }
        }
    }
}
