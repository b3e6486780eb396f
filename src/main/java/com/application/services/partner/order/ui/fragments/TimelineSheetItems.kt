package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.partner.data.model.order.TimelineStepData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.uikit.snippet.StepItemRVData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The connection states the timeline sheet tells apart (BaseViewModel's connection state values). */
object Enums {
    object InternetState {
        /** No network: BaseViewModel.updateConnectionState posts 1 while the device is offline. */
        const val DISCONNECTED = 1
    }
}

/** The rows the timeline sheet shows in place of its steps when there are none to show. */
object NCVData {
    /** The no-internet row. */
    fun noInternet(): ListItem =
        SimpleStringModel(title = AppContextHolder.getString(com.application.services.uikit.R.string.no_internet))

    /** The error row: the server's message (HTML) or the generic error. */
    fun rawHtmlSnackbarError(message: String?): ListItem = SimpleStringModel(
        title = message?.takeIf { it.isNotBlank() }?.let { androidx.core.text.HtmlCompat.fromHtml(it, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY) }
            ?: AppContextHolder.getString(R.string.something_went_wrong)
    )
}

/**
 * The timeline's steps as step rows: the step's message with its icon, the line above all but the
 * first and below all but the last; each row keeps its index (the step the sheet opens on a tap).
 */
internal fun List<TimelineStepData>.toListOfItems(): List<ListItem> = mapIndexed { index, step ->
    StepItemRVData(
        stepRightTitle = TextData(text = step.displayMessage?.message.orEmpty()),
        showTopLine = index != 0,
        showBottomLine = index != lastIndex,
        iconData = IconData(
            step.icon,
            AppContextHolder.getDimensionPixelSize(R.dimen.spacing_tertiary_large),
            AppContextHolder.getColor(R.color.sushi_green_500)
        ),
        extraData = index
    )
}

/** Fades the view out over [duration] ms and hides it (its alpha restored for the next show). */
internal fun android.view.View.fadeOut(duration: Long) {
    animate().alpha(0f).setDuration(duration).withEndAction {
        visibility = android.view.View.GONE
        alpha = 1f
    }.start()
}
