/*
 * A support-screen card that asks whether the help was useful and offers up to two answer options.
 * The instance bindWidget passes its arguments on to the companion bindWidget, which fills in the
 * title and option texts and gives each option view a debounced click handler. handleOptionTap
 * chooses a path by option type: a positive answer posts feedback in a coroutine, a negative
 * feedback answer opens a bottom sheet, and any other answer is handed to
 * SupportActionUtils.handleAction. After whichever path runs, it sends an analytics event. The
 * repository is built lazily and is reached from outside through supportRepoOf.
 */
package com.application.services.partner.support.ui.customviews

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.HelpfulWidgetBinding
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.model.responses.SupportWidget
import com.application.services.partner.support.model.responses.WidgetOption
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.screens.feedback.NotHelpfulFeedbackBottomSheet
import com.application.services.partner.support.utils.SupportActionUtils
import com.application.services.partner.support.utils.SupportUtils
import com.application.services.partner.support.utils.SupportViewStyler
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.sushilib.atoms.drawables.IconDrawable
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class HelpfulWidget : ConstraintLayout {
  /**
   * The service and repository are created on first read only, so a widget that never posts
   * feedback builds no network client.
   */
  private val supportRepo: SupportRepository by lazy {
    val networkClient: SupportAPI = RetrofitHelper.createService(SupportAPI::class.java, "Zomato-Android-Merchant")
    SupportRepository(networkClient)
  }

  /**
   * Assigned once in the constructor, and each method null-checks it before touching views.
   */
  public val binding: HelpfulWidgetBinding?

  @JvmOverloads
  public constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
      super(context, attrs, defStyleAttr) {
    // The layout is inflated without attaching it and then added by hand, so bind receives the
    // inflated root itself.
    val view = LayoutInflater.from(context).inflate(R.layout.layout_helpful_widget, this, false)
    addView(view)
    this.binding = HelpfulWidgetBinding.bind(view)
    binding?.let {
      // Builds the thank-you icon from an icon-font glyph, drawn in white at the dialog icon size
      // on a green background.
      val clockDrawBuilder: IconDrawable.IconDrawableBuilder = IconDrawable.IconDrawableBuilder(context)
      clockDrawBuilder.setText(AppContextHolder.getString(com.application.services.partner.R.string.iconfont_recommended_enabled))
      clockDrawBuilder.drawable.setColor(AppContextHolder.getColor(com.application.services.partner.R.color.sushi_white))
      clockDrawBuilder.setTextSize(AppContextHolder.getDimensionPixelSize(com.application.services.partner.R.dimen.dialog_icon_size))
      it.thanksIcon.setImageDrawable(clockDrawBuilder.drawable)
      it.thanksIcon.setBackgroundColor(AppContextHolder.getColor(
          com.application.services.partner.R.color.sushi_green_500))
      // The feedback action button starts in its disabled state.
      setButtonState(it.feedbackActionButton, false)
    }
  }

  /**
   * Puts the widget back into its question state: the text prompt is shown, while the button
   * inputs, action button and success view are hidden.
   */
  public fun resetFeedbackViews(): Unit {
    binding?.let {
      it.helpfulWidgetButtonInputContainer.setVisibility(View.GONE)
      it.feedbackActionButton.setVisibility(View.GONE)
      it.helpfulWidgetTextInputContainer.setVisibility(View.VISIBLE)
      it.helpfulWidgetSucessContainer.setVisibility(View.GONE)
    }
  }

  /** Hides the whole widget, as after feedback was given. */
  public fun hide(): Unit {
    visibility = View.GONE
  }

  /**
   * Binds [widgetData] for a screen: taps act on [supportOption], [orderId] and [customerNumber],
   * [source] names the screen and [sourceScreen] is the trail of screens the user came through;
   * feedback is posted in [scope] for [ticketId], [issue] and [subIssue].
   */
  public fun bindWidget(
    widgetData: SupportWidget?,
    activity: FragmentActivity?,
    fragmentManager: FragmentManager?,
    supportOption: SupportOption? = null,
    orderId: String? = null,
    customerNumber: String? = null,
    source: String? = null,
    sourceScreen: ArrayList<String>? = null,
    ticketId: String? = null,
    issue: String? = null,
    subIssue: String? = null,
    scope: LifecycleCoroutineScope? = null
  ): Unit = bindWidget(this, widgetData, activity, fragmentManager, supportOption,
      // The click handlers hand these on to handleOptionTap as resId, orderId and issueId, then as
      // its fallback resId, list item and option title (handleAction's ticketId, issue, subIssue).
      orderId, customerNumber, source, sourceScreen, ticketId, issue, subIssue, scope)

  public companion object {
    /** The repository the widget posts its feedback through. */
    @JvmStatic
    public fun supportRepoOf(widget: HelpfulWidget): SupportRepository = widget.supportRepo

    // Handles a tap on one option, then tracks it. For example, type "positive" posts feedback,
    // type "negative" with actionType "feedback" opens the sheet, and type "negative" with
    // actionType "call" goes to handleAction.
    @JvmStatic
    public fun handleOptionTap(
      widget: HelpfulWidget,
      option: WidgetOption?,
      activity: Activity?,
      fm: FragmentManager?,
      title: String?,
      subtitle: String?,
      issueTitle: String?,
      supportOption: SupportOption?,
      resId: String?,
      orderId: String?,
      issueId: String?,
      supportNumber: String?,
      attachments: ArrayList<String>?,
      fallbackResId: String?,
      fallbackListItem: String?,
      fallbackOptionTitle: String?,
      scope: CoroutineScope?
    ): Unit {
      // A null option matches no label here, so it falls to the else branch and reaches
      // handleAction with a null action type.
      when (option?.type) {
        "positive" -> {
          val binding = widget.binding
          // With no binding or scope, a positive tap posts nothing, but it is still tracked below.
          if (binding != null && scope != null) {
            scope.launch { PostFeedbackCoroutine(binding, widget, fallbackResId, fallbackListItem,
                fallbackOptionTitle, resId, attachments, supportOption, option, null).run() }
          }
        }

        else -> {
          // Both conditions must hold. A negative option with another action, or a feedback action
          // of another type, goes to handleAction instead.
          if (option?.actionType == "feedback" && option?.type == "negative") {
            // Without a fragment manager the sheet is skipped and nothing else is shown.
            fm?.let {
              NotHelpfulFeedbackBottomSheet.newInstance(fallbackResId, fallbackListItem, fallbackOptionTitle, resId,
                  attachments, supportOption, option?.type, issueId, null).show(it, "NotHelpfulFeedbackBottomSheet")
            }
          } else {
            // When no subtitle is given, the support option's text is used in its place.
            SupportActionUtils().handleAction(option?.actionType, activity, fm, option?.submitText?.text, title,
                subtitle ?: supportOption?.text?.textVal, issueTitle, supportOption, resId, orderId, issueId,
                supportNumber, null, null, true, attachments, option?.type, option?.ticketDescription, null,
                fallbackResId, fallbackListItem, fallbackOptionTitle, option?.tagsData)
          }
        }
      }
      // Each extra prefers the direct value and falls back to the matching fallback. For example,
      // a null resId with fallbackResId "r1" sends "r1", and an empty attachments list sends
      // fallbackListItem.
      val trackingExtras = arrayOf(issueId, PartnerSettings.getPartnerId(), PartnerSettings.getUserId(),
          resId ?: fallbackResId, attachments?.firstOrNull() ?: fallbackListItem,
          supportOption?.text?.textVal ?: fallbackOptionTitle, option?.type)
      AnalyticsEvent("helpful_widget_tap", trackingExtras).send()
    }

    // Shows the widget only when supportWidget is non-null, and binds at most its first two
    // options. Any further options in the list get no view.
    @JvmStatic
    public fun bindWidget(
      widget: HelpfulWidget,
      supportWidget: SupportWidget?,
      activity: FragmentActivity?,
      fm: FragmentManager?,
      opt: SupportOption? = null,
      title: String? = null,
      subtitle: String? = null,
      issueTitle: String?,
      list: ArrayList<String>?,
      resId: String? = null,
      orderId: String? = null,
      issueId: String? = null,
      lifecycleOwner: LifecycleCoroutineScope?
    ): Unit {
      widget.binding?.let {
        SupportUtils
        // A null supportWidget hides the view, yet the title below is still set, to null.
        widget.visibility = if (supportWidget != null) View.VISIBLE else View.GONE
        it.tvTitle.text = supportWidget?.title
        // Because getOrNull is used, a list with fewer than two options leaves the missing
        // option's view and click listener as they were before.
        supportWidget?.widgetOption?.getOrNull(0)?.let { option ->
          with(SupportViewStyler) { it.tvOption1.bindSupportText(option.supportText, null, false) }
          it.tvOption1.setOnDebouncedClickListener(HelpfulWidgetClickHandler(widget, option, activity, fm, opt, title, subtitle, issueTitle, list, resId, orderId, issueId, lifecycleOwner))
        }
        supportWidget?.widgetOption?.getOrNull(1)?.let { option ->
          with(SupportViewStyler) { it.tvOption2.bindSupportText(option.supportText, null, false) }
          // The second option gets its own handler class, built from the same arguments as the
          // first.
          it.tvOption2.setOnDebouncedClickListener(HelpfulWidgetAltClickHandler(widget, option, activity, fm, opt, title, subtitle, issueTitle, list, resId, orderId, issueId, lifecycleOwner))
        }
      }
    }
  }
}
