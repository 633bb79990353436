/*
 * Renders one cell of a time-frame table. bind stores the model, sizes the cell to span
 * model.heightNumber slots, writes the start and end times, and schedules a dotted vertical line
 * to be drawn once the line view has been laid out. The visual state is applied in
 * onAttachedToWindow from model.state, so bind must run before the view is attached; otherwise the
 * lateinit model is read before it is set. Each state setter writes its state back into the model,
 * and two EventBus subscribers handle scrolling (sticky header) and deselection (a selected cell
 * returns to selectable).
 */
package hu.brarodor.android.loginetwebshop.timeFrameSelector.itemView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import hu.brarodor.android.loginetwebshop.common.DateUtils
import hu.brarodor.android.loginetwebshop.scrollableTable.BaseView
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.R
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.databinding.ViewTimeFrameCellBinding
import hu.brarodor.android.loginetwebshop.timeFrameSelector.enum_.TimeFrameCellState
import hu.brarodor.android.loginetwebshop.timeFrameSelector.enum_.TimeFrameNotificationType
import hu.brarodor.android.loginetwebshop.timeFrameSelector.event.DeselectTimeFrameCellEvent
import hu.brarodor.android.loginetwebshop.timeFrameSelector.event.TimeFrameScrolledEvent
import hu.brarodor.android.loginetwebshop.timeFrameSelector.model.TimeFrameCellItemModel

import java.text.SimpleDateFormat
import kotlin.math.abs

import org.greenrobot.eventbus.Subscribe

class TimeFrameCellItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    /**
     * Holds the caller's model object itself, not a copy, so the state setters below change
     * model.state for every holder of that object.
     */
    private lateinit var model: TimeFrameCellItemModel

    private var binding: ViewTimeFrameCellBinding =
        ViewTimeFrameCellBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        when (model.state) {
            TimeFrameCellState.SELECTABLE -> setSelectableState()
            TimeFrameCellState.SELECTED -> setSelectedState()
            TimeFrameCellState.FULL -> setFullState()
            TimeFrameCellState.NOT_AVAILABLE -> setNotAvailableState()
        }
    }

    /**
     * model is assigned first because both init steps read it; the state styling is not applied
     * here but when the view is attached.
     */
    fun bind(itemModel: TimeFrameCellItemModel) {
        model = itemModel

        initCell()
        initTexts()
    }

    private fun initCell() {
        // Passing 0 for both specs measures with UNSPECIFIED, which gives the natural height of a
        // single slot. The content padding of an earlier bind is cleared first, so that a
        // recycled cell measures the same as a new one.
        binding.cellContentConstraintLayout.setPadding(0, 0, 0, 0)
        binding.rootConstraintLayout.measure(0, 0)

        val lineHeight = resources.getDimensionPixelOffset(R.dimen.time_frame_cell_padding)

        // The cell spans heightNumber slots plus the separator spacing between them, e.g. measured
        // 50 px, heightNumber 3 and lineHeight 8 give 50*3 + 8*2 = 166 px; with heightNumber 1 it
        // is just the measured height.
        binding.rootConstraintLayout?.layoutParams?.height = binding.rootConstraintLayout?.let {
            it.measuredHeight * model.heightNumber
        }?.plus(lineHeight * (model.heightNumber - 1)) ?: 0

        binding.rootConstraintLayout?.requestLayout()

        // The top padding is added only after the measurement above, so it does not inflate the
        // per-slot height that is multiplied.
        binding.cellContentConstraintLayout.setPadding(0, resources.getDimensionPixelSize(R.dimen.time_frame_cell_height), 0, 0)


        val dotSize = resources.getDimensionPixelOffset(R.dimen.time_frame_cell_dot_size)
        val gapSize = resources.getDimensionPixelOffset(R.dimen.time_frame_cell_dotted_line_gap_size)

        // The line's size is known only after layout, so drawing waits for the next global layout
        // pass. The listener removes itself on its first call, so it runs once per bind even when
        // the cell is rebound.
        binding.dottedLineImageView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.dottedLineImageView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                // Bitmap.createBitmap throws on a zero dimension, so nothing is drawn while the
                // line view has no height.
                if ((binding.dottedLineImageView?.height ?: 0) > 0) {
                    setDottedLine(dotSize, gapSize)
                }
            }
        })
    }

    private fun setDottedLine(dotSize: Int, gapSize: Int) {
        val bitmap =
            Bitmap.createBitmap(
                binding.dottedLineImageView?.width ?: 0,
                binding.dottedLineImageView?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )

        val mutableBitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)

        val canvas = Canvas(mutableBitmap)

        val paint = Paint()

        paint.isAntiAlias = true
        paint.color = Color.BLACK

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dotSize.toFloat()

        // Whole dot+gap periods that fit, and the pixels left over. E.g. height 107, dot 4, gap 6
        // gives 10 dots and rest 7; since 7 > 4 the gap becomes 6 + 3/10 = 6.3, so the tenth dot
        // spans 103 to 107 and ends at the bottom. With height 100 the rest is 0, the gap becomes
        // 6 + 6/10 = 6.6, and the last dot ends at 99.4.
        val dotCount = binding.dottedLineImageView?.let { (it.height / (dotSize + gapSize)) } ?: 0
        val restHeight = binding.dottedLineImageView?.let { it.height % (dotSize + gapSize) } ?: 0

        // The leftover height is spread over the gaps so the dots fill the whole line
        val intervals: FloatArray = floatArrayOf(
            dotSize.toFloat(),
            if (restHeight > dotSize) {
                (gapSize + (restHeight - dotSize).toFloat() / dotCount)
            } else {
                (gapSize + (restHeight + gapSize).toFloat() / dotCount)
            }
        )
        paint.pathEffect = object : DashPathEffect(intervals, 0f) { }

        // A single stroke down the horizontal centre, from top to bottom, which the dash effect
        // breaks into dots.
        canvas.drawLine(
            binding.dottedLineImageView?.let { (it.width / 2).toFloat()} ?: 0f,
            0f,
            binding.dottedLineImageView?.let { (it.width / 2).toFloat()} ?: 0f,
            binding.dottedLineImageView?.height?.toFloat() ?: 0f,
            paint
        )

        binding.dottedLineImageView?.setImageBitmap(mutableBitmap)
        binding.dottedLineImageView?.requestLayout()
    }

    private fun initTexts() {
        val simpleDateFormat =
            SimpleDateFormat(
                DateUtils.hourMinuteFormat,
                DateUtils.getLocaleFromContext(context)
            )

        // The title shows the range as "start-end" in the locale's hour-minute format, while the
        // two separate views show each end alone.
        binding.titleTextView?.text =
            "${simpleDateFormat.format(model.start)}-${simpleDateFormat.format(
                model.end
            )}"

        binding.startTimeTextView?.text = simpleDateFormat.format(model.start)
        binding.endTimeTextView?.text = simpleDateFormat.format(model.end)
    }

    private fun setSelectableState() {
        model.state = TimeFrameCellState.SELECTABLE

        binding.cellHeaderConstraintLayout?.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_active_time_frame_cell
        )

        binding.cellContentConstraintLayout?.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_default_time_frame_cell_content
        )

        binding.titleTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.labelTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))

        binding.labelTextView?.text = model.label

        binding.notiImageView?.gone()
    }

    fun setSelectedState() {
        model.state = TimeFrameCellState.SELECTED

        binding.cellHeaderConstraintLayout?.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_selected_time_frame_cell
        )

        binding.cellContentConstraintLayout?.background =
            ContextCompat.getDrawable(context, R.drawable.background_selected_time_frame_cell_content)

        binding.titleTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.labelTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))

        binding.labelTextView?.text = model.label

        binding.notiImageView?.visible()

        // The when has no else branch, so every notification type must map to an icon here.
        binding.notiImageView.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                when (model.notificationType) {
                    TimeFrameNotificationType.PHONE -> R.drawable.phone_noti
                    TimeFrameNotificationType.MAIL -> R.drawable.mail_noti
                },
                null
            )
        )
    }

    /**
     * FULL and NOT_AVAILABLE use the same backgrounds and colours and differ only in the label
     * text.
     */
    private fun setFullState() {
        model.state = TimeFrameCellState.FULL

        binding.cellHeaderConstraintLayout?.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_full_time_frame_cell
        )

        binding.cellContentConstraintLayout?.background =
            ContextCompat.getDrawable(context, R.drawable.background_default_time_frame_cell_content)

        binding.titleTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.colorTimeFrameFullTimeText
            )
        )
        binding.labelTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.colorTimeFrameFullLabelText
            )
        )

        binding.labelTextView.text = resources.getString(R.string.full)

        binding.notiImageView?.gone()
    }

    private fun setNotAvailableState() {
        model.state = TimeFrameCellState.NOT_AVAILABLE

        binding.cellHeaderConstraintLayout?.background = ContextCompat.getDrawable(
            context,
            R.drawable.background_full_time_frame_cell
        )

        binding.cellContentConstraintLayout?.background =
            ContextCompat.getDrawable(context, R.drawable.background_default_time_frame_cell_content)

        binding.titleTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.colorTimeFrameFullTimeText
            )
        )
        binding.labelTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.colorTimeFrameFullLabelText
            )
        )

        binding.labelTextView.text = resources.getString(R.string.not_available_time_frame)

        binding.notiImageView?.gone()
    }

    // Keeps the header stuck to the top of the visible area while the cell scrolls out
    @Subscribe
    fun onTimeFrameScrolledEvent(event: TimeFrameScrolledEvent) {
        // top is this view's offset in its parent; a negative value means the upper part of the
        // cell has scrolled out of sight.
        if (top < 0) {
            // How far the header can slide before its bottom meets the cell's bottom. E.g. a 300
            // px cell with a 60 px header and no padding gives 240. At top = -100 the margin is
            // 100, and at top = -280 it is clamped to 240.
            val stickyMoveLength = binding.rootConstraintLayout.height -
                    binding.cellHeaderConstraintLayout.height

            if (abs(top) <= stickyMoveLength) {
                (binding.cellHeaderConstraintLayout?.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    abs(top) - (binding.rootConstraintLayout?.paddingTop ?: 0)

                binding.cellHeaderConstraintLayout?.requestLayout()
            } else {
                (binding.cellHeaderConstraintLayout?.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    stickyMoveLength - (binding.rootConstraintLayout?.paddingTop ?: 0)

                binding.cellHeaderConstraintLayout?.requestLayout()
            }
        } else {
            (binding.cellHeaderConstraintLayout?.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            // When the cell is fully back in view, the header returns to its resting position at
            // the top.
            binding.cellHeaderConstraintLayout?.requestLayout()
        }
    }

    @Subscribe
    fun onDeselectTimeFrameCellEvent(event: DeselectTimeFrameCellEvent) {
        // Cells in any other state ignore the event, so a full or unavailable cell is never turned
        // selectable here.
        if (model.state == TimeFrameCellState.SELECTED) {
            setSelectableState()
        }
    }
}
