package com.application.services.partner.ui.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.application.services.partner.R
import com.application.services.partner.databinding.FragmentChooseCuisineBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.customviews.ZButton

/** The cuisine screen's content container, hidden while the screen data loads or fails. */
val FragmentChooseCuisineBinding.llParent: LinearLayout
    get() = root.findViewById(R.id.llParent)

/** The cuisine screen's loading/error view. */
val FragmentChooseCuisineBinding.noContentView: NoContentView?
    get() = root.findViewById(R.id.noContentView)

/** The cuisine screen's toolbar (tbSelectCuisine). */
val FragmentChooseCuisineBinding.toolbar: Toolbar
    get() = tbSelectCuisine

/** The cuisine screen's confirm button (btnConfirm). */
val FragmentChooseCuisineBinding.button: ZButton
    get() = btnConfirm

/** The cuisine screen's submit loader (pbLoader). */
val FragmentChooseCuisineBinding.progressView: ProgressBar
    get() = pbLoader

/**
 * The state [viewType] with [message] as its title and a retry: [onRetry] is told (with the view
 * type) when the button is tapped; its result is ignored.
 */
fun NoContentView.updateContent(viewType: Int?, message: String? = null, onRetry: (Int) -> Any?) {
    val retry: (Int) -> Unit = { type -> onRetry(type) }
    updateContent(viewType, message, null, retry)
}
