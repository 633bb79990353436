/*
 * Chooses the app's display locale from a stored preference and builds a context that carries it.
 * initLanguage reads SharedPreferencesManager.selectedLanguage, seeding it on first run, and
 * returns a configured context from setLocale. changeLanguage stores a new choice, then calls the
 * recreate callback. getLocaleFrom maps each LanguageOption to a Locale, and setLocale passes
 * every applied locale to RepositoryFactory.
 */
package hu.brarodor.android.loginetwebshop.util.language

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.enumeration.LanguageOption
import hu.brarodor.android.loginetwebshop.enumeration.LanguageOption.english
import hu.brarodor.android.loginetwebshop.enumeration.LanguageOption.hungarian
import hu.brarodor.android.loginetwebshop.enumeration.LanguageOption.systemLanguage
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.util.DateUtils
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import java.util.Locale

object LanguageManager {

    /**
     * Returns the original context when no choice is stored and Hungarian is not forced; otherwise
     * it returns a new configuration context for the chosen locale.
     */
    fun initLanguage(context: Context): Context {
        var contextWrapper = context
        when {
            // Hungarian is forced only while no choice is stored, so a choice saved later is never
            // overridden here.
            ConfigurationManager.getLanguageConfiguration().forceHungarianLanguage &&
                    SharedPreferencesManager.selectedLanguage.isEmpty() -> {
                SharedPreferencesManager.selectedLanguage = hungarian.toString()
                contextWrapper = setLocale(context, Locale("hu", "HU"))
            }

            SharedPreferencesManager.selectedLanguage.isEmpty() -> {
                SharedPreferencesManager.selectedLanguage = systemLanguage.toString()
            }

            else -> {
                // valueOf needs the stored string to be an exact LanguageOption name, such as one
                // written with toString above; any other text throws IllegalArgumentException.
                val selectedLanguageType = LanguageOption.valueOf(
                    SharedPreferencesManager.selectedLanguage
                )
                if (selectedLanguageType == systemLanguage) {
                    // The device's language replaces one that an earlier choice applied.
                    contextWrapper = setLocale(context, getLocaleFrom(systemLanguage, context))
                } else {
                    val newLocale = getLocaleFrom(selectedLanguageType, context)

                    contextWrapper = setLocale(context, newLocale)
                }
            }
        }
        return contextWrapper
    }

    fun changeLanguage(context: Context, languageOption: LanguageOption, recreateActivity: () -> Unit) {
        SharedPreferencesManager.apply {
            selectedLanguage = languageOption.toString()
        }
        // The context returned here is discarded; the saved preference is what initLanguage reads
        // once the activity is recreated.
        setLocale(context, getLocaleFrom(languageOption, context))

        recreateActivity()
    }

    private fun setLocale(context: Context, newLocale: Locale): Context {
        val configuration = context.resources.configuration
        configuration.setLocale(newLocale)

        val contextWrapper = context.createConfigurationContext(configuration)
        RepositoryFactory.updateLocale(newLocale)
        return contextWrapper
    }

    private fun getLocaleFrom(languageOption: LanguageOption, context: Context): Locale {
        return when (languageOption) {
            hungarian -> { Locale("hu", "HU") }
            english -> { Locale("en", "EN") }
            else -> {
                // systemLanguage lands here and takes its locale from Resources.getSystem(), the
                // device-wide resources rather than the app's overridden configuration.
                DateUtils.getLocaleFromContext(Resources.getSystem())
            }
        }
    }

}
