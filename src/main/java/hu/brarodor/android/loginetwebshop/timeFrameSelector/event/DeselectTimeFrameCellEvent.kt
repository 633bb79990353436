/*
 * EventBus event without data, posted before another time-frame cell is selected.
 */
package hu.brarodor.android.loginetwebshop.timeFrameSelector.event

class DeselectTimeFrameCellEvent
