/*
 * Builds its view hierarchy in code and shows the QR code from the fragment data as a bitmap.
 * onCreateView creates a vertical white layout holding a square image view, sized from the screen
 * width, and a centred description text. onActivityCreated then runs init, whose three steps go in
 * order. First the view model receives the data from the arguments, then the title bar is posted,
 * and last the QR code is encoded into the image view. bindQRCode needs both qrCodeImageView, from
 * onCreateView, and fragmentData, from initViewModel, so this order has to be kept.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders

import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException

import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.QRCodeFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView
import hu.brarodor.android.loginetwebshop.util.ImageUtils
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.profile.QRCodeViewModel

import org.greenrobot.eventbus.EventBus

/**
 * Shows the customer's code as a QR code to be read in the shop, with a short instruction under
 * it. No layout or binding of this screen exists, so its two views are built here.
 */
class QRCodeFragment : BaseFragment() {

    companion object {
        /**
         * Any Parcelable is accepted here; initViewModel reads it back with the type the view
         * model's fragmentData expects.
         */
        @JvmStatic
        fun newInstance(data: Parcelable) =
            QRCodeFragment().apply {
                // This key must match the one initViewModel reads the data back with.
                arguments = bundleOf("fragment_data_key" to data)
            }

        /**
         * The QR code takes this part of the screen width.
         */
        private const val QR_CODE_WIDTH_RATIO = 0.7
    }

    private lateinit var viewModel: QRCodeViewModel
    /**
     * Set in onCreateView and read later by bindQRCode, both as the bitmap's target and for its
     * size.
     */
    private lateinit var qrCodeImageView: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        val context = inflater.context
        // This one padding is applied both around the description text and around the whole
        // layout.
        val padding = resources.getDimensionPixelSize(R.dimen.padding_large)
        // A 1080 px wide screen gives 1080 × 0.7 = 756 px. toInt truncates, so 1081 px gives
        // 756.7, which becomes 756 px.
        val qrCodeSize = (resources.displayMetrics.widthPixels * QR_CODE_WIDTH_RATIO).toInt()

        qrCodeImageView = ImageView(context).apply {
            // Width and height are equal, so the QR code is drawn square.
            layoutParams = LinearLayout.LayoutParams(qrCodeSize, qrCodeSize)
        }
        val descriptionTextView = CustomTextView(context, null).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setTextColor(ContextCompat.getColor(context, R.color.colorTextDark))
            setText(R.string.qr_code_description)
        }

        return LinearLayout(context).apply {
            // Fills its parent; CENTER_HORIZONTAL below centres the square code and the text in
            // that width.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            // This is the same white that bindQRCode passes to encodeAsBitmap.
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            addView(qrCodeImageView)
            addView(descriptionTextView)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // init runs here because it needs the views that onCreateView has already built.
        init()
    }

    private fun init() {
        initViewModel()
        bindTitleBar()
        bindQRCode()
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(QRCodeViewModel::class.java)
        // Without data the view model is given an empty one, as its fragmentData must be set
        // before it is read.
        viewModel.fragmentData = arguments?.getParcelable("fragment_data_key") ?: QRCodeFragmentData()
    }

    private fun bindTitleBar() {
        val model = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.title_qr_code))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener { NavigationManager.onBackPressed() }
            .build()
        EventBus.getDefault().post(BindTitleBarEvent(model))
    }

    private fun bindQRCode() {
        // Read from the layout params and not from getWidth, because the view has not been laid
        // out yet here and its measured width would still be 0. The value is the pixel size
        // computed in onCreateView.
        val size = qrCodeImageView.layoutParams.width
        try {
            // A missing code gives no bitmap, so the image stays empty.
            val bitmap = ImageUtils.encodeAsBitmap(
                viewModel.fragmentData.qrCode,
                BarcodeFormat.QR_CODE,
                size,
                size,
                ContextCompat.getColor(requireContext(), R.color.white)
            )
            qrCodeImageView.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            // On failure the image view stays empty, but the description text is still shown.
            e.printStackTrace()
        }
    }
}
