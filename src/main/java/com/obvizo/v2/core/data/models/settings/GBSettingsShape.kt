/*
 * Holds the corner style chosen for a background or a thumbnail.
 */
package com.obvizo.v2.core.data.models.settings

import com.obvizo.gbuikit.styles.GBUIShape

class GBSettingsShape(val type: GBUIShape.ShapeType)
