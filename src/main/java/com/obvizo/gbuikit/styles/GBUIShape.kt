/*
 * Names the three corner styles a settings shape can choose from.
 */
package com.obvizo.gbuikit.styles

object GBUIShape {
    enum class ShapeType { SHARP, ROUNDED, ROUND }
}
