/*
 * Extension functions that turn a DialogData into a shown MaterialDialog. parseMarkdown returns a
 * copy with parsed title and subtitles, and showDialog prefers those parsed fields over the raw
 * text. The main showDialog sets the icon, the background and up to three buttons, installs a
 * dismiss listener, may schedule an automatic dismiss on the main looper, and calls show last. The
 * two shorter overloads only adapt their arguments and forward to it.
 */
package com.application.services.partner.data.model.order

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.util.TypedValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.appupdate.formatImageUrl
import com.google.android.play.core.splitinstall.LoggerUtils as ViewBindings

/**
 * Parses all three text fields with the same second argument, 1. It returns a new copy and leaves
 * the receiver unchanged.
 */
suspend fun DialogData.parseMarkdown(parser: MarkdownParser): DialogData {
    return this.copy(
        parsedTitle = parser.parse(title, 1),
        parsedSubTitle = parser.parse(subTitle, 1),
        parsedSubTitle2 = parser.parse(subTitle2, 1)
    )
}

/** Shows the dialog in [c], or in [activity] when no context is given. */
fun DialogData.showDialog(activity: Activity?, c: Context?) {
    (c ?: activity)?.let { showDialog(it) }
}

/** Shows the dialog with [positiveAction] and [negativeAction] run by its two buttons. */
fun DialogData.showDialog(
    context: Context,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
    iconSize: Int? = null,
) = showDialog(
    context,
    onPositiveButtonClick = { _, _ -> positiveAction() },
    onNegativeButtonClick = { _, _ -> negativeAction() },
    iconSize = iconSize,
)

