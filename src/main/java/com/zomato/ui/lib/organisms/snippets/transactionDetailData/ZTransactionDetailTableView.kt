/*
 * Builds a vertical table of transaction rows from ZTransactionDetailTableViewData. Each item
 * becomes a horizontal row: a weighted title on the start side, subtitle text toward the end, and
 * an optional right title. Separators can sit between rows. setData clears and rebuilds every
 * child, so it can be called again on the same view. The two factory methods build the subtitle
 * and right-title cells. After the rows are added, the whole table gets a rounded background, with
 * a border only when a border color is given.
 */
package com.zomato.ui.lib.organisms.snippets.transactionDetailData

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ZTransactionDetailTableView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), DataBindable<ZTransactionDetailTableViewData> {
    /**
     * Rows stack vertically at full width, with base horizontal padding and no vertical padding on
     * the table itself.
     */
    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        ViewUtils.setPaddingDimens(
            this,
            R.dimen.sushi_spacing_base,
            R.dimen.dimen_0,
            R.dimen.sushi_spacing_base,
            R.dimen.dimen_0
        );
    }

    /**
     * Wrap-content cell with start layout gravity but end-aligned text. It is used for a lone
     * subtitle (when subtitle2 is absent) and for the right title.
     */
    fun createStartTextView(textData: TextData): ZTextView {
        val view = ZTextView(context)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        view.layoutParams=params
        view.gravity = Gravity.END;
        ViewUtils.setTextData(
            view,
            ZTextData.create(23, textData)
        )
        return view
    }

    /**
     * Differs from createStartTextView only in its end layout gravity. It builds the stacked
     * subtitle and subtitle2 cells inside the vertical column.
     */
    fun createEndTextView(textData: TextData): ZTextView {
        val view = ZTextView(context)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        view.layoutParams=params
        view.gravity = Gravity.END;

        ViewUtils.setTextData(
            view,
            ZTextData.create(23, textData))
        return view
    }

    override fun setData(data: ZTransactionDetailTableViewData?) {
        // A null model leaves the current rows and background as they were.
        data ?: return
        // Drops rows from any earlier bind, so rebinding does not duplicate them.
        removeAllViews()
        data.itemsList?.forEachIndexed { index, item ->

            val view = LinearLayout(context)
            view.orientation = HORIZONTAL
            view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

            // Zero width plus weight 1 lets the title take whatever width the subtitle and
            // right-title cells leave over.
            item.titleData?.let {
                val titleView = ZTextView(context)
                val params = LayoutParams(
                    ViewUtils.getDimensionPixelSize(R.dimen.dimen_0, titleView.context),
                    LayoutParams.WRAP_CONTENT
                )
                params.weight = 1f
                params.gravity = Gravity.START or Gravity.CENTER
                titleView.layoutParams=params
                ViewUtils.setTextData(
                    titleView,
                    ZTextData.create(13, it)
                )
                view.addView(titleView)
            }

            // With subtitle2 present, the subtitle (if any) and subtitle2 stack in an end-aligned
            // vertical column. Without subtitle2, the run branch places the subtitle inline as a
            // single cell.
            item.subtitle2Data?.let {
                val container = LinearLayout(context)
                container.orientation = VERTICAL
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                container.layoutParams= params
                container.gravity = Gravity.END;

                item.subtitleData?.let {
                    val subTitle1 = createEndTextView(it)
                    container.addView(subTitle1)
                }

                // Here `it` is subtitle2, because the inner let's `it` only lives inside that
                // block.
                val subTitle2 = createEndTextView(it)
                container.addView(subTitle2)
                view.addView(container)
            } ?: run {

                item.subtitleData?.let {
                    val subTitle1 = createStartTextView(it)
                    view.addView(subTitle1)
                }
            }
            // The right title is appended after the subtitle cells in both branches.
            item.rightTitleData?.let {
                val rightTitle = createStartTextView(it)
                view.addView(rightTitle)
            }

            // Base vertical padding on each row spaces the rows apart and away from the
            // separators.
            ViewUtils.setPaddingDimens(
                view,
                R.dimen.dimen_0,
                R.dimen.sushi_spacing_base,
                R.dimen.dimen_0,
                R.dimen.sushi_spacing_base
            );
            addView(view)
            val sepData = data.separatorData
            // Separators go only between rows. With 3 items, indices 0 and 1 get one and index 2
            // does not. A null or empty list adds no rows and no separators.
            if (sepData != null && index < (data.itemsList?.size ?: 0) - 1) {
                val separator = ZSeparator(context)
                // Any other type keeps the separator's default style.
                if (sepData.snippetConfigSeparatorType?.type == "dashed") {
                    // 4 selects the dashed separator style
                    separator.setZSeparatorType(4)
                }
                // Falls back to grey 200 when getColorFromData returns null.
                separator.setSeparatorColor(
                    ViewUtils.getColorFromData(separator.context, sepData.colorData)
                        ?: separator.context.resources.getColor(R.color.sushi_grey_200)
                )
                // Each separator spans the full width at the half-point height.
                separator.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    ViewUtils.getDimensionPixelSize(R.dimen.dimen_point_five, separator.context)
                )
                addView(separator)
            }
        }

        // The background is set after the rows. With a border color, cornerRadius goes through
        // dpToPx. Without one, the raw value is used. So cornerRadius 8 gives dpToPx(8) with a
        // border but 8f without.
        data.borderColor?.let {

            // Background and border colors each fall back to white; the border width is the
            // half-point dimension.
            ViewUtils.setRoundedBackgroundWithBorder(
                this,
                ViewUtils.getColorFromData(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
                (data.cornerRadius?.let { radius -> ViewUtils.dpToPx(radius) }
                    ?: ViewUtils.getDimensionPixelSize(R.dimen.dimen_0, context)).toFloat(),
                ViewUtils.getColorFromData(context, it) ?: ContextCompat.getColor(context, R.color.sushi_white),
                ViewUtils.getDimensionPixelSize(R.dimen.dimen_point_five, context)
            )
        } ?: run {
            // A missing cornerRadius gives square corners (0f), and a missing bgColor gives white.
            ViewUtils.setRoundedBackground(
                data.cornerRadius?.toFloat() ?: 0f,
                ViewUtils.getColorFromData(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
                this
            )
        }

    }
}
