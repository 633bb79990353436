package hu.brarodor.android.loginetwebshop.event.filter

/**
 * The filter cell with this filter id was opened; the other open cells close.
 */
class FilterCellOpenEvent(val id: String)
