package com.application.services.uikit.utils

import android.view.Gravity
import com.application.services.partner.R
import java.io.Serializable

/**
 * Data class for simple layout configuration with only essential properties.
 * Supports separate padding and margin values for all four sides (top, bottom, start, end).
 */
data class LayoutConfigData(
    var marginTop: Int = R.dimen.sushi_spacing_femto,
    var marginBottom: Int = R.dimen.sushi_spacing_femto,
    var marginStart: Int = R.dimen.sushi_spacing_femto,
    var marginEnd: Int = R.dimen.sushi_spacing_femto,
    var paddingTop: Int = R.dimen.sushi_spacing_femto,
    var paddingBottom: Int = R.dimen.sushi_spacing_femto,
    var paddingStart: Int = R.dimen.sushi_spacing_femto,
    var paddingEnd: Int = R.dimen.sushi_spacing_femto,
    var layoutGravity: Int = Gravity.START,
    var gravity: Int = Gravity.START,
    var width: Int? = null,
    var height: Int? = null,
) : Serializable {

    /** Where the view sits vertically in a ConstraintLayout parent (0 top, 1 bottom); null keeps the layout's bias. */
    var verticalBias: Float? = null

    /** Start and end padding together (reads the start padding). */
    var paddingHorizontal: Int
        get() = paddingStart
        set(value) {
            paddingStart = value
            paddingEnd = value
        }

    /** Top and bottom padding together (reads the top padding). */
    var paddingVertical: Int
        get() = paddingTop
        set(value) {
            paddingTop = value
            paddingBottom = value
        }

    /** The top padding (a dimen id) under the name the menu banner sets. */
    var topSpace: Int
        get() = paddingTop
        set(value) {
            paddingTop = value
        }

    /** The bottom padding (a dimen id) under the name the menu banner sets. */
    var bottomSpace: Int
        get() = paddingBottom
        set(value) {
            paddingBottom = value
        }

    /** The start padding (a dimen id) under the name the menu banner sets. */
    var startSpace: Int
        get() = paddingStart
        set(value) {
            paddingStart = value
        }

    /** The end padding (a dimen id) under the name the menu banner sets. */
    var endSpace: Int
        get() = paddingEnd
        set(value) {
            paddingEnd = value
        }

    /** The start margin (a dimen id) under the name the past order card sets. */
    var startMargin: Int
        get() = marginStart
        set(value) {
            marginStart = value
        }

    /** The top margin (a dimen id) under the name the order timeline sets. */
    var topRes: Int
        get() = marginTop
        set(value) {
            marginTop = value
        }

    /** The end margin (a dimen id) under the name the contact rows set. */
    var marginRightRes: Int
        get() = marginEnd
        set(value) {
            marginEnd = value
        }

    /** The bottom margin (a dimen id) under the name the order timeline sets. */
    var bottomRes: Int
        get() = marginBottom
        set(value) {
            marginBottom = value
        }

    /**
     * Companion object containing useful presets
     */
    companion object Presets {

        /** A default config that [configure] then adjusts. */
        fun of(configure: (LayoutConfigData) -> Unit): LayoutConfigData = LayoutConfigData().apply(configure)

        /** A config with nothing of its own set, for the caller to adjust. */
        fun createEmpty(): LayoutConfigData = LayoutConfigData()

        /** A config with the default spacings, for the caller to adjust. */
        fun newInstance(): LayoutConfigData = LayoutConfigData()

        /** A config with every margin and padding at 0, for the caller to set what it needs. */
        fun newEmptyInstance(): LayoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, 0, 0, 0)

        /** The default config (every margin and padding sushi_spacing_femto, gravity START). */
        fun defaultConfig(): LayoutConfigData = LayoutConfigData()

        /** A config with nothing of its own set: the defaults, as [defaultConfig]. */
        fun emptyConfig(): LayoutConfigData = LayoutConfigData()

        /**
         * Values are dimension resource ids, not pixels; fields not passed keep the
         * sushi_spacing_femto default, and gravity stays Gravity.START.
         */
        fun createUniformPaddings(padding: Int): LayoutConfigData = LayoutConfigData(
            paddingTop = padding,
            paddingBottom = padding,
            paddingStart = padding,
            paddingEnd = padding,
        )

        fun createUniformMargins(margin: Int): LayoutConfigData = LayoutConfigData(
            marginTop = margin,
            marginBottom = margin,
            marginStart = margin,
            marginEnd = margin,
        )

        fun createBasePaddings(): LayoutConfigData = LayoutConfigData(
            paddingTop = R.dimen.sushi_spacing_base,
            paddingBottom = R.dimen.sushi_spacing_base,
            paddingStart = R.dimen.sushi_spacing_base,
            paddingEnd = R.dimen.sushi_spacing_base,
        )

        /** [createBasePaddings] under the name the more-options sheet uses. */
        fun getPaddings(): LayoutConfigData = createBasePaddings()

        fun createBaseMargins(): LayoutConfigData = LayoutConfigData(
            marginTop = R.dimen.sushi_spacing_base,
            marginBottom = R.dimen.sushi_spacing_base,
            marginStart = R.dimen.sushi_spacing_base,
            marginEnd = R.dimen.sushi_spacing_base
        )

        /**
         * Horizontal maps to start and end, vertical to top and bottom; padding stays at the femto
         * default.
         */
        fun createSymmetricMargins(horizontal: Int, vertical: Int): LayoutConfigData = LayoutConfigData(
            marginTop = vertical,
            marginBottom = vertical,
            marginStart = horizontal,
            marginEnd = horizontal
        )

        /**
         * Every argument defaults to sushi_spacing_femto, so omitting one matches a plain
         * LayoutConfigData on that axis.
         */
        fun createCustom(
            marginHorizontal: Int = R.dimen.sushi_spacing_femto,
            marginVertical: Int = R.dimen.sushi_spacing_femto,
            paddingHorizontal: Int = R.dimen.sushi_spacing_femto,
            paddingVertical: Int = R.dimen.sushi_spacing_femto,
        ): LayoutConfigData = LayoutConfigData(
            marginTop = marginVertical,
            marginBottom = marginVertical,
            marginStart = marginHorizontal,
            marginEnd = marginHorizontal,
            paddingTop = paddingVertical,
            paddingBottom = paddingVertical,
            paddingStart = paddingHorizontal,
            paddingEnd = paddingHorizontal,
        )

        /**
         * Both values must be dimension resource ids; each is applied to all four sides of its
         * kind.
         */
        /** A title laid out with no room kept for an icon: the default spacings, for the caller to adjust. */
        fun noIconForTitle(): LayoutConfigData = LayoutConfigData()

        /** Values are dimension resource ids: [start] and [end] margins, the rest at the default. */
        fun withHorizontalMargins(start: Int, end: Int): LayoutConfigData = LayoutConfigData(
            marginStart = start,
            marginEnd = end,
        )

        /** The item lists' form: [paddingHorizontal] on start and end, [paddingVertical] on top and bottom. */
        fun withPaddings(paddingHorizontal: Int, paddingVertical: Int, gravity: Int = Gravity.START): LayoutConfigData =
            LayoutConfigData(
                paddingTop = paddingVertical,
                paddingBottom = paddingVertical,
                paddingStart = paddingHorizontal,
                paddingEnd = paddingHorizontal,
                gravity = gravity,
            )

        fun createMarginsAndPaddings(
            margin: Int,
            padding: Int
        ): LayoutConfigData = LayoutConfigData(
            marginTop = margin,
            marginBottom = margin,
            marginStart = margin,
            marginEnd = margin,
            paddingTop = padding,
            paddingBottom = padding,
            paddingStart = padding,
            paddingEnd = padding,
        )
    }

    /**
     * Sets uniform margins across all four sides
     */
    fun setMargins(margin: Int) {
        // Mutates this instance in place, so a copy shared elsewhere sees the change; data class
        // equality and hash change with it.
        marginTop = margin
        marginBottom = margin
        marginStart = margin
        marginEnd = margin
    }

    /**
     * Sets uniform paddings across all four sides
     */
    fun setPaddings(padding: Int) {
        // Only padding fields change; margins, gravity, width and height keep their current
        // values.
        paddingTop = padding
        paddingBottom = padding
        paddingStart = padding
        paddingEnd = padding
    }
}
