/*
 * Draws a separator snippet whose look is chosen by the type string of a
 * SnippetConfigSeparatorType: inset or full-width lines, lines with other separator type values, a
 * pair of thick lines, or a triangle. Binding goes through setData, which first paints the root
 * background via setBackgroundColor and then, per type, shows or hides the two NitroZSeparator
 * views and the ZTriangle, sizing and coloring whatever it shows. Colors come from the data when
 * they resolve and otherwise fall back to fixed greys or the surface-primary token. Every
 * recognized type sets all three visibilities itself, so an earlier bind carries over only when
 * the data is null or the type is unknown.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.gms.internal.icing.ViewHelpers
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

class SnippetConfigSeparatorTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<SnippetConfigSeparatorType> {

    /**
     * Looked up once in init from the inflated layout and reused by every setData call.
     */
    val bottomSeparator: NitroZSeparator
    val separatorRoot: LinearLayout
    val topSeparator: NitroZSeparator
    val triangleViewTop: ZTriangle

    init {
        inflate(context, R.layout.layout_snippet_separator, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        bottomSeparator = findViewById(R.id.bottom_separator)
        separatorRoot = findViewById(R.id.separator_root)
        topSeparator = findViewById(R.id.top_separator)
        triangleViewTop = findViewById(R.id.triangle_view_top)
    }

    /**
     * A null bind returns at once, so the view keeps whatever the previous data drew.
     */
    override fun setData(data: SnippetConfigSeparatorType?) {

        if (data == null) {
            return
        }

        // Runs before the type switch, so the root background is refreshed even for unknown types;
        // the triangle branch later overwrites it.
        setBackgroundColor(data)

        // Null when colorData is absent or does not resolve; each line branch then falls back to
        // grey_300, or to grey_200 for thick.
        val separatorColor = ViewUtils2.resolveColorData(context, data.colorData)

        // An unmatched or null type reaches the empty else branch, which leaves child visibility
        // and sizes as the previous bind set them.
        when (data.type) {

            "line" -> {

                triangleViewTop.visibility = View.GONE
                bottomSeparator.visibility = View.GONE
                // Set on every bind because setData may run again on this view after a branch that
                // used another type value.
                topSeparator.setZSeparatorType(0)

                topSeparator.visibility = View.VISIBLE

                // Width is the screen width minus four times size_12, and height is
                // sushi_spacing_pico. For example, a 1080 px screen with size_12 at 36 px gives
                // 1080 - 144 = 936 px. The width is based on the screen, not on this view's
                // parent.
                topSeparator.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewUtils2.getScreenWidth() - ViewUtils2.getDimenPixels(
                            R.dimen.size_12,
                            topSeparator.context
                        ) * 4,
                        ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_pico, topSeparator.context)
                    )

                // Must follow the LayoutParams assignment, because the fresh params carry no
                // margins and would wipe these out; this insets the line by sushi_spacing_base at
                // start and end.
                ViewUtils2.setMarginsFromResources(
                    topSeparator,
                    R.dimen.sushi_spacing_base,
                    R.dimen.dimen_0,
                    R.dimen.sushi_spacing_base,
                    R.dimen.dimen_0
                )

                topSeparator.setSeparatorColor(
                    separatorColor ?: ContextCompat.getColor(
                        topSeparator.context,
                        R.color.sushi_grey_300
                    )
                )
            }

            "line_end_to_end" -> {

                triangleViewTop.visibility = View.GONE
                bottomSeparator.visibility = View.GONE
                topSeparator.setZSeparatorType(0)

                topSeparator.visibility = View.VISIBLE

                // Spans the full screen width with zero margins, unlike the inset line.
                topSeparator.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewUtils2.getScreenWidth(),
                        ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_pico, topSeparator.context)
                    )

                ViewUtils2.setMarginsFromResources(
                    topSeparator,
                    R.dimen.dimen_0,
                    R.dimen.dimen_0,
                    R.dimen.dimen_0,
                    R.dimen.dimen_0
                )

                topSeparator.setSeparatorColor(
                    separatorColor ?: ContextCompat.getColor(
                        topSeparator.context,
                        R.color.sushi_grey_300
                    )
                )
            }

            "thick" -> {
                triangleViewTop.visibility = View.GONE
                // Thick is the only branch that shows the bottom separator.
                bottomSeparator.visibility = View.VISIBLE
                topSeparator.setZSeparatorType(0)

                topSeparator.visibility = View.VISIBLE
                // LinearLayout.LayoutParams extends MarginLayoutParams, so the cast below holds.
                // The negative sushi_spacing_base margins on both sides pull the line outward past
                // the root's edges, and they become 0 if the resources cannot be read.
                topSeparator.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewUtils2.getScreenWidth(),
                        ViewUtils2.getDimenPixels(
                            R.dimen.sushi_spacing_pico,
                            topSeparator.context
                        )
                    )
                (topSeparator.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    (-(topSeparator.context?.resources?.getDimension(R.dimen.sushi_spacing_base)
                        ?: 0f)).toInt(),
                    0,
                    (-(topSeparator.context?.resources?.getDimension(R.dimen.sushi_spacing_base)
                        ?: 0f)).toInt(),
                    0
                )
                topSeparator.setSeparatorColor(
                    separatorColor ?: ContextCompat.getColor(
                        topSeparator.context,
                        R.color.sushi_grey_200
                    )
                )

                // The bottom separator keeps its size from the inflated layout; only its type and
                // color are set here.
                bottomSeparator.setZSeparatorType(0)
                bottomSeparator.visibility = View.VISIBLE
                bottomSeparator.setSeparatorColor(
                    separatorColor ?: ContextCompat.getColor(
                        bottomSeparator.context,
                        R.color.sushi_grey_200
                    )
                )
            }
            "dashed" -> {

                triangleViewTop.visibility = View.GONE
                bottomSeparator.visibility = View.GONE
                topSeparator.visibility = View.VISIBLE
                // Same size, margins and fallback color as the inset line; only the separator type
                // value differs.
                topSeparator.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewUtils2.getScreenWidth() - ViewUtils2.getDimenPixels(
                            R.dimen.size_12,
                            topSeparator.context
                        ) * 4,
                        ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_pico, topSeparator.context)
                    )
                topSeparator.setZSeparatorType(4)

                ViewUtils2.setMarginsFromResources(
                    topSeparator,
                    R.dimen.sushi_spacing_base,
                    R.dimen.dimen_0,
                    R.dimen.sushi_spacing_base,
                    R.dimen.dimen_0
                )

                topSeparator.setSeparatorColor(
                    separatorColor ?: ContextCompat.getColor(
                        topSeparator.context,
                        R.color.sushi_grey_300
                    )
                )
            }
            "dashed_medium" -> {

                triangleViewTop.visibility = View.GONE
                bottomSeparator.visibility = View.GONE
                topSeparator.visibility = View.VISIBLE
                // Matches the dashed branch except for the type value.
                topSeparator.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewUtils2.getScreenWidth() - ViewUtils2.getDimenPixels(
                            R.dimen.size_12,
                            topSeparator.context
                        ) * 4,
                        ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_pico, topSeparator.context)
                    )

                topSeparator.setSeparatorColor(
                    separatorColor ?: ContextCompat.getColor(
                        topSeparator.context,
                        R.color.sushi_grey_300
                    )
                )

                topSeparator.setZSeparatorType(10)

                ViewUtils2.setMarginsFromResources(
                    topSeparator,
                    R.dimen.sushi_spacing_base,
                    R.dimen.dimen_0,
                    R.dimen.sushi_spacing_base,
                    R.dimen.dimen_0
                )
            }
            "triangle" -> {
                triangleViewTop.visibility = View.VISIBLE
                bottomSeparator.visibility = View.GONE
                topSeparator.visibility = View.GONE
                triangleViewTop.apply {
                    // The start margin is triangleData.leftOffset passed through
                    // ViewHelpers.dpToPx; with no triangleData or offset, null is handed to
                    // setMarginsOnlyDefaults.
                    ViewUtils2.setMarginsOnlyDefaults(this, start = data.triangleData?.leftOffset?.let { ViewHelpers.dpToPx(it) })
                    // Takes its color from triangleData rather than the separator's colorData,
                    // falling back to grey_300.
                    val triangleColor = ViewUtils2.resolveColorData(context, data.triangleData?.colorData)
                    setColor(triangleColor ?: ContextCompat.getColor(triangleViewTop.context, R.color.sushi_grey_300))
                }
                // Replaces the background set by setBackgroundColor: here the root uses colorData
                // instead of bgColor, with the surface-primary token as the fallback.
                separatorRoot.setBackgroundColor(
                    ViewUtils2.resolveColorData(separatorRoot.context, data.colorData) ?: ViewUtils2.getColorForToken(separatorRoot.context, ColorToken.COLOR_SURFACE_PRIMARY))
            }
            else -> {
                Unit
            }
        }
    }

    /**
     * When bgColor is absent or unresolvable, thick gets grey_100 and every other type, unknown
     * ones included, gets the surface-primary token; for example, a thick bind without bgColor
     * paints grey_100 behind its grey_200 lines.
     */
    private fun setBackgroundColor(data: SnippetConfigSeparatorType) {
        var separatorBG = ViewUtils2.resolveColorData(
            context,
            data.bgColor
        )

        val separatorType = data.type
        if (separatorBG == null) {
            separatorBG = when (separatorType) {
                "thick" -> ContextCompat.getColor(getContext(), R.color.sushi_grey_100)
                else -> ViewUtils2.getColorForToken(getContext(), ColorToken.COLOR_SURFACE_PRIMARY)
            }
        }

        separatorRoot.setBackgroundColor(
            separatorBG
        )
    }
}
