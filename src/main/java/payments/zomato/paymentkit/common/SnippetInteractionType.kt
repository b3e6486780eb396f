package payments.zomato.paymentkit.common

/**
 * Marks a String parameter that names how a snippet was interacted with (the dropdown snippet
 * callbacks of PaymentsSnippetInteractionProvider); source-only, like the other string-def markers.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class SnippetInteractionType
