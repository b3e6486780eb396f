package com.elsavo.app.v2.widgets.hpcartitemerror

import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.hpuikit.utilities.setLinkText

/*
 * The forms CartItemErrorWidget builds its click listeners and texts by. Each offer / slab CTA
 * listener takes (kind, the tapped Tag, the widget config): the first offer's is this package's
 * ClickActionListener kind 0, the second offer's DispatchingClickListener and the slab's
 * ClickDispatcher their Tag-and-config branch (29); the customise icon is ViewClickHandler 26.
 */

fun OfferClickListener(actionType: Int, data: Any?, dispatcher: Any?) =
    ClickActionListener(actionType, data, dispatcher)

fun DispatchingClickListener(actionType: Int, data: Any?, dispatcher: Any?) =
    com.application.services.partner.ui.fragments.DispatchingClickListener(actionType, data, dispatcher)

fun ClickDispatcher(actionType: Int, data: Any?, dispatcher: Any?) =
    com.application.services.partner.ui.viewrenderers.ClickDispatcher(actionType, data, dispatcher)

fun ViewClickHandler(dataBridge: Any, clickAction: Int) =
    com.elsavo.app.v2.parchi.ViewClickHandler(dataBridge, clickAction)

/** The side tag's pill: [gradient] (or [backgroundColor]) with a [strokeColor] border and the four radii. */
fun HPIconTextView.applyConfig(
    text: CharSequence?,
    textColor: String?,
    backgroundColor: String?,
    strokeColor: String?,
    gradient: List<String>?,
    topLeftRadius: Float,
    topRightRadius: Float,
    bottomLeftRadius: Float,
    bottomRightRadius: Float
) = setData(text, textColor, backgroundColor, strokeColor, gradient, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius)

/** [text] made a link in [color] on [view]'s text; a tap runs [onClick]. */
fun ViewUtils2.setLinkText(view: HPIconTextView, text: String, color: Int, onClick: () -> Unit) =
    view.setLinkText(text, color, onClick)
