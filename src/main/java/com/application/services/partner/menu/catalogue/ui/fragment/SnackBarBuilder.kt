package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.annotation.DrawableRes
import com.application.services.partner.R

/** A snackbar to show: its label, its kind (which picks its icon) and how long it stays. */
class SnackBarBuilder private constructor(
    val label: String?,
    val type: Type,
    val duration: Duration,
    @DrawableRes val actionDrawable: Int?
) {
    enum class Type { SUCCESS, ERROR }

    enum class Duration { SHORT, LONG }

    class Builder {
        private var label: String? = null
        private var type: Type = Type.SUCCESS
        private var duration: Duration = Duration.SHORT
        private var actionDrawable: Int? = null

        fun setLabel(label: String?) = apply { this.label = label }

        fun setSnackBarType(type: Type) = apply { this.type = type }

        fun setDuration(duration: Duration) = apply { this.duration = duration }

        /** Picks the icon of the snackbar's kind. */
        fun resolveActionDrawable() = apply {
            actionDrawable = when (type) {
                Type.SUCCESS -> R.drawable.ic_check_circle
                Type.ERROR -> R.drawable.ic_error_red
            }
        }

        fun createSnackBar() = SnackBarBuilder(label, type, duration, actionDrawable)
    }
}
