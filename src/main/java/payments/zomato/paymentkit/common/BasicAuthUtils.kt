package payments.zomato.paymentkit.common

/**
 * Splits a "user:password" basic-auth string at its first colon: index 0 is the user and index 1
 * the password (empty when there is no colon).
 */
fun String.getUserNameAndPassword(): Array<String> {
    val index = indexOf(':')
    return if (index < 0) arrayOf(this, "") else arrayOf(substring(0, index), substring(index + 1))
}
