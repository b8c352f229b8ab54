/*
 * Checks that a string is non-null and holds more than whitespace.
 */
package com.obvizo.gbuikit.utils

object Utils {
    fun isStringValid(value: String?) = !value.isNullOrBlank()
}
