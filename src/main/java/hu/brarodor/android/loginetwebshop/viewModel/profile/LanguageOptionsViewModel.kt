/*
 * Builds a read-only list of language rows, one per LanguageOption, each with its localized name
 * and a mark on the language stored in shared preferences when the view model was created; that
 * stored choice is never updated afterwards.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.enumeration.LanguageOption
import hu.brarodor.android.loginetwebshop.model.itemModel.LanguageOptionItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager

class LanguageOptionsViewModel : ViewModel() {
    private val languageOptions: Array<LanguageOption> = LanguageOption.values()
    private var selectedLanguageOption: LanguageOption? = null

    init {
        val selectedLanguage = SharedPreferencesManager.getSelectedLanguage()
        // Empty means no language was saved, so no row is marked; a non-empty value must match a
        // constant name or valueOf throws.
        if (selectedLanguage.isNotEmpty()) {
            selectedLanguageOption = LanguageOption.valueOf(selectedLanguage)
        }
    }

    fun createLanguageOptionItemModels(resources: Resources): ArrayList<LanguageOptionItemModel> {
        val itemModels = ArrayList<LanguageOptionItemModel>()
        languageOptions.forEach {
            itemModels.add(LanguageOptionItemModel(it, getLanguageText(resources, it), it == selectedLanguageOption))
        }
        return itemModels
    }

    private fun getLanguageText(resources: Resources, language: LanguageOption): String {
        // The when has no else branch, so a new LanguageOption constant will not compile until it
        // gets a text here.
        return when (language) {
            LanguageOption.hungarian -> resources.getString(R.string.hu)
            LanguageOption.english -> resources.getString(R.string.en)
            LanguageOption.systemLanguage -> resources.getString(R.string.system_language)
        }
    }
}
