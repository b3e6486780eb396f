/*
 * Renders a tooltip from a TooltipSnippetType1Data: a title inside a rounded, bordered container
 * with a triangle arrow. It can also shake the tooltip horizontally once per data object. The
 * constructor inflates the layout and wires a click that forwards the currently bound data to the
 * listener. setData then stores the data and styles the views. Binding and animation share three
 * pieces of state: the data field, an animator that is built lazily, and the data's
 * hasAnimatedView flag.
 */
package com.zomato.ui.lib.data.tooltipsnippet

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class TooltipSnippetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    listener: TooltipSnippetClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TooltipSnippetType1Data> {

    /**
     * Nullable because findViewById can find nothing; setData then skips styling the missing view.
     */
    private val triangle: ZTriangle?
    private val titleView: ZTextView
    private val container: View?
    var data: TooltipSnippetType1Data? = null
        private set
    /**
     * Built on the first animated bind and reused by later ones.
     */
    private var animator: ObjectAnimator? = null

    init {
        inflate(context, R.layout.layout_tooltip_snippet_type_1, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        triangle = findViewById(R.id.tooltip)
        titleView = findViewById(R.id.title)
        container = findViewById(R.id.container)
        // Reads data at click time, so it reports the item bound last and does nothing until a
        // non-null bind.
        setOnClickListener {
            data?.let { listener?.onTooltipSnippetType1Clicked(it) }
        }
    }

    override fun setData(data: TooltipSnippetType1Data?) {
        this.data = data

        // A null bind clears data, which turns clicks into no-ops, but leaves the previous text
        // and colors on screen.
        if(data == null)
            return

        titleView.setTextData(
            ZTextData.create(
                23,
                data.titleData,
                colorResId = R.color.sushi_grey_600,
            )
        )

        // Arrow and container share the grey 700 fallback, so they match when bgColor is missing
        // or cannot be resolved.
        triangle?.setColor(resolveColor(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_700) )

        container?.let {
            // The radius is given in dp and converted to px. Stroke color falls back from the
            // first border color to the fill color, then to white, so a missing border still gets
            // an outline in the fill color.
            setRoundedRectBackground(view = it,
                bgColor = resolveColor(context, data.bgColor) ?: ContextCompat.getColor(context,
                    R.color.sushi_grey_700),
                cornerRadius = data.cornerRadius?.toFloat()?.dpToPxFloat() ?: context.resources.getDimension(R.dimen.sushi_spacing_macro),
                strokeWidth = data.snippetBorder?.width?.dpToPx()?.toInt() ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                strokeColor = data.snippetBorder?.colors?.firstOrNull()?.let { color -> resolveColor(context, color) }
                    ?: resolveColor(context, data.bgColor) ?: ContextCompat.getColor(context,
                    R.color.sushi_white)
            )
        }

        // Plays only when requested and not yet played for this data object.
        if(data.shouldAnimate == true && !data.hasAnimatedView) {

            if (animator == null) {
                // Moves from the current translationX toward -16; CycleInterpolator(2f) makes two
                // back-and-forth cycles in 500 ms and ends at the start position.
                animator = ObjectAnimator.ofFloat(this, TRANSLATION_X, -16f).apply {
                    duration = 500
                    interpolator = CycleInterpolator(2f)
                }
            }

            // Cancelling first makes a shake still running from an earlier bind restart from the
            // beginning.
            animator?.cancel()
            animator?.start()

            data.hasAnimatedView = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator = null
    }

    companion object {
        const val defaultOffset = 0
    }

    /**
     * Only ever called with the non-null bound item.
     */
    interface TooltipSnippetClickListener {
        fun onTooltipSnippetType1Clicked(item: TooltipSnippetType1Data?)
    }
}
