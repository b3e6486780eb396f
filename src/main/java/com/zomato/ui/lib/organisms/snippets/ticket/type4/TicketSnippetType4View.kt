/*
 * Draws a ticket divider row: a separator between a left and a right scallop view, laid out in one
 * horizontal, centered row. setData styles the separator from the item's config and fills the row
 * with the item's background color. It also tints both scallops with the scallop color, or with a
 * secondary background token when that color is absent or does not resolve.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type4

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class TicketSnippetType4View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<TicketSnippetType4Data> {

    private val leftScallop : View?
    private val rightScallop : View?
    private val separatorView : ZSeparator?
    private var snippetData : TicketSnippetType4Data? = null

    init {
        val view = inflate(ctx, R.layout.layout_ticket_snippet_type_4, this)
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        separatorView = view.findViewById(R.id.separator)
        leftScallop = view.findViewById(R.id.left_scallop)
        rightScallop = view.findViewById(R.id.right_scallop)
        // Orientation and gravity are set in code after inflating, so the inflated children sit in
        // one centered horizontal row.
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }

    override fun setData(item: TicketSnippetType4Data?) {
        snippetData = item
        // A null item is stored but returns before any styling, so the previous separator and
        // colors stay.
        item?: return

        //separator
        separatorView?.let { ViewUtils.bindSeparatorConfig(it, item.separator) }

        //bg color
        val bgColor = ViewUtils.resolveColorData(context, item.bgColor)
        // Falls back to the sushi_white color resource when bgColor is missing or does not
        // resolve.
        setBackgroundColor(bgColor?: context.resources.getColor(R.color.sushi_white))

        //scallops
        leftScallop?.let {
            // Tinting the background recolors each scallop's drawable without changing its shape.
            // Both scallops get the same color.
            it.backgroundTintList = ColorStateList.valueOf(
                ViewUtils.resolveColorData(context, item.scallopColorConfig)
                    ?: ViewUtils.colorForToken(context, ColorToken.COLOR_BACKGROUND_SECONDARY)
            )
        }
        rightScallop?.let {
            it.backgroundTintList = ColorStateList.valueOf(
                ViewUtils.resolveColorData(context, item.scallopColorConfig)
                    ?: ViewUtils.colorForToken(context, ColorToken.COLOR_BACKGROUND_SECONDARY)
            )
        }
    }

}
