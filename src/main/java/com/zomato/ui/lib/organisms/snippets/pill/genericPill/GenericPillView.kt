/*
 * Shows one pill with a title and a subtitle inside an inflated container, styled from
 * GenericPillData. setData stores the item in currentData, then sizes, colors, rounds and pads the
 * container, falling back to a resource default for each missing value. A click on the view
 * forwards currentData to the listener, so clicks do nothing until non-null data has been set.
 */
package com.zomato.ui.lib.organisms.snippets.pill.genericPill

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class GenericPillView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: PillClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<GenericPillData> {

    val pillResources = context.resources
    /**
     * Height in pixels used when pillHeight is null; pillHeight itself is applied as pixels
     * without conversion.
     */
    val defaultHeight = context.resources.getDimensionPixelSize(R.dimen.size_44)
    private val pillContainer: LinearLayout
    private val title: ZTextView
    private val subtitle: ZTextView
    var currentData: GenericPillData? = null
        private set

    init {
        View.inflate(context, R.layout.zwallet_pill_view, this)
        pillContainer = findViewById(R.id.pill_view_container)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)

        setOnClickListener {
            currentData?.let { listener?.onPillClicked(it) }
        }
    }

    override fun setData(data: GenericPillData?) {
        currentData = data
        // Null data clears currentData, so later clicks are dropped, but the previous text and
        // styling stay on screen.
        currentData ?: return

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            data?.pillHeight ?: defaultHeight
        )

        pillContainer.layoutParams = params

        ViewUtils.bindTextData(
            title,
            ZTextData.TextDataFactory.fromTextModel(
                type = 23,
                textModel = data?.titleData
            )
        )

        ViewUtils.bindTextData(
            subtitle,
            ZTextData.TextDataFactory.fromTextModel(
                type = 11,
                textModel = data?.subtitleData
            )
        )

        // Each color comes from the data first, falling back to the surface-primary token for the
        // fill and the grey resource for the border.
        val bgColor = ViewUtils.resolveColorData(context, currentData?.bgColor)
            ?: ViewUtils.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

        val cornerRadius = currentData?.cornerRadius ?: pillResources.getDimension(R.dimen.corner_radius_base)
        val borderColor = ViewUtils.resolveColorData(context, currentData?.borderColor)
            ?: pillResources.getColor(R.color.sushi_grey_050)

        ViewUtils.setSolidBackgroundWithDefaults(
            view = pillContainer,
            bgColor = bgColor,
            radius = cornerRadius,
            strokeColor = borderColor,
            strokeWidth = pillResources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )

        // Set Elevation
        data?.elevation?.let {
            // A null elevation leaves the container's existing elevation in place, which may come
            // from earlier data on a reused view.
            pillContainer.elevation = it
        }

        // Margins and padding change only when a layout config is present; otherwise the values
        // from earlier bindings stay.
        data?.layoutConfigData?.let {
            ViewUtils.setLayoutMargins(pillContainer, it)
            ViewUtils.setPaddingFromConfig(pillContainer, it)
        }
    }

    interface PillClickListener {
        fun onPillClicked(item: GenericPillData?)
    }
}
