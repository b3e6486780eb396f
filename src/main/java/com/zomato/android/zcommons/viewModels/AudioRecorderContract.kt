/*
 * Adds to the location-audio view-model contract a one-shot string event for the uploaded audio's
 * URL.
 */
package com.zomato.android.zcommons.viewModels

import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.LocationAudioViewModel

interface AudioRecorderContract : LocationAudioViewModel {
  val audioUrlEvent: SingleLiveEvent<String>
}
