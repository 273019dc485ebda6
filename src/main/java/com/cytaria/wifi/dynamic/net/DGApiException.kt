/*
 * An unchecked exception that carries an integer code along with its message.
 */
package com.cytaria.wifi.dynamic.net

class DGApiException(val code: Int, override val message: String) : RuntimeException(message)
