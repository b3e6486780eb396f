/*
 * Shows a horizontally scrolling row of filter pills, with an optional pinned lead pill at the
 * start and trail pill at the end inside a sticky container, and optional fading edge gradients.
 * setData is the entry point. On its first call it builds one ItemAdapter with four renderers and
 * configures the RecyclerView. It replaces the list items and binds both pinned pills only when
 * the incoming data's hashCode differs from the last bound one. Each bound pinned pill, once laid
 * out, pads the list by its own width so items start or end clear of it, while gradients, sticky
 * padding and background are reapplied on every call.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.AnimatingPillRenderer
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.filters.pills.vr.TogglePillRenderer
import com.zomato.android.zcommons.filters.utils.PillDiffCallback
import com.zomato.android.zcommons.filters.utils.TrueIntFunction
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.lib.utils.rv.helper.UnevenSpacingConfigProvider

class HorizontalPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
   var listener : PillView.PillListener? = null
) : FrameLayout(context, attrs, defStyleAttrs), DataBindable<HorizontalPillRvData> {

    private val leftGradient: View
    private val rightGradient: View
    val recyclerView: ZTouchInterceptRecyclerView
    private val stickyContainer: FrameLayout
    private val leadPillView: PillView
    private val trailPillView: PillView
    /**
     * Hash of the last data whose items and pills were bound; it starts at 0 and lets setData skip
     * rebinding data with the same hash.
     */
    var previousHashCode: Int = 0
    /**
     * Created on the first setData and reused afterwards, so the renderers and the diff callback
     * are set up once.
     */
    var adapter: ItemAdapter? = null
    /** The pill the row shows first; setting it scrolls the row there. */
    var scrollPosition: Int = 0
        set(value) {
            field = value
            recyclerView.scrollToPosition(value)
        }

    init {
        inflate(context, R.layout.pill_recycler_container, this)
        leftGradient = findViewById(R.id.left_gradient)
        rightGradient = findViewById(R.id.right_gradient)
        recyclerView = findViewById(R.id.pillRv)
        stickyContainer = findViewById(R.id.sticky_recycler_container)
        leadPillView = stickyContainer.findViewById(R.id.leadPillView)
        trailPillView = stickyContainer.findViewById(R.id.trailPillView)
    }

    private fun setUpRv(data: HorizontalPillRvData?) {
        val layoutParams = recyclerView.layoutParams
        layoutParams.height = LayoutParams.WRAP_CONTENT
        // Null data or a false or null flag gives a full-width list; centring needs wrap width,
        // since a match-parent list fills the parent and the gravity would show no effect.
        if (data?.shouldCenterAlign == true) {
            layoutParams.width = LayoutParams.WRAP_CONTENT
            ViewUtils2.setViewGravity(Gravity.CENTER_HORIZONTAL, recyclerView)
        } else {
            layoutParams.width = LayoutParams.MATCH_PARENT
        }
        recyclerView.layoutParams = layoutParams
        // Spacing between pills comes from the sushi base and macro offsets passed to
        // UnevenSpacingConfigProvider.
        recyclerView.addItemDecoration(SpacingDecoration(
            UnevenSpacingConfigProvider(
                AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_base),
                AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_macro),
                TrueIntFunction
            )))
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
    }

    private fun setupGradients(data: HorizontalPillRvData?) {
        if (data == null) {
            return
        }
        // shouldShowGradient is nullable, so null hides both gradients just as false does; null
        // data leaves their visibility unchanged.
        if (data.shouldShowGradient == true) {
            val backgroundColor = ViewUtils2.getColorForToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
            val transparentColor = ThemeUtils.getColor(context, R.color.color_transparent)
            // Both edges fade from the primary background colour to transparent: the left one
            // inward from its left side, the right one mirrored from its right side.
            val gradient = intArrayOf(backgroundColor, transparentColor)

            val orientation1 = GradientDrawable.Orientation.LEFT_RIGHT
            leftGradient.background = GradientDrawable(orientation1, gradient)
            val orientation2 = GradientDrawable.Orientation.RIGHT_LEFT
            rightGradient.background = GradientDrawable(orientation2, gradient)
            leftGradient.visibility = View.VISIBLE
            rightGradient.visibility = View.VISIBLE
        } else {
            leftGradient.visibility = View.GONE
            rightGradient.visibility = View.GONE
        }
    }

    /**
     * Binds one pinned pill: a null pill view is ignored, a null filterPill hides the pill, and
     * the row's listener is set on it.
     */
    fun bindPill(
        filterPill: FilterObject.FilterPill?,
        pill: PillView?,
        listener: PillView.PillListener?,
        isLead: Boolean,
        sizeDimen: Int
    ) {
        if (pill == null) return
        if (filterPill != null) {
            pill.setData(PillRenderer.PillData2(filterPill))

            val defaultCornerRadius = pill.defaultCornerRadius.toFloat()

            // Radii go in x,y pairs for top-left, top-right, bottom-right and bottom-left, so the
            // lead pill is rounded only on its right side and the trail pill only on its left.
            val radii = if (isLead) {
                floatArrayOf(
                    0f, 0f,
                    defaultCornerRadius, defaultCornerRadius,
                    defaultCornerRadius, defaultCornerRadius,
                    0f, 0f
                )
            } else {
                floatArrayOf(
                    defaultCornerRadius, defaultCornerRadius,
                    0f, 0f,
                    0f, 0f,
                    defaultCornerRadius, defaultCornerRadius
                )
            }

            pill.setPillListener(listener)
            // The pill's own corner radius, button background and stroke are cleared so only the
            // one-sided background set on the pill below shows.
            pill.setCornerRadius(0)
            pill.pillButton.background = null
            pill.pillButton.strokeColor = null
            ViewUtils2.applyElevation(this, sizeDimen, ContextCompat.getColor(
                context, R.color.sushi_grey_700), ContextCompat.getColor(
                context, R.color.sushi_grey_700))

            // Missing or unresolvable colours fall back to the surface-primary token for the fill
            // and to grey 200 for the border.
            val backgroundColor = ViewUtils2.resolveColorData(pill.context, filterPill.bgColor) ?: ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

            val borderColor = ViewUtils2.resolveColorData(pill.context, filterPill.borderColor)
                ?: ThemeUtils.getColor(context, R.color.sushi_grey_200)

            val borderThickness = AtomicLibUtils.getDimensionSize(R.dimen.dimen_point_seven)

            ViewUtils2.setCornerRadiiBackground(
                view = pill,
                color = backgroundColor,
                cornerRadii = radii,
                strokeColor = borderColor,
                strokeWidth = borderThickness,
                null,
                null
            )

            pill.visibility = View.VISIBLE
            // Posted so the padding is computed after layout, when pill.width is known; run
            // straight away on a first bind, the width could still be 0.
            pill.post {
                elevateLeftRightPillInPillHorizontalScrollable(
                   isLead,
                    this,
                    pill
                )
            }
        } else {
            pill.visibility = GONE
        }
    }
    /**
     * The pinned lead (start) or trail (end) pill stands above the scrolling pills, and the list
     * starts or ends clear of it.
     */
    private fun elevateLeftRightPillInPillHorizontalScrollable(isLead: Boolean, view: HorizontalPillView, pill: PillView) {
        pill.elevation = view.resources.getDimension(R.dimen.sushi_spacing_micro)
        val rv = view.recyclerView
        // With clipToPadding off, items still draw inside the padding, so they scroll under the
        // pinned pill instead of being cut off at its edge.
        rv.clipToPadding = false
        if (isLead) {
            // For a 96 px wide lead pill, the start padding becomes 96 and the first item rests
            // just after the pill; the trail branch sets the end padding the same way, and the
            // other padding is kept.
            rv.setPaddingRelative(pill.width, rv.paddingTop, rv.paddingEnd, rv.paddingBottom)
        } else {
            rv.setPaddingRelative(rv.paddingStart, rv.paddingTop, pill.width, rv.paddingBottom)
        }
    }

    override fun setData(data: HorizontalPillRvData?) {
        if (adapter == null) {
            adapter = ItemAdapter(listOf(
                PillRenderer(listener),
                TogglePillRenderer(listener),
                AnimatingPillRenderer(listener),
                HorizontalPillVR(listener, null)
            ))
            adapter?.diffCallback = PillDiffCallback()
        }

        // The adapter is attached just below, so this branch runs only on the first setData and
        // the item decoration is not added twice.
        if (recyclerView.adapter == null) {
            setUpRv(data)
        }

        recyclerView.adapter = adapter
        // Null data gives null here too, so items and pinned pills stay as they were; data with
        // the same hash as the last bound data is skipped as well, so binding equal data twice
        // replaces the items once.
        val finalData = if (data?.hashCode() != previousHashCode) data else null
        finalData?.let {
            previousHashCode = it.hashCode()
            adapter?.replaceItems(it.horizontalListItems)

            bindPill(it.leadFilterButtonState, leadPillView, listener, true, it.sizeDimen)
            bindPill(it.trailFilterButtonState, trailPillView, listener, false, it.sizeDimen)
        }

        // Unlike the items and pills, gradients, padding and background are applied on every call,
        // even when the hash matched.
        setupGradients(data)

        // Without a layout config the sticky container's padding is reset to zero, so padding from
        // earlier data does not remain.
        data?.layoutConfigData?.apply {
            ViewUtils2.setPaddingDimens(
                stickyContainer,
                paddingStart,
                paddingTop,
                paddingEnd,
                paddingBottom
            )
        } ?: stickyContainer.setPadding(0, 0, 0, 0)

        // A missing or unresolvable background colour falls back to the background-primary token.
        ViewUtils2.resolveColorData(context, data?.backgroundColor)?.let {
            stickyContainer.setBackgroundColor(it)
        } ?: stickyContainer.setBackgroundColor(
            ViewUtils2.getColorForToken(
                context,
                ColorToken.COLOR_BACKGROUND_PRIMARY
            )
        )

    }
}
