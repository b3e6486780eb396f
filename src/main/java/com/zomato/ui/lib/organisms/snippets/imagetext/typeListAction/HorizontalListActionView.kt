/*
 * Shows one bound list action as a centred, vertical icon-and-title tile and reports its clicks
 * and first views to an optional listener. setData styles the tile from the item and stores it
 * only at the end, so the click listener and the attach and detach callbacks act on the last item
 * bound. Attaching sets the item's visibility LiveData to true and sends the viewed event once per
 * item, guarded by its isTracked flag. Detaching sets that LiveData to false.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZCircleIconView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutConfigMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.getCornerRadiusPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class HorizontalListActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val listener: HorizontalListActionListener? = null,
    private val drawablePadding: Int = 10
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<ZHorizontalListActionData> {

    private val iconView: ZCircleIconView
    private val titleView: ZTextView
    var data: ZHorizontalListActionData? = null
        private set

    /** The bound item, as the deferred click reports it. */
    val actionData: ZHorizontalListActionData?
        get() = data

    init {
        // The root, the icon and the title share one listener, so a tap on any of them reports the
        // same item. The listener reads data at click time, so taps before the first setData do
        // nothing.
        val clickListener = View.OnClickListener {
            data?.let { listener?.onHorizontalListActionClicked(it) }
        }
        // The layout is inflated into this view, so both findViewById calls below depend on it
        // running first.
        View.inflate(context, R.layout.layout_snippet_list_action, this)
        iconView = findViewById(R.id.icon)
        titleView = findViewById(R.id.title)

        orientation = VERTICAL
        gravity = Gravity.CENTER

        setOnClickListener(clickListener)
        iconView.setOnClickListener(clickListener)
        titleView.setOnClickListener(clickListener)

        // Only side padding is set here; vertical padding stays zero.
        val safePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
        setPadding(safePadding, 0, safePadding, 0)
    }

    override fun onAttachedToWindow() {
        data?.visibilityLiveData?.setValue(true)
        // isTracked is stored on the item, so rebinding the same item or attaching again does not
        // repeat the viewed event.
        data?.takeIf {
            !it.isTracked
        }?.run {
            listener?.onHorizontalListActionViewed(this)
            data?.isTracked = true
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        data?.visibilityLiveData?.setValue(false)
        super.onDetachedFromWindow()
    }

    override fun setData(item: ZHorizontalListActionData?) {
        // A null item keeps the previous styling and data.
        if (item == null) return
        titleView.setTextData(
            ZTextData.create(
                23,
                item.titleData,
                null,
                null,
                null,
                item.titleData?.color?.getColor(context),
                null,
                android.R.attr.colorAccent
            )
        )

        iconView.bind(item.icon, 8)

        // The fallbacks below reset values left by a previously bound item.
        item.cornerRadius?.let {
            setRoundedBackground(
                bgColor = com.zomato.ui.atomiclib.utils.ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                radius = getCornerRadiusPx(it),
                borderColor = com.zomato.ui.atomiclib.utils.ViewUtils2.getColorForToken(context, ColorToken.COLOR_BORDER_MODERATE),
                borderWidth = context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
            )
        } ?: run {
            background = null
        }

        // The elevation from data is applied only when present. Otherwise a default elevation is
        // applied.
        item.elevation?.let {
            elevation = it
        } ?: run {
            elevation = context.resources.getDimension(R.dimen.sushi_spacing_femto)
        }

        // A config supplies the title's margins and padding, and drawablePadding supplies its
        // drawable spacing. Without a config, fixed dimensions reset all three, so nothing carries
        // over from an earlier item.
        item.titleLayoutConfigData?.let {
            titleView.apply {
                setLayoutConfigMargins(this, it)
                setPaddingFromConfig(this, it)
                compoundDrawablePadding = drawablePadding
            }
        } ?: run {
            titleView.apply {
                setPaddingDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_between_large,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )

                setMarginDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )

                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            }
        }

        // The item is stored last, so clicks and attach callbacks see it only after its styling
        // has been applied.
        data = item
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }

    interface HorizontalListActionListener {
        fun onHorizontalListActionClicked(item: ZHorizontalListActionData?)
        fun onHorizontalListActionViewed(item: ZHorizontalListActionData?)
    }
}
