/*
 * Draws one separator style chosen by a type string on a SnippetConfigSeparatorType: a thin line,
 * a thick bar, a dashed line or a triangle notch. The init block inflates the layout and finds the
 * four child views. setData then picks a branch by type and sets which child is visible, its
 * height and its margins. After the branch, it applies separator colours (a gradient first, then
 * colorData, then grey defaults) and finally the root background. Each branch sets only the
 * children it names, so any visibility, height or separator type that a branch leaves alone stays
 * as an earlier setData call set it.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.google.android.gms.internal.icing.ViewHelpers
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.SeparatorUIConfigData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.snippets.TriangleData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

/**
 * Bound through DataBindable, so a recycler-style adapter can reuse one instance for many items by
 * calling setData again on each bind.
 */
class GenericSeparatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<SnippetConfigSeparatorType> {

    /**
     * Holds the last item passed to setData, including null, before the null check returns early.
     */
    var item: SnippetConfigSeparatorType? = null
    /**
     * Each view is nullable because it comes from a findViewById lookup, and every branch below
     * null-checks or safe-calls it before use.
     */
    val triangleView: ZTriangle?
    val lineSeparator: NitroZSeparator?
    val thickSeparator: NitroZSeparator?
    val separatorRoot: LinearLayout?

    init {
        // Attaches the inflated children directly to this FrameLayout, so the lookups below find
        // them under this view.
        View.inflate(context, R.layout.layout_generic_separator, this)
        // Gives the view full width and content height by default; a parent that adds it with its
        // own params replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        triangleView = findViewById(R.id.triangle_view_top)
        lineSeparator = findViewById(R.id.line_separator)
        thickSeparator = findViewById(R.id.thick_separator)
        separatorRoot = findViewById(R.id.separator_root)
    }

