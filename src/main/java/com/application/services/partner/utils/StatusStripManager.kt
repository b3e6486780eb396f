/*
 * Keeps four status strip slots in priority order and hands the first non-null one, or null, to
 * the callback after any slot changes. Slot 0 follows connectivity from CommonLiveEvents, seeded
 * with isNetworkAvailable. Slot 1 shows auto print failure, slot 2 low battery from
 * PowerStateMonitor, and slot 3 debug version details on internal builds. init fills every slot
 * once, and updateAutoPrintStrip and updateVersionStrip can be called again to refresh theirs. The
 * preference listener is registered on each resume and removed on destroy.
 */
package com.application.services.partner.utils

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.R
import com.application.services.partner.receivers.PowerStateMonitor
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.fragments.PreferenceChangeListener
import com.application.services.partner.utils.AppUtils2.isInternalBuild
import com.application.services.uikit.permissions.PermissionUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.TextData

class StatusStripManager<T>(
    private val context: T,
    private val callback: (TextData?) -> Unit,
) : DefaultLifecycleObserver where T : Context, T : LifecycleOwner {

    companion object {
        /**
         * Index of the internet slot in statusStrips.
         */
        private const val DEFAULT_STATE = 0

        /**
         * Builds strip text at the default size with red text on a white background, unless other
         * colours are passed in.
         */
        fun createMessage(
            manager: StatusStripManager<*>,
            text: String,
            backgroundColor: Int = AppContextHolder.mContext.resources.getColor(
                R.color.color_white,
                AppContextHolder.mContext.theme,
            ),
            textColor: Int = AppContextHolder.mContext.resources.getColor(
                R.color.sushi_red_600,
                AppContextHolder.mContext.theme,
            ),
            tag: String? = null,
        ): TextData {
            return createTextData(text, backgroundColor, textColor, textSizeRes = null, tag)
        }

        /**
         * A null textSizeRes falls back to sushi_textsize_100, and padding and centring come from
         * LayoutConfigInitializer.
         */
        fun createTextData(
            text: CharSequence,
            backgroundColor: Int,
            textColor: Int,
            textSizeRes: Int?,
            tag: String?,
        ) = TextData(
            text,
            AppContextHolder.mContext.resources.getDimension(
                textSizeRes ?: R.dimen.sushi_textsize_100,
            ),
            backgroundColor,
            textColor,
            layoutConfigData = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData(LayoutConfigInitializer),
            tag = tag,
        )
    }

    // Slots in display priority: 0 internet, 1 auto print, 2 battery, 3 debug info
    private val statusStrips = ArrayList<TextData?>(4).apply {
        // Filled with four nulls so the index writes in the update methods stay in range; a
        // capacity of 4 on its own would leave the list empty.
        repeat(4) { add(null) }
    }

    /**
     * Kept in a field so the instance registered in onResume is the same one removed in onDestroy.
     */
    private val preferenceChangeListener = PreferenceChangeListener(this, 1)

    private fun updateInternetStatus(it: Boolean) {
        // true means connected and clears the slot; false shows the no-internet message.
        statusStrips[DEFAULT_STATE] = if (it) {
            null
        } else {
            createMessage(this, AppContextHolder.mContext.getString(R.string.no_internet))
        }
        notifyChanged()
    }

    // Passes the first pending strip, or null when none is left
    private fun notifyChanged() {
        callback(
            statusStrips.firstOrNull {
                it != null
            },
        )
    }

    /**
     * Runs after the property initializers above, so statusStrips and the listener exist before
     * any update writes to them. Events are observed with the context as lifecycle owner.
     */
    init {
        context.lifecycle.addObserver(this)
        CommonLiveEvents.events.observe(
            context,
            FunctionObserverAdapter {
                updateInternetStatus(it)
            },
        )
        // Seeds slot 0 at once instead of waiting for the first event.
        updateInternetStatus(isNetworkAvailable())

        PowerStateMonitor(context) {
            run {
                // Internal builds never show the low battery strip, whatever the power state.
                if (it && !isInternalBuild()) {
                    statusStrips[2] = createMessage(
                        this,
                        AppContextHolder.mContext.getString(R.string.battery_low),
                    )
                } else {
                    statusStrips[2] = null
                }
                notifyChanged()
            }
        }
        updateVersionStrip()
        updateAutoPrintStrip()
    }
    internal fun updateAutoPrintStrip() {
        // Only checked when both the remote flag and the user setting enable auto print. Otherwise
        // the slot clears and the stored failure flag is left as it is.
        statusStrips[1] = if (FeatureFlags.isAutoPrintKotEnabled()) {
            if (PartnerSettings.isAutoPrintKotEnabled()) {
                // The stored failure flag becomes true when permissions are missing or it was
                // already true, and this method never turns it back to false. So granting
                // permissions later still shows the strip while the stored flag stays true.
                var showIssue = !PermissionUtils.hasPermissions(context)
                showIssue = showIssue
                    || PartnerSettings.getBoolean(
                    "show_auto_print_failure_strip",
                    false,
                )
                PartnerSettings.setShowAutoPrintFailureStrip(showIssue)
                if (PartnerSettings.getBoolean("show_auto_print_failure_strip", false)) {
                    ColorUtils.buildIconText(
                        context,
                        AppContextHolder.getString(
                            R.string.printing_may_not_be_working,
                        ),
                        AppContextHolder.getDimenPixelSize(
                            R.dimen.sushi_textsize_200,
                        ),
                        AppContextHolder.getString(
                            R.string.iconfont_print_filled,
                        ),
                        AppContextHolder.getColor(
                            R.color.sushi_white,
                        ),
                        AppContextHolder.getString(
                            R.string.icon_font_left_triangle_small,
                        ),
                        2,
                    ).let { spannable ->
                        createTextData(
                            spannable,
                            AppContextHolder.getColor(
                                R.color.sushi_white,
                            ),
                            AppContextHolder.getColor(
                                R.color.sushi_orange_500,
                            ),
                            R.dimen.sushi_textsize_200,
                            "auto_print_failure_msg",
                        )
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        notifyChanged()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // NOTE:Not-used
    }

    override fun onStart(owner: LifecycleOwner) {
        // NOTE:Not-used
    }

    override fun onResume(owner: LifecycleOwner) {
        PartnerSettings.getSharedPreferences()?.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    internal fun updateVersionStrip() {
        statusStrips[3] = if (!isInternalBuild()) {
            null
        } else {
            // Produces text such as "6.0.3 | 560 | Res id: abc | " followed by the cookie. The
            // code is the stored debug version code, or 560 when unset; the res id part appears
            // only when non-blank, and the prod string replaces a blank cookie.
            val versionName = StringBuilder("6.0.3 | ${
                if (560 != PartnerSettings.getInt("debug_app_version_code", 560)) {
                    PartnerSettings.getInt("debug_app_version_code", 560)
                } else {
                    560
                }
            }")
            PartnerSettings.getResId().takeIf { it.isNullOrBlank().not() }?.let {
                versionName.append(" | ")
                versionName.append("Res id: $it")
            }
            versionName.append(" | ${
                PartnerSettings.cookieValue.takeIf { it.isNullOrBlank().not() }
                    ?: AppContextHolder.mContext.getString(R.string.prod)
            }")
            createMessage(
                this,
                text = versionName.toString(),
                backgroundColor = AppContextHolder.mContext.resources.getColor(
                    R.color.colorPrimary,
                    AppContextHolder.mContext.theme,
                ),
                textColor = AppContextHolder.mContext.resources.getColor(
                    R.color.textColorPrimary,
                    AppContextHolder.mContext.theme,
                ),
                "debug_info",
            )
        }
        notifyChanged()
    }

    override fun onPause(owner: LifecycleOwner) {
        // NOTE:Not-used
    }

    override fun onStop(owner: LifecycleOwner) {
        // NOTE: Not-Used
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removes the same listener instance that onResume registered.
        PartnerSettings.getSharedPreferences()?.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
    }
}
