/*
 * Holds the state of a language picker: it starts from the language stored in shared preferences,
 * builds one row per LanguageOption with flag text, name and a checked mark, and enables saving
 * only once the selection differs from the stored one. The UI sets selectedLanguageOption directly
 * and must rebuild the rows to show the new mark.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.enumeration.LanguageOption
import hu.brarodor.android.loginetwebshop.model.itemModel.LanguageItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager

class LanguageChooserViewModel : ViewModel() {
    private val languageOptions: Array<LanguageOption> = LanguageOption.values()

    var selectedLanguageOption: LanguageOption? = null
    var previouslySelectedLanguageOption: LanguageOption? = null

    init {
        val selectedLanguage = SharedPreferencesManager.getSelectedLanguage()
        // An empty stored value means nothing was chosen before, leaving both options null;
        // otherwise the stored text must match a constant's name exactly or valueOf throws.
        if (selectedLanguage.isNotEmpty()) {
            previouslySelectedLanguageOption = LanguageOption.valueOf(selectedLanguage)
            selectedLanguageOption = previouslySelectedLanguageOption
        }
    }

    fun createItemModels(resources: Resources): List<LanguageItemModel> {
        val itemModels = ArrayList<LanguageItemModel>()
        languageOptions.forEach {
            itemModels.add(LanguageItemModel(it, getFlagIconText(resources, it),
                    getLanguageName(resources, it), it == selectedLanguageOption))
        }

        return itemModels
    }

    private fun getFlagIconText(resources: Resources, languageOption: LanguageOption): String {
        return when (languageOption) {
            // The system-language row has no country code, so its flag text is empty.
            LanguageOption.systemLanguage -> ""
            LanguageOption.hungarian -> resources.getString(R.string.country_code_hu)
            LanguageOption.english -> resources.getString(R.string.country_code_en)
        }
    }

    private fun getLanguageName(resources: Resources, languageOption: LanguageOption): String {
        return when (languageOption) {
            LanguageOption.systemLanguage -> resources.getString(R.string.system_language)
            LanguageOption.hungarian -> resources.getString(R.string.hu)
            LanguageOption.english -> resources.getString(R.string.en)
        }
    }

    fun isSaveButtonEnabled(): Boolean {
        // For example, with hungarian stored, picking english enables saving and picking hungarian
        // again disables it; with nothing stored, any pick enables it.
        return selectedLanguageOption != null && previouslySelectedLanguageOption != selectedLanguageOption
    }
}
