/*
 * Styles the search header from an optional AppModeInfo, using built-in defaults wherever a field
 * or the whole object is null. It first passes the express-mode flag and background gradient to
 * the activity. It then colours and sizes the search card, sets the prefix, camera and suffix
 * icons, and shows or hides the camera tooltip. On a call where the edit field has no focus, it
 * also focuses the field and wires the text and submit handlers. Last, it sets the header
 * background.
 */
package com.elsavo.app.v2.searchsuggestions

import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.DispatchRunnable
import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.hpuikit.utilities.setRoundedOutline
import com.elsavo.app.hpuikit.utilities.setTintFromResource
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.hpuikit.utilities.setOnEditorDone
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.orderdetails.reportissues.ReportIssueClickListener
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.app.v2.utilities.AppModeFlags
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setIconData

/**
 * Used as a plain function, so it can be passed wherever an (AppModeInfo?) -> Unit callback is
 * expected; each call re-applies all styling from the given value.
 */
class AppModeUiBinder(private val activity: HPSearchSuggestionsActivityV2) : (AppModeInfo?) -> Unit {
    override fun invoke(appMode: AppModeInfo?) {
        // True only when OrderingStateAndCurlRecorder.orderingMode equals "EXPRESS"; the appMode argument does not affect it.
        val isExpress = (if (OrderingStateAndCurlRecorder.orderingMode == "EXPRESS") AppModeFlags.AppMode.Express
        else AppModeFlags.AppMode.Elsavo) == AppModeFlags.AppMode.Express
        // The gradient passed here may be null; the header layout's own background is set
        // separately at the end of this method.
        activity.applyHeaderColor(isExpress, appMode?.bgGradient)

        activity.binding.apply {
            // Binding the appMode Model
            includedListHeader.apply {
                // getColorFromData returning null, for example when there is no searchContainer,
                // falls back to the bundled resource colour.
                thirdCard.setCardBackgroundColor(
                    getColorFromData(activity, appMode?.searchContainer?.backgroundColor)
                        ?: ContextCompat.getColor(activity, R.color.bg_color_type2)
                )
                thirdCard.setStrokeColor(
                    getColorFromData(activity, appMode?.searchContainer?.border?.strokeColor)
                        ?: ContextCompat.getColor(activity, R.color.bg_color_type14)
                )
                // With no border data the card gets a 24dp corner radius and a 1dp stroke.
                thirdCard.setRadius(dpToPxFloat(appMode?.searchContainer?.border?.cornerRadius ?: 24.0f))
                thirdCard.setStrokeWidth(dpToPx(appMode?.searchContainer?.border?.strokeWidth ?: 1.0f))
                // A server-supplied prefix icon replaces the default glyph; otherwise a 16-size
                // black icon is built locally.
                appMode?.searchContainer?.prefixIcon?.let {
                    fontIconView.setIconData(it)
                } ?: run {
                    fontIconView.setIconData(IconData(code = "e823", size = 16, color = ColorData("black", "050")))
                }
                //  Camera
                appMode?.searchContainer?.camera?.let {
                    // Divider and camera icon appear together only when a camera entry exists; the
                    // else branch hides both plus the tooltip views.
                    divider.visibility = true.toVisibility()
                    iconView.visibility = true.toVisibility()
                    iconView.setIconData(it.icon)
                    iconView.setOnClickListener(DispatchingClickListener(24, it, activity))
                    // All eight radius values are the same 16dp, so the tooltip background is
                    // evenly rounded.
                    ViewUtils2.setRoundedBackground(linearLayout, ContextCompat.getColor(activity, R.color.bg_color_type11), floatArrayOf(dpFloatToPx(16f),  // top-left
                            dpFloatToPx(16f),dpFloatToPx(16f), dpFloatToPx(16f), dpFloatToPx(16f), dpFloatToPx(16f), dpFloatToPx(16f), dpFloatToPx(16f)), null, null)
                    subHeaderHitv.setTextData(it.infoPopupMessage, isHtml = true)
                    // The tooltip and its pointer image share one condition: a null or blank
                    // message hides both, and so does a true searchBarModeTooltipDismissed flag.
                    linearLayout.visibility = (it.infoPopupMessage?.isNotBlank() == true && !OrderingStateAndCurlRecorder.searchBarModeTooltipDismissed).toVisibility()
                    secondImageView.visibility = (it.infoPopupMessage?.isNotBlank() == true && !OrderingStateAndCurlRecorder.searchBarModeTooltipDismissed).toVisibility()
                    secondImageView.setTintFromResource(R.color.bg_color_type11)
                    tooltipView.setOnClickListener(ReportIssueClickListener(this@apply, 19))
                } ?: run {
                    divider.visibility = false.toVisibility()
                    iconView.visibility = false.toVisibility()
                    linearLayout.visibility = false.toVisibility()
                    secondImageView.visibility = false.toVisibility()
                }

                // suffix icon
                appMode?.searchContainer?.suffixIcon.let {
                    secondaryIconView.setIconData(it)
                }
                // The flipper and hint overlay are always hidden here, leaving only the editable
                // field visible.
                viewFlipper.visibility = View.GONE
                hintOverlay.visibility = View.GONE
                //    Edit text
                searchEditText.visibility = View.VISIBLE
                // Setup runs only while the field lacks focus, and requestFocus moves focus to it,
                // so a repeat call while it stays focused does not attach the watcher or submit
                // handler again.
                if (!searchEditText.hasFocus()) {
                    searchEditText.requestFocus()
                    searchEditText.addTextChangedListener(activity.watcher)
                    searchEditText.setOnEditorDone(SearchSubmitLambda(activity))
                    // The runnable is posted 100 ms later, after the focus request, rather than
                    // run at once.
                    activity.binding.includedListHeader.searchEditText.postDelayed(
                        DispatchRunnable(28, activity, searchEditText),
                        100
                    )
                }

                // Color.parseColor throws IllegalArgumentException on an unparseable string, so
                // textColor and hintTextColor must be valid colour strings; when they are null
                // "#1C1C1C" is used.
                searchEditText.setTextColor(android.graphics.Color.parseColor(appMode?.searchContainer?.textColor ?: "#1C1C1C"))
                searchEditText.setHintTextColor(android.graphics.Color.parseColor(appMode?.searchContainer?.hintTextColor ?: "#1C1C1C"))
                fontIconView.setOnClickListener(ViewClickHandler(activity, 15)
                )
                secondaryIconView.setOnClickListener(
                    OffersClickDispatcher(activity, 23)
                )
                secondaryCard.setOnClickListener(DispatchClickListener(activity, 21))

                val root = headerLayout
                val gradientData = appMode?.bgGradient
                // Only a server gradient gets the rounded outline, 40dp unless cornerRadius is
                // given; the default single white gradient leaves the outline unchanged.
                if (gradientData != null) {
                    root.background = gradientData.createBackgroundDrawable(root.context)
                    root.setRoundedOutline(
                        dpFloatToPx(appMode?.cornerRadius ?: 40f)
                    )
                } else {
                    val defaultGradient = GradientColorData(
                        colors = listOf(ColorData("white", "50"))
                    )
                    val drawable = root.context?.let { defaultGradient.createBackgroundDrawable(it) }
                    root.background = drawable
                }
            }
        }
    }
}
