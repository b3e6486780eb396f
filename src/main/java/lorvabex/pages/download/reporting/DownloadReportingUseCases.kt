package lorvabex.pages.download.reporting

class DownloadReportingUseCases{

    /**
     * Removes the items of [list] strictly between [fromIndex] and [toIndex] (the marker pair
     * around a section), as the state lambdas clear a section before filling it again.
     */
    fun <T> removeBetween(list: MutableList<T>, fromIndex: Int, toIndex: Int) {
        val items = if (list is ArrayList<T>) list else ArrayList(list)
        items.removeBetween(fromIndex, toIndex)
        if (items !== list) {
            list.clear()
            list.addAll(items)
        }
    }

    private fun <T> ArrayList<T>.removeBetween(fromIndex: Int, toIndex: Int) {
        // Validate inputs
        if (fromIndex < 0 || toIndex < 0 || fromIndex + 1 >= toIndex) return

        // If range has only one item, use the simpler removeAt
        if (toIndex - fromIndex == 2) {
            // Exactly one element lies between them, e.g. (2, 4) removes index 3.
            removeAt(fromIndex + 1)
        } else {
            val range = fromIndex + 1 until toIndex
            if (isEmpty()) return
            val first = range.first
            val last = range.last
            if (first == last) {
                removeAt(first)
                return
            }
            if (first >= size) {
                throw IndexOutOfBoundsException("fromIndex $first >= size $size")
            }
            // Here last is already toIndex - 1, so this only fails when toIndex exceeds size + 1.
            if (last > size) {
                throw IndexOutOfBoundsException("toIndex $last > size $size")
            }
            if (first > last) {
                throw IndexOutOfBoundsException("fromIndex $first > toIndex $last")
            }
            // Keep every element outside the inclusive range [first, last]
            val remaining = filterIndexed { index, _ -> index < first || index > last }
            clear()
            addAll(remaining)
        }
    }
}
