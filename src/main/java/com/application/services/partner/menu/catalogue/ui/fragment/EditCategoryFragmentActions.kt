package com.application.services.partner.menu.catalogue.ui.fragment

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.application.services.partner.utils.PartnerSettings
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.WeakHashMap

// What the category editor does around a rename: the loader, the conflict pop-up, the error
// dialog, the snackbar and the draft kept when the user saves for later.

/** The loader shown on each screen while a save is checked; it cannot be dismissed by the user. */
private val nonCancelableLoaders = WeakHashMap<Context, Dialog>()

fun Context.showNonCancelableLoader() {
    if (nonCancelableLoaders[this]?.isShowing == true) return
    val dialog = AlertDialog.Builder(this)
        .setView(ProgressBar(this))
        .setCancelable(false)
        .create()
    nonCancelableLoaders[this] = dialog
    dialog.show()
}

fun Context.hideNonCancelableLoader() {
    nonCancelableLoaders.remove(this)?.dismiss()
}

/**
 * Tells that the menu changed elsewhere: the edit can be saved for later (kept as a draft) or left.
 * [showEditInMenuOption] adds no option of its own on this screen.
 */
fun Context.showMenuInfoConflictPopUp(
    showEditInMenuOption: Boolean,
    subtitle: String?,
    onSavedForLaterClicked: () -> Unit,
    onLeaveClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog.Builder(this)
        .setMessage(subtitle)
        .setPositiveButton(R.string.save) { _, _ -> onSavedForLaterClicked() }
        .setNegativeButton(R.string.discard) { _, _ -> onLeaveClicked() }
        .setOnDismissListener { onDismiss() }
        .show()
}

/** A snackbar on this view with the conflict's title and message; [onRetry] adds a retry action. */
fun View.showError(title: String?, message: String?, onRetry: (() -> Unit)?) {
    val text = listOfNotNull(title, message).joinToString("\n")
    val snackbar = Snackbar.make(this, text, Snackbar.LENGTH_LONG)
    onRetry?.let { retry -> snackbar.setAction(R.string.retry) { retry() } }
    snackbar.show()
}

/** Whether the menu's edits are kept without checking for a newer menu first (remote config). */
fun Fragment.oneAppConfigWithoutConflict(): Boolean =
    FirebaseRemoteConfig.getInstance().getBoolean("one_app_config_without_conflict")

/** An error dialog with the failure's title and message; the edit option calls [onEditClicked]. */
fun Fragment.showErrorDialog(
    title: String?,
    type: String,
    errorCode: String?,
    errorMessage: String,
    showEditButton: Boolean,
    onEditClicked: (() -> Unit)?,
    onDialogDismissed: (() -> Unit)?
) {
    val context = context ?: return
    val builder = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(errorMessage)
        .setPositiveButton(R.string.ok, null)
        .setOnDismissListener { onDialogDismissed?.invoke() }
    if (showEditButton) {
        builder.setNegativeButton(R.string.edit) { _, _ -> onEditClicked?.invoke() }
    }
    builder.show()
}

/** Shows the snackbar [data] describes over this screen. */
fun Fragment.showSnackBar(data: SnackBarBuilder) {
    val view = view ?: return
    val snackbar = Snackbar.make(
        view,
        data.label.orEmpty(),
        if (data.duration == SnackBarBuilder.Duration.LONG) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT
    )
    data.actionDrawable?.let { icon ->
        snackbar.view.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)
            ?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(view.context, icon), null, null, null)
    }
    snackbar.show()
}

/** Closes the editor as the back key does. */
fun EditCategoryFragment.navigateBack() {
    activity?.onBackPressedDispatcher?.onBackPressed()
}

/** The fragment whose navigation the editor leaves through. */
val EditCategoryFragment.base: Fragment
    get() = this

/** Keeps the typed category name, so the edit saved for later is not lost. */
fun EditCategoryFragment.saveDraftLocally() {
    PartnerSettings.putString(EDIT_CATEGORY_DRAFT_KEY, binding?.tvEditCategoryName?.text?.toString().orEmpty())
}

/** The edit was saved for later: the screen no longer holds unsaved changes. */
fun EditCategoryFragment.updateCatalogueConfigFlowStatus() {
    hasUnsavedChanges = false
}

/**
 * Opens the name picker for [entityType] (it reads the [currentValue] back from the screen);
 * suggestions are offered while the name is still empty.
 */
fun EditCategoryFragment.showTextInputSheetForEntity(entityType: String, currentValue: String, isEmpty: Boolean) {
    showFragmentInActivity(MenuInfoSuggestionsPickerFragment.newInstance(entityType, null, isEmpty))
}

private const val EDIT_CATEGORY_DRAFT_KEY = "edit_category_draft"
