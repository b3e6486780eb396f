/*
 * A widget that shows a header above a nested RecyclerView of child widgets. init inflates and
 * adds the binding once and installs a single spacing decoration. bind casts the config, chooses a
 * GridLayoutManager whose span count, default count and orientation come from the layout config,
 * and attaches a new HPWidgetAdapter filled with the child configs. Every bind replaces both the
 * layout manager and the adapter, so nothing from a previous config is reused.
 */
package com.elsavo.app.v2.widgets.hpsections

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterItemHpSectionsBinding
import com.elsavo.app.v2.beans.LayoutType
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPSectionsWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    private val binding by lazy {
        AdapterItemHpSectionsBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
        addView(binding.root)
        with(binding.recyclerView) {
            // Added in init rather than in bind, so rebinding doesn't stack offsets. Each child
            // gets sushi_spacing_base above and to its right, and nothing on the left or bottom.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // this@with is the RecyclerView, so the dimension is read from its resources.
                    with(this@with) {
                        outRect.top = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        outRect.right = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    }
                }
            })
        }
    }

    override fun bind(config: HPWidgetConfig) {
        val strConfig = config as HPSectionsWidgetConfig

        // Visibility follows the child list, not the text: header text with an empty or null list
        // stays hidden.
        binding.iconView.setData(
            text = strConfig.headerText,
            isVisible = !strConfig.sectionsList.isNullOrEmpty()
        )

        with(binding.recyclerView) {
            // The inner list doesn't take part in nested scrolling with its parent.
            isNestedScrollingEnabled = false
            // Defaults when sectionCount is null: Carousel, an unknown type or a missing
            // layoutConfig give 1 span, while Grid and StaggeredGrid give 3. For example, Grid
            // with a null count and orientation "vertical" gives a 3-column vertical grid.
            layoutManager = when (strConfig.layoutConfig?.layoutType) {
                is LayoutType.Carousel -> {
                    GridLayoutManager(
                        this@HPSectionsWidgetView.context,
                        strConfig.layoutConfig?.sectionCount ?: 1,
                        getOrientation(strConfig),
                        false
                    )
                }

                is LayoutType.Grid -> {
                    GridLayoutManager(
                        this@HPSectionsWidgetView.context,
                        strConfig.layoutConfig?.sectionCount ?: 3,
                        getOrientation(strConfig),
                        false
                    )
                }

                is LayoutType.StaggeredGrid -> {
                    // Still a plain grid, but each position's width in spans comes from
                    // positionSpansList through SectionsSpanSizeLookup.
                    GridLayoutManager(
                        this@HPSectionsWidgetView.context,
                        strConfig.layoutConfig?.sectionCount ?: 3,
                        getOrientation(strConfig),
                        false
                    ).apply {
                        spanSizeLookup = SectionsSpanSizeLookup(strConfig)
                    }
                }

                else -> {
                    GridLayoutManager(
                        this@HPSectionsWidgetView.context,
                        strConfig.layoutConfig?.sectionCount ?: 1,
                        getOrientation(strConfig),
                        false
                    )
                }
            }
            // A new adapter on every bind, filled with the child configs, which may be null.
            adapter = HPWidgetAdapter().apply {
                submitList(strConfig.sectionsList)
            }
        }
    }


    override fun getScrollStateKey(): String? = null

    companion object {

        fun getOrientation(strConfig: HPSectionsWidgetConfig): Int {
            // Only the exact lowercase string "vertical" gives a vertical grid. A null
            // layoutConfig, "VERTICAL" or any other value gives a horizontal one.
            return if (strConfig.layoutConfig?.orientation == "vertical")
                GridLayoutManager.VERTICAL
            else
                GridLayoutManager.HORIZONTAL
        }
    }
}
