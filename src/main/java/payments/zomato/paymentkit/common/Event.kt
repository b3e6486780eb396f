package payments.zomato.paymentkit.common

/**
 * One-shot wrapper for LiveData content: the first getContentIfNotHandled returns the content and
 * every later call returns null, while peekContent always returns it.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
