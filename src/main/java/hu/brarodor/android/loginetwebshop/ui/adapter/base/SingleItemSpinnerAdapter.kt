/*
 * Backs a spinner with a fixed string array. It inflates the given layout for both the closed view
 * and the drop-down rows, and writes the string into the textViewData child when that child is
 * present. Drop-down rows are built the same way and then toggle a divider, so the divider
 * separates rows but does not trail the last one.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible

class SingleItemSpinnerAdapter(
	context: Context,
	private val resource: Int,
	private val data: Array<String>
) : ArrayAdapter<String>(context, resource, data) {

	override fun getCount(): Int = data.size

	override fun getItem(position: Int): String = data[position]

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		return createView(position, convertView, parent)
	}

	override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
		// Divider visibility is set both ways because convertView may be a recycled row whose
		// divider was hidden earlier; with 3 items, only position 2 hides it.
		val view = createView(position, convertView, parent)
		val divider = view.findViewById<View>(R.id.viewDivider)
		if (position == data.size - 1) {
			divider?.gone()
		} else {
			divider?.visible()
		}
		return view
	}

	private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
		// Reuses the recycled row when one is given, so only new rows are inflated; the safe cast
		// lets layouts without a TextView under textViewData pass unchanged.
		val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)

		(view.findViewById<View>(R.id.textViewData) as? TextView)?.apply {
			text = data[position]
		}
		return view
	}

	/**
	 * Ids are the positions themselves, which is what hasStableIds reports as stable here.
	 */
	override fun getItemId(position: Int): Long = position.toLong()

	override fun getViewTypeCount(): Int = 1

	override fun hasStableIds(): Boolean = true

}