fun DialogData.showDialog(
    context: Context,
    deepLinkHandler: DeepLinkHandler? = null,
    defaultDismissMillis: Long = 3000L,
    onDismiss: (() -> Unit)? = null,
    autoClose: Boolean = false,
    onAction: ((String?, String?) -> Unit)? = null,
    onPositiveButtonClick: ((String?, String?) -> Unit)? = null,
    onNegativeButtonClick: ((String?, String?) -> Unit)? = null,
    iconSize: Int? = null,
    spannedSubtitle: SpannableStringBuilder? = null
) {
    // The parsed fields win over the raw ones. For the first subtitle, a passed spannedSubtitle
    // overrides both.
    val title = this.parsedTitle ?: this.title
    val subTitle = spannedSubtitle ?: this.parsedSubTitle ?: this.subTitle

    val subTitle2 = this.parsedSubTitle2 ?: this.subTitle2
    val dialog = MaterialDialog(context, title, subTitle, subTitle2)

    // The dialog is dropped without being shown only when its owner is a FragmentActivity below
    // RESUMED. Any other owner, or none, goes on.
    val activity = dialog.ownerActivity
    if (activity is FragmentActivity) {
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
    }

    // A blank or null icon skips the whole icon block. A formatted URL that comes back null or
    // blank falls back to the raw value.
    icon?.takeIf { it.isNotBlank() }?.let { url ->

        val imageUrl = formatImageUrl(url)?.takeIf { it.isNotBlank() } ?: url

        // The elvis covers the whole chain, so a blank colour and an unparseable colour both end
        // in the theme's primary colour.
        val iconColor = iconColor?.takeIf { it.isNotBlank() }?.let {
            try {
                Color.parseColor(it) // Try to parse it into an Int
            } catch (e: IllegalArgumentException) {
                ViewBindings.logError("MerchantLogger", "Error occured", e)
                null // If it fails, return null
            }
        } ?: run {
            // Falls back to the theme's primary color
            val typedValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)
            // A nonzero resourceId means the attribute points to a colour resource, which must be
            // resolved. Otherwise typedValue.data already holds the colour itself.
            if (typedValue.resourceId != 0) {
                AppContextHolder.mContext.resources.getColor(typedValue.resourceId, AppContextHolder.mContext.theme)
            } else {
                typedValue.data
            }
        }

        dialog.setIcon(imageUrl, iconColor, iconSize)
    }

    // An unparseable background colour is only logged, and the dialog keeps its default
    // background.
    iconBckColor?.takeIf { it.isNotBlank() }?.let {
        try {
            dialog.setBackgroundColor(Color.parseColor(it))
        } catch (e: IllegalArgumentException) {
            ViewBindings.logError("MerchantLogger", "Error occured", e)
        }

    }

    // The button is tinted sushi_blue_500 only when it has a deeplink or a type. The click
    // dismisses the dialog only while it shows and its owner exists and is not finishing.
    this.positiveBtn?.let { button ->
        dialog.setPositiveButton(
            text = button.text,
            color = if (button.deeplink.isNullOrBlank() && button.type.isNullOrBlank()) null else AppContextHolder.mContext.getColor(
                R.color.sushi_blue_500
            )
        ) {
            if (dialog.ownerActivity?.isFinishing == false && dialog.isShowing)
                dialog.dismiss()

            if (!button.deeplink.isNullOrEmpty()) {
                val uri = Uri.parse(button.deeplink)

                // With a handler present, the deeplink consumes the click and no callback runs.
                // Without a handler, the click falls through to the callbacks.
                if (deepLinkHandler != null) {
                    deepLinkHandler.handleDeepLink(uri)
                    return@setPositiveButton
                }
            }
            // onAction returns Unit, which is non-null, so onPositiveButtonClick runs only when
            // onAction is null.
            onAction?.invoke(button.type, button.value) ?: onPositiveButtonClick?.invoke(
                button.type,
                button.value
            )
        }
    }

    this.negativeBtn?.let { button ->
        dialog.setNegativeButton(
            text = button.text,
            color = if (button.deeplink.isNullOrBlank() && button.type.isNullOrBlank()) null else AppContextHolder.mContext.getColor(
                R.color.sushi_blue_500
            )
        ) {
            if (dialog.ownerActivity?.isFinishing == false && dialog.isShowing)
                dialog.dismiss()

            if (!button.deeplink.isNullOrEmpty()) {
                val uri = Uri.parse(button.deeplink)

                if (deepLinkHandler != null) {
                    deepLinkHandler.handleDeepLink(uri)
                    return@setNegativeButton
                }
            }
            onAction?.invoke(button.type, button.value) ?: onNegativeButtonClick?.invoke(button.type, button.value)
        }
    }

    this.extraBtn?.let { button ->
        dialog.setNeutralButton(
            text = button.text,
            color =
            if (button.deeplink.isNullOrBlank() && button.type.isNullOrBlank()) null else AppContextHolder.mContext.getColor(
                R.color.sushi_blue_500
            )
        ) {
            if (dialog.ownerActivity?.isFinishing == false && dialog.isShowing)
                dialog.dismiss()
            // Unlike the other two buttons, an empty but non-null deeplink still reaches Uri.parse
            // and the handler. This button has no dedicated callback, only onAction.
            button.deeplink?.let {
                val uri = Uri.parse(it)

                if (deepLinkHandler != null) {
                    deepLinkHandler.handleDeepLink(uri)
                    return@setNeutralButton
                }
            }
            onAction?.invoke(button.type, button.value)
        }
    }

    // The same handler and runnable go to the dismiss listener and to the delayed post below.
    val dismissRunnable = Runnable { dialog.dismiss() }
    val handler = android.os.Handler(Looper.getMainLooper())


    dialog.setOnDismissListener(
        HandlerDismissListener(
            handler,
            dismissRunnable,
            onDismiss
        )
    )

    // The data flag or the parameter turns this on. With dismissTimeMillis null and the default
    // left alone, the dialog dismisses after 3000 ms.
    if (autoClosable || autoClose) {
        handler.postDelayed(dismissRunnable, dismissTimeMillis?.toLong() ?: defaultDismissMillis)
    }

    dialog.show()
}
