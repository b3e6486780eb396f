package com.application.services.partner.order.ui.fragments.reviews

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.uikit.utils.bindIconTextView
import com.google.android.material.snackbar.Snackbar
import com.zomato.sushilib.atoms.textviews.SushiIconTextView

/*
 * What the review detail page (ReviewDetailFragment) calls besides its view model: its dialogs,
 * snackbars and the small view helpers of its reply box and dispute footer.
 */

/** The review detail page's dialogs, shown in the page's context. */
internal class ReviewDialogs(private val fragment: Fragment) {

    /** A message with one button; [ctaAction] runs when it is tapped. */
    fun show(title: String?, body: String?, ctaTitle: String?, ctaAction: (() -> Unit)?) {
        val context = fragment.context ?: return
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(body)
            .setPositiveButton(ctaTitle) { _, _ -> ctaAction?.invoke() }
            .show()
    }

    /** A question with two buttons: [cbCta1] runs for the first ([ctaTxt1]), [cbCta2] for the second. */
    fun show(
        isCancelable: Boolean,
        body: String?,
        ctaTxt1: String?,
        cbCta1: () -> Unit,
        ctaTxt2: String?,
        cbCta2: () -> Unit
    ) {
        val context = fragment.context ?: return
        AlertDialog.Builder(context)
            .setCancelable(isCancelable)
            .setMessage(body)
            .setNegativeButton(ctaTxt1) { _, _ -> cbCta1() }
            .setPositiveButton(ctaTxt2) { _, _ -> cbCta2() }
            .show()
    }
}

/** The page's warning dialog. */
internal val Fragment.ErrorDialog: ReviewDialogs
    get() = ReviewDialogs(this)

/** The page's confirmation dialog. */
internal val Fragment.PopupHelper: ReviewDialogs
    get() = ReviewDialogs(this)

/** The remarks values the dispute change sends. */
internal object CardParser {
    /** The merchant rejects the customer's dispute (PLACEHOLDER value). */
    const val DELETE = "delete_dispute"
}

/** The colour [colorRes] in this context's theme. */
internal fun Context.getSushiColor(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** Tints the icon glyph [color]; [shade] names the sushi shade the colour stands for. */
internal fun SushiIconTextView.setIconColor(color: Int, @Suppress("UNUSED_PARAMETER") shade: Int) {
    setTextColor(color)
}

/** Shows [icon] (hidden when there is none). */
internal fun SushiIconTextView.setIconData(icon: IconConfig?) = bindIconTextView(icon?.toIconData())

/** The page's error message as a short snackbar. */
internal fun View.errorSnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}

/** A message snackbar with an action ([actionText]) that closes it. */
internal fun View.snackbar(body: String, actionText: String) {
    val snackbar = Snackbar.make(this, body, Snackbar.LENGTH_LONG)
    snackbar.setAction(actionText) { snackbar.dismiss() }
    snackbar.show()
}

/** Shows the connection state the view model posted (its no-content view types); null clears it. */
internal fun NoContentView.handleNoContentState(state: Int?) {
    updateContent(state)
}