    /**
     * Returns without touching any view when item is null, so the views keep whatever the previous
     * bind configured.
     */
    override fun setData(item: SnippetConfigSeparatorType?) {
        this.item = item
        val vh = this.item ?: return
        // A type that matches no branch changes no visibility, height or margin, but the colour
        // and background steps after the when block still run.
        when (vh.type) {
            "line" -> {
                val rSeparator = lineSeparator
                val lSeparator = thickSeparator
                lSeparator?.visibility = View.GONE
                rSeparator?.visibility = View.VISIBLE
                // Mutates the existing params' height in place instead of assigning new params, so
                // margins already stored on them are kept until setMargins below overwrites them.
                rSeparator?.layoutParams?.height = AtomicLibUtils.getDimensionSize(R.dimen.dimen_point_five)
                if (rSeparator != null) {
                    rSeparator.setZSeparatorType(0)
                    // Each side falls back on its own: with only leftSpacing given, the result is
                    // left, 0 top, base right and base bottom.
                    ViewUtils2.setMargins(
                        rSeparator,
                        vh.spacingConfiguration?.leftSpacing ?: AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base),
                        vh.spacingConfiguration?.topSpacing ?: AtomicLibUtils.getDimensionSize(R.dimen.dimen_0),
                        vh.spacingConfiguration?.rightSpacing ?: AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base),
                        vh.spacingConfiguration?.bottomSpacing ?: AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base)
                    )
                }
            }
            "line_2" -> {
                val rSeparator = lineSeparator
                val lSeparator = thickSeparator
                lSeparator?.visibility = View.GONE
                rSeparator?.visibility = View.VISIBLE
                rSeparator?.layoutParams?.height = AtomicLibUtils.getDimensionSize(R.dimen.dimen_point_five)
                if (rSeparator != null) {
                    rSeparator.setZSeparatorType(0)
                    // Same as the plain line except for the defaults: base on top and loose at the
                    // bottom when spacingConfiguration leaves them unset.
                    ViewUtils2.setMargins(
                        rSeparator,
                        vh.spacingConfiguration?.leftSpacing ?: AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base),
                        vh.spacingConfiguration?.topSpacing ?: AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base),
                        vh.spacingConfiguration?.rightSpacing ?: AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base),
                        vh.spacingConfiguration?.bottomSpacing ?: AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_loose)
                    )
                }
            }
            "line_3", "line_medium" -> {
                val rSeparator = lineSeparator
                val lSeparator = thickSeparator
                lSeparator?.visibility = View.GONE
                rSeparator?.visibility = View.VISIBLE
                // The line_medium alias gets pico height and line_3 gets the thinner point-three
                // height; the two share everything else.
                rSeparator?.layoutParams?.height = if (vh.type == "line_medium") {
                    AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_pico)
                } else {
                    AtomicLibUtils.getDimensionSize(R.dimen.dimen_point_three)
                }
                if (rSeparator != null) {
                    rSeparator.setZSeparatorType(0)
                    // Horizontal margins are always base here; spacingConfiguration is consulted
                    // only for top and bottom.
                    ViewUtils2.setMargins(
                        rSeparator,
                        AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base),
                        vh.spacingConfiguration?.topSpacing ?: AtomicLibUtils.getDimensionSize(R.dimen.dimen_0),
                        AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base),
                        vh.spacingConfiguration?.bottomSpacing ?: AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base)
                    )
                }
            }
            "line_4" -> {
                val rSeparator = lineSeparator
                val lSeparator = thickSeparator
                lSeparator?.visibility = View.GONE
                rSeparator?.visibility = View.VISIBLE
                rSeparator?.layoutParams?.height = AtomicLibUtils.getDimensionSize(R.dimen.dimen_point_five)
                if (rSeparator != null) {
                    rSeparator.setZSeparatorType(0)
                    // Differs from the plain line only in defaulting the bottom margin to 0
                    // instead of base.
                    ViewUtils2.setMargins(
                        rSeparator,
                        vh.spacingConfiguration?.leftSpacing ?: AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base),
                        vh.spacingConfiguration?.topSpacing ?: AtomicLibUtils.getDimensionSize(R.dimen.dimen_0),
                        vh.spacingConfiguration?.rightSpacing ?: AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base),
                        vh.spacingConfiguration?.bottomSpacing ?: AtomicLibUtils.getDimensionSize(R.dimen.dimen_0)
                    )
                }
            }
            "thick" -> {
                val rSeparator = lineSeparator
                val lSeparator = thickSeparator
                rSeparator?.visibility = View.GONE
                lSeparator?.visibility = View.VISIBLE
                // The thick bar uses the mini spacing dimension as its height.
                lSeparator?.layoutParams?.height = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_mini)
                if (lSeparator != null) {
                    // The thick separator bleeds into the parent's horizontal padding
                    ViewUtils2.setMargins(
                        lSeparator,
                        -AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_base),
                        vh.spacingConfiguration?.topSpacing ?: AtomicLibUtils.getDimensionSize(R.dimen.dimen_0),
                        -AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_base),
                        vh.spacingConfiguration?.bottomSpacing ?: AtomicLibUtils.getDimensionSize(R.dimen.dimen_0)
                    )
                }
            }
            "thick_wih_top_bottom_padding" -> {
                val rSeparator = lineSeparator
                val lSeparator = thickSeparator
                rSeparator?.visibility = View.GONE
                lSeparator?.visibility = View.VISIBLE
                // Leaves the thick bar's height as previously set and ignores
                // spacingConfiguration, using fixed mini top and base bottom margins. The cast
                // requires the params to be MarginLayoutParams and throws ClassCastException
                // otherwise.
                if (lSeparator != null) {
                    (lSeparator.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        -AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_base),
                        AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_mini),
                        -AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_base),
                        AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base)
                    )
                }
            }
            "line_end_to_end" -> {
                val rSeparator = lineSeparator
                val lSeparator = thickSeparator
                lSeparator?.visibility = View.GONE
                rSeparator?.visibility = View.VISIBLE
                rSeparator?.layoutParams?.height = AtomicLibUtils.getDimensionSize(R.dimen.dimen_point_five)
                if (rSeparator != null) {
                    // Zeroes all four margins so the line spans the full width. setZSeparatorType
                    // is not called here, so the line keeps whichever separator type was last set
                    // on it.
                    ViewUtils2.setMarginsFromDimens(
                        rSeparator,
                        R.dimen.dimen_0,
                        R.dimen.dimen_0,
                        R.dimen.dimen_0,
                        R.dimen.dimen_0
                    )
                }
            }
            "line_end_to_end_medium" -> {
                // Despite the line in its name, this branch shows the thick view, at pico height,
                // and pulls it out by base on both sides like the thick styles.
                val rSeparator = lineSeparator
                val lSeparator = thickSeparator
                rSeparator?.visibility = View.GONE
                lSeparator?.visibility = View.VISIBLE
                lSeparator?.layoutParams?.height = AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_pico)
                if (lSeparator != null) {
                    (lSeparator.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        -AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_base),
                        AtomicLibUtils.getDimensionSize(R.dimen.dimen_0),
                        -AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_base),
                        AtomicLibUtils.getDimensionSize(R.dimen.dimen_0)
                    )
                }
            }
            "thick_v2_16" -> {
                val rSeparator = lineSeparator
                val lSeparator = thickSeparator
                rSeparator?.visibility = View.GONE
                lSeparator?.visibility = View.VISIBLE
                // Uses SeparatorUIConfigData.height as dp when data is that type and height is
                // set. For example, 8 becomes dpToPx(8); otherwise the extra-spacing dimension is
                // used.
                lSeparator?.layoutParams?.height = (vh.data as? SeparatorUIConfigData)?.height?.let {
                    ViewUtils2.dpToPx(it)
                } ?: AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_extra)
                if (lSeparator != null) {
                    (lSeparator.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        -AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_base),
                        AtomicLibUtils.getDimensionSize(R.dimen.dimen_0),
                        -AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_base),
                        AtomicLibUtils.getDimensionSize(R.dimen.dimen_0)
                    )
                }
            }
            "type_triangle", "triangle" -> {
                val rSeparator = triangleView
                val lSeparator = lineSeparator
                val seperatorThick = thickSeparator
                val root = separatorRoot
                // Shows only the triangle; both bar separators are hidden for this type.
                rSeparator?.visibility = View.VISIBLE
                lSeparator?.visibility = View.GONE
                seperatorThick?.visibility = View.GONE
                // Explicit triangle config wins over the generic data payload
                val vhTriangleData = vh.triangleData ?: vh.data as? TriangleData
                if (rSeparator != null) {
                    // A null leftOffset passes null, leaving the default left position to
                    // setTriangleSize; a set value is converted from dp first.
                    ViewUtils2.setTriangleSize(rSeparator, leftSpacing = vhTriangleData?.leftOffset?.let { ViewHelpers.dpToPx(it) })
                    // Falls back to the secondary background token when the triangle has no colour
                    // or its colorData does not resolve.
                    rSeparator.setColor(
                        ViewUtils2.resolveColor(rSeparator.context, vhTriangleData?.colorData)
                            ?: ViewUtils2.resolveColorToken(rSeparator.context, ColorToken.COLOR_BACKGROUND_SECONDARY)
                    )
                    (rSeparator.layoutParams as? LinearLayout.LayoutParams)?.gravity =
                        if (vhTriangleData?.position == "center") Gravity.CENTER else Gravity.NO_GRAVITY
                }
                root?.apply {
                    setBackgroundColor(
                        ViewUtils2.resolveColor(context, vh.colorData)
                            ?: ViewUtils2.resolveColorToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
                    )
                }
            }
            "dashed_medium", "dashed" -> {
                val rSeparator = lineSeparator
                val lSeparator = thickSeparator
                lSeparator?.visibility = View.GONE
                // dashed_medium gets pico height and plain dashed gets point-five height.
                val height = if (vh.type == "dashed_medium")
                    AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_pico)
                else
                    AtomicLibUtils.getDimensionSize(R.dimen.dimen_point_five)
                rSeparator?.apply {
                    // Replaces the params with new LinearLayout params that keep the old width (0
                    // if there were none), which drops any earlier margins. This is why the
                    // margins are set after this step.
                    layoutParams = LinearLayout.LayoutParams(layoutParams?.width ?: 0, height)
                }
                rSeparator?.apply {
                    visibility = View.VISIBLE
                    // Dashed separator style
                    setZSeparatorType(4)
                    // Values from spacingConfigData win and go through intToPixels. Top and bottom
                    // then fall back to spacingConfiguration and then 0, while start and end fall
                    // back straight to base. For example, a start of 4 with nothing else set gives
                    // intToPixels(4), 0, base, 0.
                    ViewUtils2.setMargins(
                        this,
                        vh.spacingConfigData?.startSpacing?.let { ViewUtils2.intToPixels(it) }
                            ?: AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base),
                        vh.spacingConfigData?.topSpacing?.let { ViewUtils2.intToPixels(it) }
                            ?: (vh.spacingConfiguration?.topSpacing ?: AtomicLibUtils.getDimensionSize(R.dimen.dimen_0)),
                        vh.spacingConfigData?.endSpacing?.let { ViewUtils2.intToPixels(it) }
                            ?: AtomicLibUtils.getDimensionSize(R.dimen.sushi_spacing_base),
                        vh.spacingConfigData?.bottomSpacing?.let { ViewUtils2.intToPixels(it) }
                            ?: (vh.spacingConfiguration?.bottomSpacing ?: AtomicLibUtils.getDimensionSize(R.dimen.dimen_0))
                    )
                }
            }
        }
        // The gradient is used only when its colour list is non-null and non-empty, which is what
        // makes the double-bang unwraps below hold.
        if (vh.gradient?.colors.isNullOrEmpty().not()) {
            // Colours that fail to resolve are dropped, so three entries with one unknown give a
            // two-entry array. If none resolve, an empty array is passed on.
            val zColors = vh.gradient!!.colors!!.mapNotNull {
                ViewUtils2.resolveColor(context, it)
            }.toIntArray()
            // The same gradient goes to both separators whatever the type, even the one that is
            // hidden.
            lineSeparator?.setSeparatorGradient(zColors)
            thickSeparator?.setSeparatorGradient(zColors)
        } else {
            // When colorData is set but does not resolve, neither separator's colour is changed,
            // so the colour from the previous bind stays.
            if (vh.colorData != null) {
                context?.let { ViewUtils2.resolveColor(it, vh.colorData) }?.let { color ->
                    lineSeparator?.setSeparatorColor(color)
                    thickSeparator?.setSeparatorColor(color)
                }
            } else {
                // Without gradient or colorData, the thin line defaults to grey 300 and the thick
                // bar to the lighter grey 200.
                context?.let { ViewUtils2.resolveColor(it, ColorData("grey", "300")) }?.let { color ->
                    lineSeparator?.setSeparatorColor(color)
                }
                context?.let { ViewUtils2.resolveColor(it, ColorData("grey", "200")) }?.let { color ->
                    thickSeparator?.setSeparatorColor(color)
                }
            }
        }
        // Runs for every type after the branch: a resolvable bgColor paints the root, and
        // otherwise the root background is cleared.
        ViewUtils2.resolveColor(context, vh.bgColor)?.let {
            separatorRoot?.setBackgroundColor(it)
        } ?: separatorRoot?.setBackground(null)
    }
}
