package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

/**
 * Swaps the first element equal to oldElement; does nothing if none is found, and later duplicates
 * are left unchanged.
 */
fun <T> MutableList<T>.replaceInPlace(oldElement : T, newElement: T )
{
    val index = indexOf(oldElement)
    if (index != -1) {
        set(index, newElement)
    }
}
