package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import java.io.Serializable

/**
 * Payload for updating the interactive snippet stepper's count and suffix text.
 */
data class UpdateInteractiveSnippetStepperWithSuffixTextPayload(val count: Int, val suffixText: String) : Serializable
