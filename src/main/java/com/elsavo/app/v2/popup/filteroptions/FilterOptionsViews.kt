package com.elsavo.app.v2.popup.filteroptions

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.databinding.ExpandedCardBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.hpuikit.utilities.DebouncedTextWatcher
import com.elsavo.app.hpuikit.utilities.clickWithDebounce
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.CoroutineScope

/*
 * The filter options sheet's views (bottom_sheet_filter_options, bound as ExpandedCardBinding) by
 * the names the sheet and its observers use, and the view helpers they call.
 */

/** The sheet's binding. */
fun HPFilterOptionsBottomSheet.getBinding(): ExpandedCardBinding = binding

/** The options list (options_rv). */
val ExpandedCardBinding.filterList: RecyclerView
    get() = itemsList

val ExpandedCardBinding.optionsRv: RecyclerView
    get() = itemsList

/** The close cross (cross_hpiv). */
val ExpandedCardBinding.closeButton: HPImageView
    get() = logoImage

/** The search field (search_et) and its card (search_bar_mcv). */
val ExpandedCardBinding.searchEditText: EditText
    get() = inputField

val ExpandedCardBinding.searchContainer: MaterialCardView
    get() = cardView

/** The cross that clears the search field (clear_text_hpiv). */
val ExpandedCardBinding.clearSearchButton: HPImageView
    get() = avatarImage

val ExpandedCardBinding.clearSearchIcon: HPImageView
    get() = avatarImage

/** The sheet's heading (title_hitv). */
val ExpandedCardBinding.headingText: HPIconTextView
    get() = closeIcon

/** The apply button (apply_cta) and the clear-all button (clear_all_cta). */
val ExpandedCardBinding.applyCta: MaterialButton
    get() = actionButton

val ExpandedCardBinding.submitButton: MaterialButton
    get() = actionButton

val ExpandedCardBinding.clearAllCta: HPIconTextView
    get() = leadingIcon

/** The space above the sheet (empty_top_space); a tap on it closes the sheet. */
val ExpandedCardBinding.backgroundView: View
    get() = dividerView

/** The no-result state (no_result_found_llc) with its image and texts. */
val ExpandedCardBinding.noResultFoundContainer: LinearLayoutCompat
    get() = footerLayout

val ExpandedCardBinding.noResultFoundImage: HPImageView
    get() = arrowImage

val ExpandedCardBinding.noResultFoundHeaderHitv: HPIconTextView
    get() = trailingIcon

val ExpandedCardBinding.noResultFoundSubHeaderHitv: HPIconTextView
    get() = titleIcon

/** The sheet's root layout. */
val ExpandedCardBinding.rootContainer: View
    get() = root

/** Calls [onDebounced] with the text of [editText] once typing pauses. */
fun ViewUtils2.onTextChangedDebounced(editText: EditText, scope: CoroutineScope, onDebounced: (String) -> Unit) =
    editText.addTextChangedListener(DebouncedTextWatcher(scope, onDebounced))

/** Runs [action] on a tap of [view], ignoring the taps that follow a handled one too soon. */
fun ViewUtils2.onSafeClick(view: View, action: () -> Unit) = view.clickWithDebounce(action = action)

/** Shows [text]; the view is hidden unless [visibilityPredicate]. */
fun HPIconTextView.setTextForTextView(text: CharSequence?, visibilityPredicate: Boolean) =
    setData(text, isVisible = visibilityPredicate)

/**
 * A background of the hex [backgroundColor] with corners of [radius] px, the top-left one
 * [bgCornerRadTopLeft] px; an unparseable colour leaves the fill transparent.
 */
fun View.setRoundedBackground(backgroundColor: String?, radius: Float, bgCornerRadTopLeft: Float) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        runCatching { Color.parseColor(backgroundColor) }.getOrNull()?.let { setColor(it) }
        cornerRadii = floatArrayOf(
            bgCornerRadTopLeft, bgCornerRadTopLeft, radius, radius,
            radius, radius, radius, radius
        )
    }
}
