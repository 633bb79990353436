/*
 * Holds the arguments passed to the QR code screen.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.QRCodeFragmentData

class QRCodeViewModel: ViewModel() {

    /**
     * Must be assigned before first read.
     */
    lateinit var fragmentData: QRCodeFragmentData

}
