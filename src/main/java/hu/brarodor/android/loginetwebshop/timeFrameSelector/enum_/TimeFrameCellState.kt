/*
 * States a time-frame cell can be in, and only SELECTABLE cells accept clicks.
 */
package hu.brarodor.android.loginetwebshop.timeFrameSelector.enum_

enum class TimeFrameCellState { SELECTABLE, SELECTED, FULL, NOT_AVAILABLE }
