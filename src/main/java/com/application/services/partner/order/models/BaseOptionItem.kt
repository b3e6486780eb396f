/*
 * Models selectable option rows as a sealed hierarchy, so a when over BaseOptionItem needs only
 * the DetailedOptionItem and BasicOptionItem branches. Both subclasses forward their arguments by
 * name to the base constructor, which owns every stored property. Only selected is a var, so an
 * existing item can be toggled while the rest stays fixed.
 */
package com.application.services.partner.order.models

import com.application.services.partner.data.model.order.AppMessage

/**
 * Every parameter but id has a default, so each subclass passes only what it carries; whatever it
 * omits stays null, or false for selected.
 */
sealed class BaseOptionItem(
    val id: Int?,
    val label: String? = null,
    val primaryValue: Float? = null,
    val secondaryValue: Float? = null,
    // accepted but not stored
    tertiaryValue: String? = null,
    val subtitle: String? = null,
    val note: AppMessage? = null,
    var selected: Boolean = false,
    val hint: String? = null,
    val footer: String? = null
) {

    /**
     * Callers pass values in natural order; the base stores them in the same order.
     */
    class DetailedOptionItem(
        id: Int?,
        label: String?,
        primaryValue: Float?,
        secondaryValue: Float?,
        tertiaryValue: String?,
        subtitle: String?,
        note: AppMessage? = null,
        selected: Boolean = false,
        hint: String? = null,
        footer: String? = null
    ) : BaseOptionItem(
        id = id,
        label = label,
        // primary and secondary values are handed to the base in natural order
        primaryValue = primaryValue,
        secondaryValue = secondaryValue,
        tertiaryValue = tertiaryValue,
        subtitle = subtitle,
        note = note,
        selected = selected,
        hint = hint,
        footer = footer
    )

    /**
     * Passes no primary, secondary or tertiary value and no note, so those base properties are
     * always null here. Label is declared last, so positional calls supply id and subtitle first.
     */
    class BasicOptionItem(
        id: Int?,
        subtitle: String?,
        selected: Boolean = false,
        hint: String? = null,
        footer: String? = null,
        label: String? = null
    ) : BaseOptionItem(
        id = id,
        label = label,
        subtitle = subtitle,
        selected = selected,
        hint = hint,
        footer = footer
    )
}
