/*
 * Shows a toggle snippet as a rounded, outlined card with a title, a switch and a bottom container
 * that is hidden while the switch is on. The constructor inflates the layout into this view and
 * looks up the children once; setData then fills them and stores the bound object in data. Both
 * switch handlers read data at event time rather than capturing it, so after a rebind they act on
 * the newest snippet. A switch change writes the new state back into the bound toggleButtonData,
 * so binding the same object again restores the switch position.
 */
package com.zomato.ui.lib.organisms.snippets.toggle.type1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ToggleSnippetView : LinearLayout, DataBindable<ToggleSnippetDataType1> {
    private val titleView: StaticTextView?
    private val toggleSwitch: ZSwitch?
    private val separator: ZSeparator?
    private val bottomTitleView: StaticTextView?
    private val cornerRadii: FloatArray
    val bottomContainerView: LinearLayout?

    var data: ToggleSnippetDataType1? = null
        private set
    val interaction: OnToggleListener?

    fun interface OnToggleListener {
        fun onToggleSnippetType1Toggled(snippet: ToggleSnippetDataType1?)
    }

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        interaction: OnToggleListener? = null,
    ) : super(context, attrs, defStyleAttr) {
        this.interaction = interaction
        val dimen12 = ViewUtils.getDimensionFloat(R.dimen.dimen_12, context)
        this.cornerRadii =
            floatArrayOf(dimen12, dimen12, dimen12, dimen12, dimen12, dimen12, dimen12, dimen12)
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.toggle_snippet_type_1,
            this,
            true,
        )

        this.titleView = itemView.findViewById(R.id.title)
        this.toggleSwitch = itemView.findViewById(R.id.toggle_switch)
        this.separator = itemView.findViewById(R.id.separator)
        this.bottomTitleView = itemView.findViewById(R.id.bottom_title)
        this.bottomContainerView = itemView.findViewById(R.id.bottom_container)

        toggleSwitch?.let { switch ->
            ViewUtils.setClickListenerWithData(switch, { this.data }) {
                this.data?.let { snippet -> this.interaction?.onToggleSnippetType1Toggled(snippet) }
            }
        }

        orientation = VERTICAL
    }

    override fun setData(data: ToggleSnippetDataType1?) {
        this.data = data
        // A null bind only clears data and leaves the text, switch and visibilities from the
        // previous bind in place.
        if (data == null) return

        this.titleView.setTextData(
            TextData3.create(12, data.titleData)
        )
        this.bottomTitleView.setTextData(
            TextData3.create(
                11,
                data.bottomContainer?.titleData,
                textColorAttr = R.attr.color_text_secondary,
            )
        )

        toggleSwitch?.apply {
            // Detach the listener so that restoring the state does not report a toggle
            setOnCheckedChangeListener(null)
            // A missing toggleButtonData or a null isSelected both leave the switch off.
            isChecked = data.toggleButtonData?.isSelected == true
            setOnCheckedChangeListener { _, checked ->
                this@ToggleSnippetView.data?.toggleButtonData?.isSelected = checked
                this@ToggleSnippetView.bottomContainerView?.visibility =
                    if (checked) View.GONE else View.VISIBLE
            }
        }

        separator?.visibility = if (data.bottomContainer != null) View.VISIBLE else View.GONE

        // Follows the toggle state only, so with isSelected false or null the container is shown
        // even when bottomContainer is null. The separator above depends on bottomContainer
        // instead.
        bottomContainerView?.visibility =
            if (this.data?.toggleButtonData?.isSelected == true) View.GONE else View.VISIBLE

        // When setColorData returns null the fill falls back to 0, which Android reads as fully
        // transparent. The border always uses the intense border token at 0.4 alpha.
        val backgroundColor = ViewUtils.setColorData(context, this.data?.bgColor) ?: 0
        val strokeColor = ViewUtils.setColorData(
            context,
            ColorData(
                bucket = BucketData(ColorToken.COLOR_BORDER_INTENSE),
                alpha = 0.4,
            )
        ) ?: 0
        ViewUtils.setBackgroundWithStroke(
            this,
            backgroundColor,
            this.cornerRadii,
            strokeColor,
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
    }
}
