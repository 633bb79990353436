// A stand-in for CrystalRangeSeekbar's OnRangeSeekbarFinalValueListener (library
// com.crystal:crystalrangeseekbar), not the real one: no registry serves it.
package com.crystal.crystalrangeseekbar.interfaces

/**
 * Told the selected range once a thumb is released.
 */
fun interface OnRangeSeekbarFinalValueListener {
    fun finalValue(minValue: Number, maxValue: Number)
}
