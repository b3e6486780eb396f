/*
 * Builds the row models for a notification settings screen, in order, into one mutable list. Each
 * subscription in myList becomes either a switch row or a card made of a title, a description and
 * a button, and each is followed by a spacer. The communication preference groups are built in a
 * separate list, which is appended only if it holds anything. An optional volume row and a spacer
 * come next. setAsNotification is then called several times with the same list, after every row
 * above has been added.
 */
package com.application.services.partner.ui.viewmodels

import android.content.Context
import android.media.AudioManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.data.model.notificationsubscription.CommunicationPreferenceResponse
import com.application.services.partner.data.model.notificationsubscription.NotificationSubscription
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.ui.viewrenderers.NotificationVolumeVRModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.SwitchVRModel
import com.application.services.partner.ui.viewrenderers.TextVRModel
import com.application.services.partner.utils.PromoPrefs
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.TextData
import kotlinx.coroutines.coroutineScope

/**
 * Both inputs default to null, and a null input skips its section; the volume check and the
 * setAsNotification calls run whatever the inputs are.
 */
suspend fun NotificationsViewModel.curateNotificationsListCoroutine(
    communicationPreferences : CommunicationPreferenceResponse? = null,
    myList : List<NotificationSubscription>? = null
): ArrayList<Any> = coroutineScope {
    // Typed as Any because it mixes SwitchVRModel, TitleData, TextVRModel, ButtonData,
    // SpaceVRModel and NotificationVolumeVRModel entries; the same list is returned at the end.
    val list = ArrayList<Any>()

    myList?.forEach { item ->
        if (item.isToggle) {
            // Toggle row, only for subscriptions that carry an id
            item.id?.let { key ->
                val curSelected = item.options?.firstOrNull()
                val titleData = TextData(
                    item.title.orEmpty(),
                    ResourceUtils.getDimension(R.dimen.sushi_textsize_400),
                    fontWeight = 600
                )
                titleData.layoutConfigData = LayoutConfigData.newInstance().also {
                    it.marginStart = R.dimen.sushi_spacing_extra
                    it.marginEnd = R.dimen.sushi_spacing_femto
                }
                val subTitle = item.subtitle
                // Only the first option is used. With subtitle "Orders" and a first option titled
                // "Loud", the text becomes "Orders (Loud)" and the option title is passed with it
                // to highlightFirst. Without an option the text is the plain subtitle, and without
                // a subtitle it is empty even when an option exists.
                val subTitleText: CharSequence = if (subTitle != null) {
                    if (curSelected != null)
                        com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.highlightFirst(
                            "$subTitle (${curSelected.title})",
                            curSelected.title,
                            null
                        )
                    else
                        subTitle
                } else ""
                val subTitleData = TextData(
                    subTitleText,
                    ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                    ResourceUtils.getColor(R.color.textColorSecondaryVariant)
                )
                subTitleData.layoutConfigData = LayoutConfigData(
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_extra
                )
                // Takes the first non-null value among the first option's isEnabled, the item's
                // isSubscribed and false, so an option's value outranks the subscription flag.
                val btnEnabled = curSelected?.isEnabled ?: item.isSubscribed ?: false
                val iconData = IconData(
                    item.icon,
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_iconsize_500),
                    ResourceUtils.getColor(R.color.textColorPrimary),
                    null
                )
                val rootLayoutConfig = LayoutConfigData(
                    paddingStart = R.dimen.sushi_spacing_base,
                    paddingEnd = R.dimen.sushi_spacing_base
                )
                // listId carries the subscription id that let this branch run; actionType 7 is the
                // same value the card button below uses.
                list.add(
                    SwitchVRModel(
                        titleData = titleData,
                        subTitleData = subTitleData,
                        iconData = iconData,
                        btnEnabled = btnEnabled,
                        actionType = 7,
                        rootLayoutConfig = rootLayoutConfig,
                        showSeparator = false,
                        listId = key
                    )
                )
            }
        } else {
            // Card with title, description and an action button
            item.optionsMeta?.let { options ->
                val bgConfigData = BgConfigData(
                    bckColor = ResourceUtils.getColor(R.color.colorPrimary),
                    cornerRadius = R.dimen.sushi_spacing_femto
                )
                // Reached only when optionsMeta is non-null; this branch then adds three models in
                // order: the header TitleData, the description TextVRModel and the ButtonData.
                val titleData = TextData(
                    item.title.orEmpty(),
                    ResourceUtils.getDimension(R.dimen.sushi_textsize_400),
                    fontWeight = 600
                )
                titleData.layoutConfigData = LayoutConfigData.newEmptyInstance().also {
                    it.paddingBottom = R.dimen.sushi_spacing_micro
                }
                val subTitleData = TextData(
                    item.subtitle.orEmpty(),
                    ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                    ResourceUtils.getColor(R.color.textColorSecondaryVariant)
                )
                subTitleData.layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_base)
                val iconData = IconData(
                    item.icon,
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_iconsize_500),
                    ResourceUtils.getColor(R.color.textColorPrimary),
                    null
                )
                iconData.layoutConfigData = LayoutConfigData(
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_base
                )
                list.add(
                    TitleData(
                        titleData = titleData,
                        subtitleData = subTitleData,
                        iconData = iconData
                    ).also { it.bgConfigData = bgConfigData }
                )

                // The description text comes from optionsMeta.title, not from the subscription,
                // and is flagged as HTML with clickable links.
                val descriptionVR = TextVRModel(
                    options.title.orEmpty(),
                    ResourceUtils.getDimension(R.dimen.sushi_textsize_400),
                    ResourceUtils.getColor(R.color.textColorPrimaryVariant),
                    fontWeight = 500,
                    isHtmlText = true,
                    isLinkClickable = true
                )
                descriptionVR.layoutConfigData = (LayoutConfigData.newEmptyInstance().also {
                    it.paddingBottom = R.dimen.sushi_spacing_femto
                    it.paddingStart = R.dimen.sushi_rating_tag_tiny_minwidth
                })
                list.add(descriptionVR)

                // The label is optionsMeta.buttonText, or empty when that is null.
                val buttonData = ButtonData(
                    options.buttonText.orEmpty(),
                    ResourceUtils.getDimension(R.dimen.sushi_textsize_400),
                    buttonType = 1,
                    buttonSize = 2,
                    fontWeight = 500,
                    isAllCaps = true,
                    isEnabled = true,
                    actionType = 7
                )
                buttonData.layoutConfigData = LayoutConfigData(
                    marginEnd = R.dimen.sushi_spacing_base,
                    paddingStart = R.dimen.sushi_rating_tag_tiny_minwidth,
                    marginTop = R.dimen.sushi_spacing_base,
                    marginBottom = R.dimen.sushi_spacing_base,
                    gravity = 17
                )
                list.add(buttonData)
            }
        }
        // Added for every subscription, so one with a null id or a null optionsMeta still leaves a
        // spacer row.
        list.add(SpaceVRModel())
    }

    // Preference rows are gathered in their own list so the whole section can be dropped when it
    // is empty. Every non-null group ends with a spacer, so the section is empty only when
    // communicationPreferences, its inner list or all of its entries are null, or the inner list
    // is empty.
    buildList {
        communicationPreferences?.communicationPreferences?.forEach { preferences ->
            if (preferences != null) {
                // The group title, when present, heads the group with base margins at start, end
                // and top.
                preferences.title?.let { titleConfig ->
                    add(
                        TitleData(
                            titleData = titleConfig.toTextData(),
                            layoutConfigData = LayoutConfigData().apply {
                                marginStart = R.dimen.sushi_spacing_base
                                marginEnd = R.dimen.sushi_spacing_base
                                marginTop = R.dimen.sushi_spacing_base
                            }
                        )
                    )
                }
                val prefList = preferences.preferenceList
                // index counts null entries too and feeds the divider check below.
                prefList?.forEachIndexed { index, preference ->
                    if (preference != null) {
                        preference.title?.let { titleConfig ->
                            add(
                                TitleData(
                                    titleData = titleConfig.toTextData(),
                                    layoutConfigData = LayoutConfigData().apply {
                                        marginStart = R.dimen.sushi_spacing_base
                                        marginEnd = R.dimen.sushi_spacing_base
                                        marginTop = R.dimen.sushi_spacing_base
                                    }
                                )
                            )
                        }
                        // The preference subtitle sits under its title with a smaller top margin,
                        // and whether it exists changes the first item's top margin.
                        preference.subtitle?.let { subTitleConfig ->
                            add(
                                TitleData(
                                    titleData = subTitleConfig.toTextData(),
                                    layoutConfigData = LayoutConfigData().apply {
                                        marginStart = R.dimen.sushi_spacing_base
                                        marginEnd = R.dimen.sushi_spacing_base
                                        marginTop = R.dimen.sushi_spacing_micro
                                    }
                                )
                            )
                        }
                        // Items without a title are skipped entirely, even when they have a
                        // subtitle or an id.
                        preference.items?.forEachIndexed { itemIndex, prefItem ->
                            if (prefItem != null) {
                                prefItem.title?.let { itemTitleConfig ->
                                    val titleData = itemTitleConfig.toTextData()
                                    titleData.layoutConfigData = LayoutConfigData().apply {
                                        // Only the first item of a preference with no subtitle
                                        // gets base top spacing. For example, items 0 and 1 under
                                        // a preference without a subtitle get base and then macro,
                                        // while under a preference with a subtitle both get macro.
                                        marginTop = if (itemIndex == 0 && preference.subtitle == null)
                                            R.dimen.sushi_spacing_base
                                        else
                                            R.dimen.sushi_spacing_macro
                                        // The title keeps a macro bottom margin only when no item
                                        // subtitle follows it; otherwise the bottom spacing is set
                                        // on the subtitle.
                                        marginBottom = if (prefItem.subtitle == null)
                                            R.dimen.sushi_spacing_macro
                                        else
                                            0
                                    }
                                    val subTitleData = prefItem.subtitle?.toTextData()?.also {
                                        it.layoutConfigData = LayoutConfigData().apply {
                                            marginTop = R.dimen.sushi_spacing_femto
                                            // The last item of a preference ends with base spacing
                                            // and earlier items end with macro spacing, so the gap
                                            // between groups is wider than the gap between items.
                                            marginBottom = if (itemIndex == preference.items.lastIndex)
                                                R.dimen.sushi_spacing_base
                                            else
                                                R.dimen.sushi_spacing_macro
                                        }
                                    }
                                    // A null isChecked shows the switch as off, and a null
                                    // isEnabled marks the row as disabled.
                                    val btnEnabled = prefItem.isChecked == true
                                    val isDisabled = prefItem.isEnabled != true
                                    add(
                                        SwitchVRModel(
                                            titleData = titleData,
                                            subTitleData = subTitleData,
                                            iconData = prefItem.icon?.toIconData(),
                                            btnEnabled = btnEnabled,
                                            isDisabled = isDisabled,
                                            showSeparator = false,
                                            listId = prefItem.id,
                                            preferenceType = prefItem.type,
                                            isPreferenceItem = true
                                        )
                                    )
                                }
                            }
                        }
                        // Divider between preferences, none after the last one
                        if (index != prefList.lastIndex) {
                            // Divider sizes are resolved to pixels here, whereas the
                            // LayoutConfigData fields above hold dimension resource ids.
                            // prefList.lastIndex counts null entries, so a preference followed
                            // only by null entries still gets a divider.
                            val dividerHeight = ResourceUtils.mContext.resources
                                .getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                            val dividerMargin = ResourceUtils.mContext.resources
                                .getDimensionPixelSize(R.dimen.sushi_spacing_base)
                            add(
                                SpaceVRModel(
                                    dividerHeight = dividerHeight,
                                    dividerMargin = dividerMargin,
                                    showDivider = true,
                                    isFullSpan = true
                                )
                            )
                        }
                    }
                }
                // A spacer closes every non-null group, whether or not the group produced any
                // rows.
                add(SpaceVRModel())
            }
        }
    }.takeIf { it.isNotEmpty() }
        ?.let { list.addAll(it) }

    // The volume row is added only when this preference is on.
    if (PromoPrefs.isRingVolumeSettingEnabled()) {
        val mContext: Context = MerchantApp.mContext()
        val audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The maximum is read from the music stream, and it also sets the fallback volume below.
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val isVolumeOverridden = PromoPrefs.isRingVolumeOverridden()
        val isRingtoneRepeatEnabled = PromoPrefs.isRingtoneRepeatEnabled()
        // A stored value of 0 or more is used as it is. A missing value reads as -1 and falls back
        // to half the maximum by integer division, so a maximum of 15 gives 7.
        val curVolume = PromoPrefs.getInt("ring_volume", -1).takeIf { it >= 0 } ?: (maxVolume / 2)
        list.add(
            NotificationVolumeVRModel(
                isVolumeOverridden,
                isRingtoneRepeatEnabled,
                maxVolume,
                curVolume
            )
        )
    }

    // Added only when an earlier row exists, so an otherwise empty list does not begin with a
    // spacer.
    if (list.isNotEmpty()) {
        list.add(SpaceVRModel())
    }

    // This preference defaults to false, while the rating, review and rider preferences below
    // default to true.
    val liveCustomerRatingsNotificationsPref = PromoPrefs.getBoolean(
        "live_customer_complaint_notifications_pref_enabled",
        false
    )
    // Each setAsNotification call receives title and subtitle string ids, the current preference
    // value, a numeric id, an icon string id, a key string and the shared list.
    setAsNotification(
        R.string.live_complaint_notification_title,
        R.string.live_customer_complaint_notification_subtitle,
        liveCustomerRatingsNotificationsPref,
        15,
        R.string.iconfont_square_star_filled,
        "live_complaint_push_enabled",
        list
    )

    // The rating and review calls depend on this remote flag; the rider call below runs
    // regardless.
    if (RemoteConfigHelper.getRemoteFlag("is_rating_and_review_notification_enabled")) {
        val notificationsPref2 = PromoPrefs.getBoolean(
            "rating_notifications_enabled",
            true,
        )
        setAsNotification(
            R.string.rating_notification_title,
            R.string.rating_notification_subtitle,
            notificationsPref2,
            4,
            R.string.iconfont_comments,
            "rating.push.enabled",
            list,
        )

        setAsNotification(
            R.string.review_notification_title,
            R.string.review_notification_subtitle,
            PromoPrefs.getBoolean(
                "review_notifications_enabled",
                true,
            ),
            5,
            R.string.iconfont_chat_filled,
            "reviews.push.enabled",
            list,
        )
    }

    setAsNotification(
        R.string.rider_notification_title,
        R.string.rider_notification_subtitle,
        PromoPrefs.getBoolean(
            "rider_notifications_enabled",
            true
        ),
        6,
        R.string.iconfont_delivery,
        "rider.push.enabled",
        list,
    )

    // The accumulated list is the result of coroutineScope and so the function's return value.
    list
}
