/*
 * Shows an alert dialog described by MxAlertData. ShowDialogCoroutine checks its inputs, wraps the
 * value-selection listener in a value callback and a dismiss callback, and calls
 * Context.showDialog on the main dispatcher. showDialog builds a MaterialDialog with
 * markdown-parsed text and returns early when the owner activity is below RESUMED. Otherwise it
 * wires the icon and the positive, negative and neutral buttons, and each button either routes a
 * deeplink or reports its click action's label and value. A DismissListener drops a pending
 * runnable and then forwards the dismissal.
 */
package com.application.services.partner.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.ParcelAndStringHelpers
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.snippet.model.MxAlertData
import com.application.services.partner.utils.AppUtils2 as DeepLinkRouterUtils
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.MaterialDialog
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder as c
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Carries untyped alert data, the activity to show it in and the selection listener; show does the
 * work and switches to the main dispatcher itself.
 */
class ShowDialogCoroutine constructor(
    private val data: Any?,
    private val activity: AppCompatActivity?,
    private val listener: ClickActionHandler.ValueSelectionListener?
) {

    /**
     * data must be null or an MxAlertData, because the cast below throws for any other type.
     */
    suspend fun show() {
        // Without alert data or an activity there is no dialog to show.
        val alertData = data as MxAlertData? ?: return
        val context = activity ?: return
        // Only the primary-click callback is passed below, and onPrimaryClick wins in every button
        // handler, so any button that reaches its callback reports its value to onValueSelected:
        // value "7" gives onValueSelected("7"), and a null value gives "".
        val onValue = ShowDialogStringCallback(listener)
        val onCancel = ShowDialogDismissCallback(listener)
        // The activity doubles as the DeepLinkHandler only when it implements that interface;
        // otherwise deeplinks fall through to the callbacks.
        withContext(Dispatchers.Main) {
            context.showDialog(
                activity as? DeepLinkHandler, alertData, MarkdownParser(),
                { label, value -> onValue(label.orEmpty(), value.orEmpty()) }, null, null, null,
                { onCancel("", "") }
            )
        }
    }

    /**
     * Reports only the second argument, the action value; the label is ignored.
     */
    class ShowDialogStringCallback(private val listener: ClickActionHandler.ValueSelectionListener?) :
        Function2<String, String, Unit> {
        override fun invoke(p1: String, p2: String) {
            listener?.onValueSelected(p2)
        }
    }

    /**
     * Ignores both arguments; show's onDismiss lambda calls it with two empty strings.
     */
    class ShowDialogDismissCallback(private val listener: ClickActionHandler.ValueSelectionListener?) :
        Function2<String, String, Unit> {
        override fun invoke(p1: String, p2: String) {
            listener?.onSelectionDismissed()
        }
    }

}

/**
 * Builds and shows the alert. The three text lines are markdown-parsed and become "" when absent.
 * A button exists only for an action present in alertData, and each handler's fallback callback
 * runs only when onPrimaryClick is null.
 */
