/*
 * Holds the state of one audio player row in a recycler list: identity, edit permission, loading
 * flag, playback and recording state, seek bar position and timer text. Several fields are var so
 * a renderer can update the row in place, while layout and background settings live in holder
 * objects rather than in the constructor.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.screens.locationaudio.model.RecordAudioInstruction
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class AudioPlayerRVData(
	@get:JvmName("itemIdValue")
	val itemId: String,
	val isEditAllowed: Boolean,
	val actionIconFont: String,
	var isLoading: Boolean,
	val recordAudioInstruction: RecordAudioInstruction? = null,
	var playerState: Int = -1,
	val recordingState: Int = 0,
	var seekbarProgress: Int = 0,
	var seekbarMaxTime: Int = 0,
	var timerText: String = "",
	val audioPlayerDefaultText: TextData? = null
) : ListItem, LayoutConfigurable, BackgroundConfigurable {

	val layoutConfigHolder: ConfigHolder = ConfigHolder()
	override var layoutConfigData: LayoutConfigData
		get() = layoutConfigHolder.layoutConfig
		set(item) {
			layoutConfigHolder.layoutConfig = item
		}

	val bgConfigHolder = BgConfigHolder()

	override var bgConfigData: BgConfigData
		get() = bgConfigHolder.config
		set(value) {
			bgConfigHolder.config = value
		}


	fun getId() = itemId

	/**
	 * Written by hand so that the two config holders are left out.
	 */
	override fun toString(): String {
		return "AudioPlayerRVData(id=$itemId, isEditAllowed=$isEditAllowed, actionIconFont=$actionIconFont, " +
			"isLoading=$isLoading, recordAudioInstruction=$recordAudioInstruction, playerState=$playerState, " +
			"recordingState=$recordingState, seekbarProgress=$seekbarProgress, seekbarMaxTime=$seekbarMaxTime, " +
			"timerText=$timerText, audioPlayerDefaultText=$audioPlayerDefaultText)"
	}
}
