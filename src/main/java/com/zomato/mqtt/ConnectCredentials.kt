/*
 * Holds the username, the keep-alive value and the password, which is kept only as a char array.
 */
package com.zomato.mqtt

class ConnectCredentials(val username: String, password: String, val keepAlive: Int) {
    val passwordChars = password.toCharArray()
}