suspend fun Context.showDialog(
    deepLinkHandler: DeepLinkHandler?,
    alertData: MxAlertData,
    markdownParser: MarkdownParser,
    onPrimaryClick: ((actionLabel: String?, actionValue: String?) -> Unit)?,
    onSecondaryClick: ((actionLabel: String?, actionValue: String?) -> Unit)?,
    onNeutralClick: ((actionLabel: String?, actionValue: String?) -> Unit)?,
    onFooterClick: ((actionLabel: String?, actionValue: String?) -> Unit)?,
    onDismiss: (() -> Unit)?
) {
    val dialog = this@showDialog.run {
        MaterialDialog(
            context = this,
            title = alertData.title?.toCharSequence(markdownParser) ?: "",
            subtitle = alertData.subtitle1?.toCharSequence(markdownParser) ?: "",
            subtitle2 = alertData.subtitle2?.toCharSequence(markdownParser) ?: ""
        )
    }
    // Return if the owner activity is not resumed anymore
    val lifecycleState = (dialog.ownerActivity as? FragmentActivity)?.lifecycle?.currentState
    // When the owner activity is unset or is not a FragmentActivity, lifecycleState is null and
    // the dialog is shown anyway; an early return here also means onDismiss never runs.
    if (lifecycleState != null && lifecycleState < Lifecycle.State.RESUMED) {
        return
    }

    // The icon and background color are set only when alertData has an icon; iconChar is the icon
    // text when set, and otherwise parsedIconChar goes through iconFontGlyph.
    alertData.icon?.let { icon ->

        val data = icon.toIconData()

        data.let { dialogIcon ->

            val iconDrawableBuilder = com.zomato.sushilib.atoms.drawables.IconDrawable.IconDrawableBuilder(dialog.context)
            iconDrawableBuilder.setText(dialogIcon.iconChar ?: c.iconFontGlyph(dialogIcon.parsedIconChar))
            iconDrawableBuilder.setColor(dialogIcon.iconColor)
            iconDrawableBuilder.setTextSize(dialogIcon.iconSize)

            dialog.icon = iconDrawableBuilder.build()

            dialog.setBackgroundColor(
                dialogIcon.bgConfigData.bckColor
            )
        }
    }

    alertData.positiveAction?.let { action ->
        val data = action.toButtonData()
        dialog.setPositiveButton(
            text = data.text,
            color = data.buttonTextColor,
            listener = object : MaterialDialog.OnButtonClickListener {
                override fun onClick(which: Int) {
                    // Dismisses only when the owner activity exists and is not finishing; with no
                    // owner activity, null == false is false, so no dismiss happens here.
                    if (dialog.ownerActivity?.isFinishing == false && dialog.isShowing) dialog.dismiss()
                    val deeplink = data.deeplink
                    // The deeplink is routed, and the callbacks skipped, only when both the
                    // deeplink and deepLinkHandler exist; a deeplink without a handler falls
                    // through to the callbacks.
                    if (deeplink != null) {
                        val uri = DeepLinkRouterUtils.parseUriSafe(deeplink)
                        if (deepLinkHandler != null) {
                            ParcelAndStringHelpers.handleDeepLinkWithDefaults(deepLinkHandler, uri, 2)
                            return
                        }
                    }

                    // The positive button reports even without a clickAction, passing a null label
                    // and value; onSecondaryClick is used only when onPrimaryClick is null.
                    val clickAction = data.clickAction
                    if (onPrimaryClick != null) {
                        onPrimaryClick.invoke(clickAction?.getLabel(), clickAction?.getValue())
                    } else {
                        onSecondaryClick?.invoke(clickAction?.getLabel(), clickAction?.getValue())
                    }
                }
            }
        )
    }

    alertData.negativeAction?.let { action ->
        val data = action.toButtonData()
        dialog.setNegativeButton(
            text = data.text,
            color = data.buttonTextColor,
            listener = object : MaterialDialog.OnButtonClickListener {
                override fun onClick(which: Int) {
                    if (dialog.ownerActivity?.isFinishing == false && dialog.isShowing) dialog.dismiss()
                    // Unlike the positive button, this one does nothing beyond the dismiss when
                    // there is no clickAction, and its deeplink comes from the click action rather
                    // than the button data.
                    data.clickAction?.let { clickAction ->

                        val deeplink = clickAction.getDeeplink()?.deeplinkUrl
                        if (deeplink != null) {
                            val uri = DeepLinkRouterUtils.parseUriSafe(deeplink)
                            if (deepLinkHandler != null) {
                                ParcelAndStringHelpers.handleDeepLinkWithDefaults(deepLinkHandler, uri, 2)
                                return
                            }
                        }
                        if (onPrimaryClick != null) {
                            onPrimaryClick.invoke(clickAction.getLabel(), clickAction.getValue())
                        } else {
                            onNeutralClick?.invoke(clickAction.getLabel(), clickAction.getValue())
                        }
                    }
                }
            }
        )
    }

    alertData.neutralAction?.let { action ->
        val data = action.toButtonData()
        // The neutral action goes into the dialog's extra-button fields, and its fallback callback
        // is onFooterClick.
        dialog.extraText = data.text
        dialog.extraColor = data.buttonTextColor
        dialog.extraListener = object : MaterialDialog.OnButtonClickListener {
            override fun onClick(which: Int) {
                if (dialog.ownerActivity?.isFinishing == false && dialog.isShowing) dialog.dismiss()
                data.clickAction?.let { v4clickAction ->
                    val deeplink = v4clickAction.getDeeplink()?.deeplinkUrl
                    if (deeplink != null) {
                        val uri = DeepLinkRouterUtils.parseUriSafe(deeplink)
                        if (deepLinkHandler != null) {
                            ParcelAndStringHelpers.handleDeepLinkWithDefaults(deepLinkHandler, uri, 2)
                            return
                        }
                    }
                    if (onPrimaryClick != null) {
                        onPrimaryClick.invoke(
                            v4clickAction.getLabel(), v4clickAction.getValue()
                        )
                    } else {
                        onFooterClick?.invoke(v4clickAction.getLabel(), v4clickAction.getValue())
                    }
                }
            }
        }
    }

    val onDismissPostRecreation: Runnable = Runnable {
        dialog.dismiss()
    }

    val handler = Handler(Looper.getMainLooper())

    // The same Runnable instance must reach the listener, since removeCallbacks matches that exact
    // instance on the main-looper handler.
    dialog.setOnDismissListener(DismissListener(handler, onDismissPostRecreation, onDismiss))

    // Shown last, after every button and the dismiss listener are attached.
    dialog.show()
}

/** The config's text, run through the markdown parser, as the dialog's title and subtitle lines take it. */
private suspend fun ZMTextConfig.toCharSequence(markdownParser: MarkdownParser): CharSequence =
    toTextData(markdownParser).text

/**
 * Dismiss listener of the alert dialog: drops the pending dismiss runnable from the main-thread
 * handler, then reports the dismissal through onDismiss (when set).
 */
private class DismissListener(
    private val handler: Handler,
    private val onDismissPostRecreation: Runnable,
    private val onDismiss: (() -> Unit)?
) : android.content.DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: android.content.DialogInterface?) {
        handler.removeCallbacks(onDismissPostRecreation)
        onDismiss?.invoke()
    }
}
