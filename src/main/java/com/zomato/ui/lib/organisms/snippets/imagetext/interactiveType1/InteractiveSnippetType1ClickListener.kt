/*
 * Handles clicks for InteractiveSnippetType1View, with the behaviour fixed by the clickType given
 * at construction. Type 0 is the default-button path. It writes the current head/tail selection
 * into each tracking payload of the default button under "var1" and tracks the button. It then
 * sets shouldCallApi when the choice image is INVISIBLE and reports data, selection and flag to
 * the owner's interaction. The tracking list is replaced before it is tracked, and shouldCallApi
 * is set before it is read for the callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.view.View

import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.init.providers.JsonHelpers

class InteractiveSnippetType1ClickListener(private val owner: InteractiveSnippetType1View, private val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only 0 selects the button path; every other value, e.g. 1, goes to onHeadRadioClicked.
        when (clickType) {
            0 -> {
                run {
                    val trackingList = owner.data?.defaultButton?.trackingDataList
                    val additionalData = HashMap<String, String>()
                    additionalData.clear()
                    // Only "head" or "tail" add an entry; any other selection, including null,
                    // leaves the map empty, so the list is stored back unchanged.
                    when {
                        owner.data?.currentSelection == "head" -> {
                            additionalData["var1"] = "head"
                        }
                        owner.data?.currentSelection == "tail" -> {
                            additionalData["var1"] = "tail"
                        }
                    }
                    // Copies each tracking entry with the current selection merged into its JSON payload
                    val updatedTrackingList = if (trackingList.isNullOrEmpty()) {
                        // A null or empty list is written back as null.
                        null
                    } else if (additionalData.isEmpty()) {
                        trackingList
                    } else {
                        trackingList.map {
                            // Each entry becomes a new TrackingData built from its table name,
                            // payload and event names; that new object is the one modified and
                            // returned.
                            val trackingData = TrackingData(it.tableName, it.payload, it.eventNames)
                            // A payload that does not parse as a JSON map starts from an empty map,
                            // so the entry ends up carrying only the selection.
                            val payloadMap = JsonHelpers.parseJsonMap(trackingData.payload) ?: HashMap()
                            // putAll overwrites an existing key, e.g. payload
                            // {"var1":"tail","x":"1"} with selection head becomes
                            // {"var1":"head","x":"1"}.
                            payloadMap.putAll(additionalData)
                            // If serialisation throws, or no provider or Gson is available, the
                            // entry's payload becomes null rather than aborting the click.
                            val updatedUrl: String? = try {
                                AtomicLibUtils.providers?.getGson()?.toJson(payloadMap)
                            } catch (t: Throwable) {
                                null
                            }
                            trackingData.payload = updatedUrl
                            trackingData
                        }
                    }
                    // Written back onto the button data so the trackView call below sees the
                    // updated payloads.
                    owner.data?.defaultButton?.trackingDataList = updatedTrackingList
                }
                AtomicLibUtils.providers?.onDestroy()?.let { tracker ->
                    tracker.trackView(owner.data?.defaultButton)
                }
                // An INVISIBLE choice image forces shouldCallApi to true; any other visibility
                // keeps the stored value, which this method never resets.
                if (owner.choiceImage.visibility == View.INVISIBLE) {
                    owner.data?.shouldCallApi = true
                }
                // With null data nothing is reported.
                owner.data?.let { data ->
                    val shouldCallApi = data.shouldCallApi
                    owner.interaction?.interactiveSnippetType1ButtonClick(data, data.currentSelection, shouldCallApi)
                }
            }
            else -> {
                owner.onHeadRadioClicked()
            }
        }
    }
}
