package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.ui.viewmodels.Question
import com.application.services.partner.ui.viewmodels.Tag2

/**
 * A fun interface, so it can be written as a lambda over a Tag2 and a Question.
 */
fun interface ItemPredicate {
	fun matches(tag: Tag2, question: Question): Boolean

	/**
	 * Told after a tap changed the tag selection of [item] (the question renderer); predicates that
	 * only match tags ignore it.
	 */
	fun onPredicate(item: NPSQuestionRVData) {}
}
