/*
 * A vertical card view that binds one ZSavingSnippetDataType1 into a top container, a bottom
 * container and an optional colored border. setData stores the data, then fills each container,
 * and each container is hidden when its part is null. The button listener is attached once in init
 * and reads the stored data when tapped, so a tap always acts on the data from the latest setData
 * call. The child view fields depend on the inflate call in the first init block, which runs first
 * because initializers run in declaration order.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundStyle
import com.zomato.ui.atomiclib.utils.ViewUtils2.setTextData

class ZSavingSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZSavingSnippetDataType1> {

    // The layout must be inflated before the child views below are looked up
    init {
        inflate(context, R.layout.layout_savings_snippet_type_1, this)
    }

    private val topContainer: LinearLayout = findViewById(R.id.topContainer)
    private val topContainerTitle: ZTextView = findViewById(R.id.topContainerTitle)
    private val topContainerSubtitle: ZTextView = findViewById(R.id.topContainerSubtitle)
    private val topContainerSubtitle2: ZTextView = findViewById(R.id.topContainerSubtitle2)
    private val topContainerBottomSeparator: View = findViewById(R.id.topContainerBottomSeparator)

    private val bottomContainer: LinearLayout = findViewById(R.id.bottomContainer)
    private val bottomContainerTitle: ZTextView = findViewById(R.id.bottomContainerTitle)
    private val bottomContainerSubtitle: ZTextView = findViewById(R.id.bottomContainerSubtitle)
    private val bottomContainerSubtitle2: ZTextView = findViewById(R.id.bottomContainerSubtitle2)
    private val bottomContainerButton: ZButton = findViewById(R.id.bottomContainerButton)

    /**
     * Set only by setData, and read by the button listener when it fires, so it keeps the last
     * non-null data bound to this view.
     */
    var data: ZSavingSnippetDataType1? = null
        private set

    /**
     * One radius is used for both the outer border and the top corners of the top container, so
     * the two curves line up.
     */
    private val cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
    private val strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_point_seven)
    /**
     * Passed as the fill color to setBackgroundStyle, so the border color resolved in setupBg is
     * the only visible color.
     */
    private val backgroundColor = resources.getColor(R.color.color_transparent)

    init {
        orientation = VERTICAL
        // Each elvis return ends the lambda without calling the interaction when no data is bound
        // or the bottom button has no clickAction, so a button without an action does nothing on
        // tap.
        bottomContainerButton.setOnClickListener {
            interaction?.onSavingsSnippetBottomContainerClicked(
                actionItem = data?.bottomContainer?.button?.clickAction ?: return@setOnClickListener,
                data = data ?: return@setOnClickListener
            )
        }
    }

    /**
     * A null argument returns at once and keeps the previous binding and visibility, so passing
     * null never clears the view.
     */
    override fun setData(data: ZSavingSnippetDataType1?) {
        data ?: return
        this.data = data
        setupTopContainer(data.topContainer)
        setupBottomContainer(data.bottomContainer)
        // The border is applied last. When borderColor is null, setupBg returns and leaves any
        // background from an earlier binding in place.
        setupBg(data.borderColor)
    }

    private fun setupBg(color: ColorResolver?) {
        color ?: return
        setBackgroundStyle(
            this,
            backgroundColor,
            cornerRadius,
            color.resolveColor(context),
            strokeWidth
        )
    }

    /**
     * Binds the three bottom texts and the button, then shows the container. Null data hides it,
     * so a reused view does not show stale content.
     */
    private fun setupBottomContainer(bottomContainerData: ZSavingSnippetBottomContainer?) {
        if (bottomContainerData == null) {
            bottomContainer.visibility = View.GONE
            return
        }
        setTextData(bottomContainerTitle, bottomContainerData.titleData)
        setTextData(bottomContainerSubtitle, bottomContainerData.subtitleData)
        setTextData(bottomContainerSubtitle2, bottomContainerData.subtitle2Data)
        ZButton.setButtonData(bottomContainerButton, bottomContainerData.button)
        bottomContainer.visibility = View.VISIBLE
    }

    /**
     * Mirrors setupBottomContainer for the top section and also toggles the separator from
     * showBottomSeparator.
     */
    private fun setupTopContainer(topContainerData: ZSavingSnippetTopContainer?) {
        if (topContainerData == null) {
            topContainer.visibility = View.GONE
            return
        }
        setTextData(topContainerTitle, topContainerData.titleData)
        setTextData(topContainerSubtitle, topContainerData.subtitleData)
        setTextData(topContainerSubtitle2, topContainerData.subtitle2Data)
        topContainerBottomSeparator.visibility = if (topContainerData.showBottomSeparator) View.VISIBLE else View.GONE
        // When bgColor is null nothing resets the background, so a recycled view keeps the color
        // it got from an earlier binding.
        topContainerData.bgColor?.let { colorResolver ->
            val color = colorResolver.resolveColor(context)
            // Only the top corners are rounded
            val radii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                ZERO.toFloat(),
                ZERO.toFloat(),
                ZERO.toFloat(),
                ZERO.toFloat()
            )
            setRoundedBackground(
                topContainer,
                color,
                radii
            )
        }
        topContainer.visibility = View.VISIBLE
    }

    /**
     * Implemented by the host to handle taps on the bottom button. It receives the button's
     * clickAction together with the whole snippet data.
     */
    interface Interaction {
        fun onSavingsSnippetBottomContainerClicked(
            actionItem: ActionItemData?,
            data: ZSavingSnippetDataType1?
        )
    }

    companion object {
        /**
         * Used as the radius for the bottom corners of the top container, which keeps those
         * corners square.
         */
        const val ZERO = 0
    }
}
