/*
 * Renders one name/value row of a key features list, with a striped background chosen by the row's
 * position.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.KeyFeatureItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ListItemKeyFeatureBinding

class KeyFeaturesItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BaseView(context, attrs, defStyle) {

    private val binding: ListItemKeyFeatureBinding =
        ListItemKeyFeatureBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(itemModel: KeyFeatureItemModel, position: Int) {
        // Both texts are overwritten on every bind, so no value from an earlier item survives.
        binding.nameTextView.text = itemModel.name
        binding.valueTextView.text = itemModel.value
        // Even positions (0, 2, 4) get the even color and odd ones (1, 3) get the odd color. The
        // color is set in both branches, so a reused row never keeps the stripe of its previous
        // position.
        if (position % 2 == 0) {
            binding.root.setBackgroundColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.colorKeyFeaturesEvenItemBackground,
                    null
                )
            )
        } else {
            binding.root.setBackgroundColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.colorKeyFeaturesOddItemBackground,
                    null
                )
            )
        }
    }
}
