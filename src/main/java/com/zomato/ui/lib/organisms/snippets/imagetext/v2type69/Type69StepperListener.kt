/*
 * Passes each stepper event from a ZStepperV3 to the snippet view and its interaction callback. On
 * increment and decrement it first refreshes the stepper constraints with the current stepper
 * count, skipped when any link in that chain is null, then notifies the interaction with the
 * snippet data, then tracks the event, passing 1 for increments and max-quantity and 2 for
 * decrements.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import com.zomato.ui.atomiclib.molecules.ZStepperV3

class Type69StepperListener(private val snippet: ImageTextSnippetView) :
  ZStepperV3.StepperListener {

  override fun onMaxQuantityAdded() {
    snippet.interaction.onMaxQuantityAdded(snippet.snippetData)
    ImageTextSnippetView.trackStepperEvent(snippet, 1)
  }

  override fun onIncrement() {
    snippet.snippetData?.stepperData?.count?.let {
      ImageTextSnippetView.refreshStepperConstraints(snippet, it)
    }
    snippet.interaction.onV2ImageTextSnippetType69StepperIncrease(snippet.snippetData)
    ImageTextSnippetView.trackStepperEvent(snippet, 1)
  }

  override fun onDecrement() {
    snippet.snippetData?.stepperData?.count?.let {
      ImageTextSnippetView.refreshStepperConstraints(snippet, it)
    }
    snippet.interaction.onV2ImageTextSnippetType69StepperDecrease(snippet.snippetData)
    ImageTextSnippetView.trackStepperEvent(snippet, 2)
  }

  /**
   * Nothing happens when the stepper is hidden, so no interaction or tracking call is made.
   */
  override fun onStepperHidden() {
  }
}
