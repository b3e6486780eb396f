/*
 * Passes an audio URL to the fragment's audio player; a null URL throws.
 */
package com.application.services.partner.support.ui.fragments

internal class OutletInfoAudioHandler(
    private val fragment: OutletInfoFragment
) : (String?) -> Unit {

    override fun invoke(url: String?) {
        fragment.audioPlayerViewModel.loadAudio(url!!)
    }
}
