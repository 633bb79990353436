/*
 * Answers two questions for the search screen: whether to open the keyboard, taken from
 * fragmentData, and whether barcode scanning for product details is enabled, taken from the main
 * configuration.
 */
package hu.brarodor.android.loginetwebshop.viewModel.search

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.model.configurationModel.MainConfigurationModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.SearchFragmentData
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager

class SearchViewModel : ViewModel() {

    private val mainConfiguration: MainConfigurationModel = ConfigurationManager.getMainConfiguration()
    /**
     * Must be assigned before needToShowKeyboard is called, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentData: SearchFragmentData

    fun needToShowKeyboard(): Boolean =
        fragmentData.showKeyboard

    fun isBarCodeScanNeeded(): Boolean =
        mainConfiguration.isBarCodeScanningForProductDetailEnabled
}
