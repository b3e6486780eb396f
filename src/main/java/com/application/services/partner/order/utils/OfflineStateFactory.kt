/*
 * Builds the empty-state content for the outlet's status screen, keyed by a numeric type. Type 6
 * gives an offline state with a go-online button, 7 an online waiting state, and 10 an offline
 * state with a tappable help-centre text. Any other type gives null. Texts come from app resources
 * and PartnerSettings, so each result reflects those settings at call time. Both offline variants
 * take their title from getOfflineReason.
 */
package com.application.services.partner.order.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.ResourceTextUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import java.text.SimpleDateFormat
import java.util.Locale

object OfflineStateFactory {

    fun buildNoContentViewState(type: Int): NoContentViewStateData? {
        when (type) {
            6 -> {
                val title = getOfflineReason()

                // With no stored off time, the subtitle is the turn-on prompt. Otherwise the
                // stored time is formatted with dateFormat and placed into next_online_time.
                val subTitle = if (PartnerSettings.restaurantOffTime.isEmpty())
                    ResourceTextUtils.stringOrHomeOutletLabel(R.string.turn_on_to_receive_orders, false)
                else {
                    AppContextHolder.mContext.resources.getString(
                        R.string.next_online_time,
                        CalendarUtils.formatDate(
                            dateFormat,
                            PartnerSettings.restaurantOffTime
                        )
                    )
                }

                val ncv = NoContentViewStateData.create(
                    type = 6,
                    title = title,
                    subTitle = subTitle,
                    primaryBtnText = AppContextHolder.getString(R.string.go_online_now),
                    animationRes = R.raw.lottie_you_are_offline,
                )

                // create builds the primary button from primaryBtnText. The copy then adds a start
                // icon from the logout icon-font glyph, with its size and color taken from
                // resources. If create gave no button, primaryBtnData stays null and no icon is
                // added.
                return ncv.copy(
                    primaryBtnData = ncv.primaryBtnData?.copy(
                        startIconData = IconData(
                            iconSize = AppContextHolder.getDimenPixelSize(R.dimen.sushi_textsize_300),
                            iconColor = AppContextHolder.getColor(R.color.colorPrimary),
                            parsedIconChar = AppContextHolder.getString(R.string.iconfont_logout)
                        )
                    )
                )
            }

            7 -> {
                val title = AppContextHolder.mContext.resources.getString(R.string.you_are_online)
                val subTitle = AppContextHolder.mContext.resources.getString(R.string.waiting_for_new_orders)
                // A blank or missing setting is passed as null rather than as an empty URL;
                // animationRes is supplied either way.
                val lottieResUrl = PartnerSettings.getString("theme_lottie_url", "")

                return NoContentViewStateData.create(
                    type = 7,
                    title = title,
                    subTitle = subTitle,
                    animationUrl = lottieResUrl.ifBlank { null },
                    animationRes = R.raw.lottie_you_are_online
                )
            }

            10 -> {
                val title = getOfflineReason()

                // The subtitle is assembled in order: visit text, a space, the styled help-centre
                // text, a space, then the more-details text.
                val subTitle = SpannableStringBuilder(AppContextHolder.getString(R.string.visit_text))
                subTitle.append(" ")

                //help centre span
                val helpCenterSpannableFlag = AppContextHolder.getString(R.string.help_centre_txt)
                val spans = arrayOf<Any>(
                    OfflineDetailsSpan(),
                    ForegroundColorSpan(AppContextHolder.getColor(R.color.sushi_blue_500)),
                    UnderlineSpan()
                )

                // start is captured before the append so that the spans cover exactly the
                // help-centre text. For example, if the visit text is 5 characters, start is 6 and
                // the spans end at 6 plus that text's length.
                val start = subTitle.length
                subTitle.append(helpCenterSpannableFlag)

                for (i in spans.indices) {
                    // With SPAN_INCLUSIVE_EXCLUSIVE, text appended at the span's end falls outside
                    // it. The following space and the more-details text are therefore not
                    // clickable, blue or underlined.
                    subTitle.setSpan(spans[i], start, subTitle.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }


                subTitle.append(" ")

                val moreDetailsSpan = AppContextHolder.mContext.resources.getString(R.string.more_details_txt)

                subTitle.append(moreDetailsSpan)

                val ncv = NoContentViewStateData.create(
                    type = 10,
                    title = title,
                    subTitle = subTitle,
                    animationRes = R.raw.lottie_you_are_offline
                )
                // Without LinkMovementMethod, the ClickableSpan would render but its onClick would
                // never receive taps. If create gave no subtitle, it stays null.
                return ncv.copy(
                    subTitle = ncv.subTitle?.copy(
                        movementMethod = LinkMovementMethod.getInstance()
                    )
                )
            }
        }
        // Reached by every type other than 6, 7 and 10.
        return null
    }

    /**
     * Uses the stored off reason, and falls back to the you_are_offline string when that reason is
     * blank or unset.
     */
    private fun getOfflineReason(): String {
        return PartnerSettings.getString(
            "restaurant_off_reason", ""
        ).ifBlank {
            AppContextHolder.mContext.resources.getString(R.string.you_are_offline)
        }
    }

    /**
     * The doubled quote yields a literal apostrophe before the two-digit year, and hh:mm a is a
     * 12-hour clock with an AM/PM marker. The locale is fixed once, when the object is
     * initialized.
     */
    private val dateFormat = SimpleDateFormat(
        "dd MMM''yy, hh:mm a", Locale.getDefault()
    )

}
