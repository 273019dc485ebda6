/*
 * Rounds a double to scale decimals, half up; for example, round(2.345, 2) gives 2.35.
 */
package com.cytaria.wifi.dynamic.util

import java.math.BigDecimal
import java.math.RoundingMode

object ArithUtil {
    @JvmStatic
    fun round(value: Double, scale: Int): Double = BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toDouble()
}
