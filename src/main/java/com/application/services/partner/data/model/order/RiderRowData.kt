/*
 * Builds the display data for one rider row in an order list: rating prompts, call button
 * visibility, a pickup timer flag, an OTP or subtitle line, and a status sentence. Every property
 * except ratingModels and the two getters is computed once at construction from orderItem and
 * riderDetails. Timestamps are parsed with the order config's date format into epoch milliseconds.
 * These feed riderArrived, which steers the timer flag and the status text. buildStatusText is a
 * suspend call that reads the clock on each call, so its text is meant to be rebuilt rather than
 * cached.
 */
package com.application.services.partner.data.model.order

import android.support.v4.media.ViewAndConcatHelpers
import com.application.services.partner.R
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.ResourceTextUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.play.core.splitinstall.l0
import java.text.ParseException
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AppGlobals

/**
 * A list item that wraps one order and its rider. Equality and hashing use only these two
 * constructor values.
 */
class RiderRowData(
  val orderItem: OrderItem, val riderDetails: RiderDetails
) : ListItem {

  /**
   * The list key comes from the order alone, so two rows for the same order with different rider
   * data share a key.
   */
  override fun getItemKey(): String
    = orderItem.getKey()

  private val TAG = "RiderRowData"

  private val riderRatingData = riderDetails.riderRatingData
  /**
   * Rating is offered only for platform orders with an assigned rider, rating data present and
   * status exactly "DISPATCHED".
   */
  val shouldShowRiderRating = orderItem.isPlatformOrder && riderDetails.isRiderAssigned &&
      riderRatingData != null && orderItem.status == "DISPATCHED"

  private val riderAlreadyRated = riderDetails.riderRatingData?.riderAlreadyRated == true
  /**
   * The question whose id matches rootQuestionId. It is null when there is no rating data or no
   * question matches.
   */
  val riderRatingRootQuestion = riderRatingData?.let { riderRatingData ->
    riderRatingData.questions?.firstOrNull {
      it.questionId == riderRatingData.rootQuestionId
    }
  }
  /**
   * The first question whose type is "RATING", compared after uppercasing, so "rating" also
   * matches.
   */
  val riderRatingRatingQuestion = riderRatingData?.questions?.firstOrNull {
    it.questionType?.uppercase() == "RATING"
  }

  /**
   * A fresh list is built on every read, so it reflects the current isSelected flags on the
   * options. The branches are checked in order and exactly one runs.
   */
  val ratingModels: ArrayList<ListItem>
    get() = ArrayList<ListItem>().apply {
      val rootQuestionSelectedOption = riderRatingRootQuestion?.optionsList?.firstOrNull {
        it.isSelected
      }
      val optionSelectedId = riderRatingRatingQuestion?.optionsList?.firstOrNull {
        it.isSelected
      }?.optionId
      // An already-rated rider gets only the rating model, and this is the only branch that passes
      // true.
      if (riderAlreadyRated) {
        add(
            RiderRateRatingModel(
                question = riderRatingRatingQuestion, true
            )
        )
      } else if (optionSelectedId != null) {
        // Once a rating option is picked, the row shows the rating model and then that option's
        // child question.
        add(
            RiderRateRatingModel(
                question = riderRatingRatingQuestion, false
            )
        )

        // The child question id comes from the selected rating option. If it is null, the question
        // below resolves to null and a model is still added.
        val childQuestionId = riderRatingRatingQuestion?.optionsList?.firstOrNull {
          it.optionId == optionSelectedId
        }?.childQuestionId
        add(
            RiderRateQuestionModel(
                question = riderRatingData?.questions?.firstOrNull { question ->
                  childQuestionId != null && question.questionId == childQuestionId
                }, false
            )
        )
      } else if (rootQuestionSelectedOption != null) {
        // The root question is answered but no rating is chosen yet, so only the rating model is
        // shown.
        add(
            RiderRateRatingModel(
                question = riderRatingRatingQuestion, false
            )
        )
      } else {
        // Nothing is answered yet, so the row starts with the root question.
        add(
            RiderRateQuestionModel(
                question = riderRatingRootQuestion, false
            )
        )
      }
    }

  /**
   * Both null and blank phone numbers hide the call button.
   */
  val shouldShowCallRiderButton = riderDetails.phone.isNullOrBlank() == false

  /**
   * The arrival text is parsed with the order's date format into epoch milliseconds. Any parse
   * failure is logged and becomes null rather than throwing during construction.
   */
  private val riderReachedAtUnixMillis =
    riderDetails.riderArrivedAt?.run {
      try {
        orderItem.config.dateFormat.parse(this)
      } catch (e: ParseException) {
        l0.J(TAG, "Error occured", e)
        null
      } catch (e: Exception) {
        l0.J(TAG, "Error occured", e)
        null
      }?.time
    }

  /**
   * Same parsing rule as the arrival time, applied to the pickup ETA text.
   */
  private val riderETAUnixMillis =
    riderDetails.pickup?.run {
      try {
        orderItem.config.dateFormat.parse(this)
      } catch (e: ParseException) {
        l0.J(TAG, "Error occured", e)
        null
      } catch (e: Exception) {
        l0.J(TAG, "Error occured", e)
        null
      }?.time
    }

  /**
   * Same parsing rule again, applied to the return ETA, which is used only for transit orders.
   */
  private val riderReturnETAUnixMillis =
    riderDetails.returnETA?.run {
      try {
        orderItem.config.dateFormat.parse(this)
      } catch (e: ParseException) {
        l0.J(TAG, "Error occured", e)
        null
      } catch (e: Exception) {
        l0.J(TAG, "Error occured", e)
        null
      }?.time
    }

  /**
   * A missing arrival time or threshold counts as 0. So with no arrival time, this is false unless
   * the threshold is negative.
   */
  private val riderArrived = orderItem.isPlatformOrder && ((riderReachedAtUnixMillis
      ?: 0L) > (orderItem.config.riderArrivalThreshold ?: 0L))

  /**
   * The timer needs a non-intercity order in status "READY", a rider who has arrived, no
   * high-temperature flag and the remote flag to be on.
   */
  val showRiderPickupTimerView =
    !orderItem.isIntercityOrder && orderItem.status == "READY" && riderArrived &&
        riderDetails.riderFeedbackVM?.isHighTemp != true &&
        RemoteConfigHelper.getRemoteFlag("show_rider_pickup_timer")

  /**
   * Uses the later of the pickup start and the arrival time. For example, 1,000,000 ms and
   * 1,005,000 ms give 1005 seconds. If both are missing, the result is 0.
   */
  val pickupStartTimeInSeconds =
    TimeUnit.MILLISECONDS.toSeconds(
        kotlin.math.max(
            orderItem.config.pickupStartTime ?: 0L,
            riderReachedAtUnixMillis ?: 0L
        )
    )

  /**
   * The formatted OTP string, or empty when the order has no OTP.
   */
  private val otpString = orderItem.otp?.run {
    AppContextHolder.mContext.getString(R.string.order_otp, this)
  } ?: ""

  /**
   * A feedback OTP string takes precedence over the order OTP in READY, and in PREPARING unless
   * that OTP is hidden. Return statuses show the return OTP, and all other statuses show nothing.
   */
  private val otpText = when (orderItem.status) {
    "READY" -> riderDetails.riderFeedbackVM?.feedbackData?.otpString ?: otpString
    "PREPARING" -> {
      // When this flag is on, the OTP is replaced by a prompt to mark the order ready.
      if (RemoteConfigHelper.getRemoteFlag("hide_rider_otp_till_food_marked_ready")) {
        AppContextHolder.mContext.getString(R.string.marke_order_ready_to_view_otp)
      } else {
        riderDetails.riderFeedbackVM?.feedbackData?.otpString ?: otpString
      }
    }
    "RETURNED", "RETURN_INIT", "RETURN_ACK" -> orderItem.returnDetails?.otp ?: ""
    else -> ""
  }

  /**
   * For delivery staff, the subtitle replaces the OTP entirely.
   */
  val riderRowSubtitle: CharSequence? =
    if (PartnerSettings.getBoolean(
            "is_delivery_staff_enabled",
            false
        ) && orderItem.config.isDeliveryStaff
    ) {
      // A blank message becomes null, not an empty string.
      riderDetails.rowSubtitle?.message.takeIf { !it.isNullOrBlank() }
    } else otpText

  /** The rider's name, as the support order card titles the rider row. */
  val title: CharSequence?
    get() = riderDetails.name

  /** The call button's icon: the rider row title's icon-font code, decoded (as the support issue mapping reads it). */
  val callIcon: String?
    get() = riderDetails.rowTitle?.icon?.let { com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.iconFontGlyph(it) }

  /**
   * The branches are tried in order, so the checks for intercity, delivery staff and transit win
   * over the checks on rider status. The finished text is parsed as HTML-enabled markdown.
   */
  suspend fun buildStatusText(): CharSequence {
    val markdownParser = orderItem.config.markdownParser
    // A missing rider name falls back to a generic rider label.
    val riderName = riderDetails.name
      ?: AppContextHolder.mContext.getString(R.string.rider)
    return markdownParser.parse(buildString {
      if (orderItem.isIntercityOrder ||
          (PartnerSettings.getBoolean("is_delivery_staff_enabled", false)
              && orderItem.config.isDeliveryStaff)
      ) {
        append(riderDetails.rowTitle?.message ?: "")
      } else {
        if (orderItem.config.isTransit) {
          // The current time is shifted by AppGlobals.serverClockOffsetMs before subtracting. A result of zero or less
          // falls back to the "on his way" text.
          riderReturnETAUnixMillis?.let { it - (System.currentTimeMillis() + AppGlobals.serverClockOffsetMs) }?.run {
            append(
                takeIf { this > 0 }?.run {
                  AppContextHolder.mContext.getString(
                      R.string.rider_arriving_in,
                      riderName,
                      CalendarUtils.formatDuration(this)
                  )
                } ?: AppContextHolder.mContext.getString(R.string.rider_on_his_way, riderName)
            )
          } ?: run {
            append(
                AppContextHolder.mContext.getString(
                    R.string.rider_on_his_way, riderName
                )
            )
          }
        } else if (!riderDetails.isRiderAssigned) {
          // Before assignment, the server's row title is shown if it is not blank, otherwise the
          // default pre-assignment text.
          append(riderDetails.rowTitle?.message.takeIf { !it.isNullOrBlank() }
              ?: AppContextHolder.mContext.getString(R.string.pre_rider_assign))
        } else if (orderItem.status == "DISPATCHED") {
          append(
              AppContextHolder.mContext.getString(
                  R.string.rider_picked_up_food, riderName,
                  ResourceTextUtils.getOrderOrFoodLabel(false)
              )
          )
        } else if (orderItem.status == "DELIVERED") {
          append(
              AppContextHolder.mContext.getString(
                  R.string.rider_delivered_text, riderName
              )
          )
        } else if (riderDetails.isRiderAssigned && !riderArrived) {
          // Remaining ETA in milliseconds, measured from the server-corrected current time. A
          // missing ETA gives the "on his way" text.
          riderETAUnixMillis?.let { it - (System.currentTimeMillis() + AppGlobals.serverClockOffsetMs) }?.run {
            append(
                takeIf { TimeUnit.MILLISECONDS.toMinutes(this) > 0 }?.run {
                  AppContextHolder.mContext.getString(
                      R.string.rider_arriving_in,
                      riderName,
                      CalendarUtils.formatDuration(this)
                  )
                } ?: AppContextHolder.mContext.getString(R.string.rider_on_his_way, riderName)
            )
          } ?: run {
            append(
                AppContextHolder.mContext.getString(
                    R.string.rider_on_his_way, riderName
                )
            )
          }
        } else if (riderArrived) {
          val riderReachedAt = riderReachedAtUnixMillis ?: 0L
          val waitStartTime = orderItem.config.waitStartTime
          val pickupStartTime = orderItem.config.pickupStartTime ?: 0L
          // The pickup-based branch applies only when pickupStartTime is set and waitStartTime is
          // later than both it and the arrival. For example, with arrival at 100,000, pickup at
          // 120,000, wait start at 150,000 and now at 300,000, the result is 180 minus
          // pickupThresholdTime.
          val duration = if (pickupStartTime != 0L && waitStartTime > kotlin.math.max(
                  riderReachedAt, pickupStartTime
              )
          ) {
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() + AppGlobals.serverClockOffsetMs - kotlin.math.max(
                riderReachedAt, pickupStartTime
            )) - (orderItem.pickupThresholdTime)
          } else {
            // Otherwise the wait is counted from the later of arrival and waitStartTime. For
            // example, with arrival at 100,000, wait start at 90,000 and now at 250,000, the
            // result is 150 seconds.
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() + AppGlobals.serverClockOffsetMs - kotlin.math.max(
                riderReachedAt, waitStartTime
            ))
          }
          // Waits of 60 seconds or less still read as "has arrived".
          if (duration > TimeUnit.MINUTES.toSeconds(1)) {
            // the remote format wins over the bundled one unless it is blank
            val waitingFormat = PartnerSettings.getString(
                "rider_waiting_for_mins", ""
            ).takeIf { it.isNotBlank() }
              ?: AppContextHolder.mContext.getString(R.string.rider_waiting_for)
            append(
                waitingFormat.format(
                    riderName, CalendarUtils.formatDuration(TimeUnit.SECONDS.toMillis(duration))
                )
            )
          } else {
            append(AppContextHolder.mContext.getString(R.string.rider_has_arrived, riderName))
          }
        } else {
          append(AppContextHolder.mContext.getString(R.string.rider_has_arrived, riderName))
        }
      }
    }, html = true)
  }

  override fun toString() =
    "RiderRowData(orderItem=$orderItem, riderDetails=$riderDetails)"

  /**
   * Combines the same two fields that equals compares, keeping hashCode consistent with it.
   */
  override fun hashCode(): Int {
    var result = orderItem.hashCode()
    result = 31 * result + (riderDetails.hashCode())
    return result
  }

  /**
   * Only orderItem and riderDetails are compared. The derived fields follow from them.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RiderRowData) return false

    if (orderItem != other.orderItem) return false
    return !(riderDetails != other.riderDetails)
  }
}
