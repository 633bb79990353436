// A stand-in for CrystalRangeSeekbar's OnRangeSeekbarChangeListener (library
// com.crystal:crystalrangeseekbar), not the real one: no registry serves it.
package com.crystal.crystalrangeseekbar.interfaces

/**
 * Told the selected range while a thumb moves.
 */
fun interface OnRangeSeekbarChangeListener {
    fun valueChanged(minValue: Number, maxValue: Number)
}
