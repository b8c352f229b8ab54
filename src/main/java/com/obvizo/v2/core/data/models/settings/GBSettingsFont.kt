/*
 * Holds a text color, a size and an optional font asset path, built through a Builder.
 */
package com.obvizo.v2.core.data.models.settings

class GBSettingsFont(val color: Int, val size: Int, val urlFont: String?) {

    class Builder {
        /**
         * Fields left unset stay 0, 0 and null; color 0 is transparent.
         */
        private var color = 0
        private var size = 0
        private var urlFont: String? = null

        fun setDefaultColor(color: Int) = apply { this.color = color }

        fun setDefaultSize(size: Int) = apply { this.size = size }

        fun setDefaultUrlFont(urlFont: String?) = apply { this.urlFont = urlFont }

        fun build() = GBSettingsFont(color, size, urlFont)
    }
}
