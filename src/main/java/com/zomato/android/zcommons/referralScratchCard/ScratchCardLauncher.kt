/*
 * Opens a scratch card screen from a postback action whose actionData is a ScratchCardDetailData.
 * When the payload also carries a BlockerItemData with a non-empty id, it first writes a
 * preference tied to that id. The version string then picks one of three activities. "v3" and "v2"
 * share the model built by createActivityModel, and any other value goes through
 * launchScratchCardActivity. Every path puts the model under "init_model" and the commons tag
 * under "KeyCommonsTag", so the target activities must read those same keys.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.app.Activity
import android.content.Intent
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV3
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData

object ScratchCardLauncher {
    /**
     * Does nothing when postBackActionItemData is null or its actionData is not a
     * ScratchCardDetailData, because both safe casts then yield null.
     */
    @JvmStatic
    fun launchScratchCard(
        activity: Activity,
        postBackActionItemData: ActionItemData?,
        pageSource: String?,
        commonsKitTag: String,
    ) {
        val scratchCardDetailData = (postBackActionItemData?.actionData as? ScratchCardDetailData)

        (scratchCardDetailData?.piggybackNetworkData as? BlockerItemData)?.blockerConfig?.id?.let {
            // An empty id is skipped, so no preference is written under the bare key prefix.
            if (it.isNotEmpty()) {
                clearMaxRepeatCount(it)
            }
        }

        scratchCardDetailData?.let {
            // Matching is exact: "v3" opens the V3 screen, while "V3", an unknown string or null
            // all fall to the else branch.
            when (it.scratchCardVersion) {
                "v3" -> {
                    val activityModel = createActivityModel(it, pageSource)
                    val intent = Intent(activity, DetailedScratchCardActivityV3::class.java)
                    // The V3 screen receives the same DetailedScratchCardActivityV2.InitModel type
                    // as V2, so both must keep accepting that model.
                    intent.putExtra("init_model", activityModel)
                    intent.putExtra("KeyCommonsTag", commonsKitTag)
                    // Passing a null options bundle behaves like the plain startActivity call in
                    // the v2 branch.
                    activity.startActivity(intent, null)
                }
                "v2" -> {
                    val activityModel = createActivityModel(it, pageSource)
                    val intent = Intent(activity, DetailedScratchCardActivityV2::class.java)
                    intent.putExtra("init_model", activityModel)
                    intent.putExtra("KeyCommonsTag", commonsKitTag)
                    activity.startActivity(intent)
                }
                else -> {
                    activity.launchScratchCardActivity(pageSource, it, commonsKitTag)
                }
            }
        }
    }

    /**
     * Copies fields into the launch model for the v2 and v3 screens. A null bottomContainer or
     * topContainer still yields a container object, with all of its fields null.
     */
    @JvmStatic
    fun createActivityModel(
        detailedScratchCardData: ScratchCardDetailData,
        pageSource: String?
    ): DetailedScratchCardActivityV2.InitModel {
        return DetailedScratchCardActivityV2.InitModel(
            null,
            pageSource,
            DetailedScratchCardData(
                detailedScratchCardData.successAction,
                DetailedScratchCardData.BottomContainerData(
                    detailedScratchCardData.bottomContainer?.titleData,
                    detailedScratchCardData.bottomContainer?.subtitleData,
                    detailedScratchCardData.bottomContainer?.subtitle2Data,
                    detailedScratchCardData.bottomContainer?.bgColor,
                    detailedScratchCardData.bottomContainer?.button,
                ),
                DetailedScratchCardData.TopContainerData(
                    detailedScratchCardData.topContainer?.titleData,
                    detailedScratchCardData.topContainer?.subtitleData,
                    detailedScratchCardData.topContainer?.subtitle2Data,
                ),
                detailedScratchCardData.snippetData,
                detailedScratchCardData.bgImage,
                detailedScratchCardData.scratchThreshold,
                detailedScratchCardData.bottomSnippetList,
                detailedScratchCardData.bottomSheetData,
                detailedScratchCardData.shouldHideCross,
                detailedScratchCardData.pageHeaderData,
                detailedScratchCardData.cardBgAnimation
            ).apply {
                // trackingDataList is set after construction because it is not a constructor
                // argument, and dropping this line would launch the screen without tracking data.
                trackingDataList = detailedScratchCardData.trackingDataList
            }
        )
    }

    /**
     * Extension on Activity, so the Intent context and startActivityForResult both belong to the
     * launching activity.
     */
    private fun Activity.launchScratchCardActivity(
        pageSource: String?,
        data: ScratchCardDetailData,
        commonsKitTag: String,
    ) {
        // Named arguments are used here, so the order differs from the positional call in
        // createActivityModel while filling the same fields.
        val activityModel = DetailedScratchCardActivity.InitModel2(
            null,
            pageSource,
            DetailedScratchCardData(
                snippetData = data.snippetData,
                successActionData = data.successAction,
                bottomContainerData = DetailedScratchCardData.BottomContainerData(
                    data.bottomContainer?.titleData,
                    data.bottomContainer?.subtitleData,
                    data.bottomContainer?.subtitle2Data,
                    data.bottomContainer?.bgColor,
                    data.bottomContainer?.button,
                ),
                topContainerData = DetailedScratchCardData.TopContainerData(
                    data.topContainer?.titleData,
                    data.topContainer?.subtitleData,
                    data.topContainer?.subtitle2Data
                ),
                scratchThreshold = data.scratchThreshold,
                bgImage = data.bgImage,
                bottomSnippetList = data.bottomSnippetList,
                bottomSheetData = data.bottomSheetData,
                shouldHideCross = data.shouldHideCross,
                pageHeaderData = data.pageHeaderData,
                cardBgAnimation = data.cardBgAnimation,
            ).apply {
                trackingDataList = data.trackingDataList
            }
        )
        val intent = Intent(this, DetailedScratchCardActivity::class.java)
        intent.putExtra("init_model", activityModel)
        intent.putExtra("KeyCommonsTag", commonsKitTag)
        // Unlike the v2 and v3 paths, this path expects a result, which arrives in the caller's
        // onActivityResult with request code 2727278.
        startActivityForResult(intent, 2727278)
    }

    private fun clearMaxRepeatCount(blockerId: String) {
        // For a blocker id "abc", the key becomes "blocker_id_max_repeat_count_abc".
        val maxRepeatIdentifierKey = "blocker_id_max_repeat_count_$blockerId"
        // Writes the int 1 together with the built key through BasePreferencesManager, before any
        // screen is started.
        BasePreferencesManager.putInt(1, maxRepeatIdentifierKey)
    }
}
