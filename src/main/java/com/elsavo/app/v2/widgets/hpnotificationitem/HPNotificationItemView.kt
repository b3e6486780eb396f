/*
 * Shows one user notification as a row with an image, a title, a body and a relative time, as an
 * HPWidgetView bound from an HPNotificationItemWidgetConfig. bind casts the config and fills the
 * row through the notification extension. It then sets a ClickActionHandler as the click listener.
 * The extension parses the notification payload for the image and texts, picks the background by
 * read state, and turns the createdAt string into text such as "7 mins ago" or a full date.
 */
package com.elsavo.app.v2.widgets.hpnotificationitem

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ImageTextBaseBinding
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class HPNotificationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflating attaches the layout to this view, so the layout is added at the first access,
     * which happens in bind.
     */
    private val binding by lazy {
        ImageTextBaseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun bind(config: HPWidgetConfig) {
        config as HPNotificationItemWidgetConfig

        binding.notification(config)

        // This runs on every bind and replaces the previous config's listener when the view is
        // reused.
        setOnClickListener(
            ClickActionHandler(config, 15)
        )
    }


    private fun ImageTextBaseBinding.notification(config: HPNotificationItemWidgetConfig) {
        // This is null when the config has no notification, and every use below is null-safe, so
        // the title and body texts are set to null.
        val notification = config.notification?.parsePayload()

        Glide.with(context)
            .load(notification?.notification?.getImage())
            .placeholder(R.drawable.ic_image_placeholder)
            .override(50, 50)
            .into(imageView)

        firstTextView.text = notification?.notification?.getTitle()
        secondTextView.text = notification?.notification?.getBody()
        rootView.setBackgroundColor(
            if (config.isRead) Color.WHITE else
                Color.parseColor("#F6F9FD")
        )

        val milliSeconds: String? = config.notification?.createdAt
        var timeAgo: String? = null
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // A null createdAt, or text that does not match the pattern, throws here; the catch
            // then leaves timeAgo null.
            val date = dateFormat.parse(milliSeconds!!)!!

            // Days are counted between calendar dates, not 24-hour spans, so a time at 23:59
            // yesterday read at 00:01 today gives "1 day ago".
            val today = Calendar.getInstance().time
            // Differences of the calendar fields, checked from days down to seconds
            val durationInDays = ((Date.UTC(today.year, today.month, today.date, 0, 0, 0) -
                    Date.UTC(date.year, date.month, date.date, 0, 0, 0)) / (24L * 60 * 60 * 1000)).toInt()
            // Each level compares one field only when the larger fields are equal, so 10:03:50 to
            // 10:10:05 gives 10 - 3 = "7 mins ago". A negative difference, as for a createdAt
            // later than now, gives null.
            timeAgo = when {
                // same day
                durationInDays == 0 -> {
                    val durationInHours = today.hours - date.hours
                    when {
                        // same hour
                        durationInHours == 0 -> {
                            val durationInMinutes = today.minutes - date.minutes
                            when {
                                // same minute
                                durationInMinutes == 0 -> {
                                    val durationInSeconds = today.seconds - date.seconds
                                    when {
                                        durationInSeconds == 0 || durationInSeconds == 1 -> {
                                            "1 second ago"
                                        }
                                        durationInSeconds > 1 -> {
                                            "$durationInSeconds seconds ago"
                                        }
                                        else -> null
                                    }
                                }
                                durationInMinutes == 1 -> {
                                    "$durationInMinutes min ago"
                                }
                                durationInMinutes > 1 -> {
                                    "$durationInMinutes mins ago"
                                }
                                else -> null
                            }
                        }
                        durationInHours == 1 -> {
                            "$durationInHours hour ago"
                        }
                        durationInHours > 1 -> {
                            "$durationInHours hours ago"
                        }
                        else -> null
                    }
                }
                durationInDays == 1 -> {
                    "1 day ago"
                }
                // Two or more days back shows the absolute date, reformatted from the same input
                // pattern into weekday, day, month, year and 12-hour time.
                durationInDays > 1 -> {
                    DimensionUtils.reformatDate(
                        milliSeconds,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "EEE dd MMM yyyy hh:mm aa"
                        )
                }
                else -> null
            }
        } catch (ignored: Exception) {
        }
        // This is set outside the try, so the text is always replaced, with null whenever parsing
        // failed or no case matched.
        this.thirdTextView.text = timeAgo


    }

}
