/*
 * Offers a button that saves an order's date range as a calendar event, or updates an existing
 * event, but only after calendar permission is confirmed. bind records which action to take and
 * posts a permission check over EventBus. The sticky permission-granted subscriber then dispatches
 * to CalendarManager based on that recorded action. The button is disabled when the model
 * disallows saving, when an event already exists, or when a save or update succeeds.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.event.saveIntoCalendar.CalendarPermissionGrantedEvent
import hu.brarodor.android.loginetwebshop.event.saveIntoCalendar.CheckCalendarPermissionEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.SaveEventToCalendarItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewSaveEventToCalendarBinding
import hu.brarodor.android.loginetwebshop.util.manager.CalendarManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SaveEventToCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(
    context, attrs, defStyle
) {

    private lateinit var model: SaveEventToCalendarItemModel
    /**
     * Set in bind or by the button click before each permission check is posted; the grant handler
     * acts on whatever value is current when the grant arrives.
     */
    private var saveEventToCalendarAction = SaveEventToCalendarAction.READ
    lateinit var binding: ViewSaveEventToCalendarBinding

    init {
        binding = ViewSaveEventToCalendarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Must run before any grant arrives, because the handlers read the lateinit model. When
     * modifiedOrder is false, the first check only looks for an already saved event. Clicking
     * switches to WRITE and asks again, so a save happens only after a fresh grant.
     */
    fun bind(model: SaveEventToCalendarItemModel) {
        this.model = model
        if (model.isSaveToCalendarPossible) {
            if (model.modifiedOrder) { // modify case
                saveEventToCalendarAction = SaveEventToCalendarAction.MODIFY
                EventBus.getDefault().post(CheckCalendarPermissionEvent())
            } else {
                saveEventToCalendarAction = SaveEventToCalendarAction.READ
                EventBus.getDefault().post(CheckCalendarPermissionEvent())

                binding.saveToCalendarButton.setOnClickListener {
                    saveEventToCalendarAction = SaveEventToCalendarAction.WRITE
                    EventBus.getDefault().post(CheckCalendarPermissionEvent())
                }
            }
        } else {
            // No permission check is posted, so none of the calendar paths run for this model.
            binding.saveToCalendarButton?.isButtonEnabled = false
        }
    }

    private fun saveEventIntoCalendar() {
        CalendarManager.saveEvent(
            context,
            model.orderId,
            model.fromDate,
            model.toDate
        ) { isSuccess ->
            if (isSuccess) {
                binding.saveToCalendarButton?.isButtonEnabled = false
            }
        }
    }

    /**
     * READ path: disables the button when the calendar already holds an event for this order id,
     * so the order is not added twice. The returned event id is ignored here.
     */
    private fun handleAlreadyAddedCalendarEvent() {
        CalendarManager.checkEventIsAvailable(
            context,
            model.orderId ?: ""
        ) { isDone, eventId ->
            if (isDone) {
                binding.saveToCalendarButton?.isButtonEnabled = false
            }
        }
    }

    /**
     * MODIFY path: if an event for the order exists, its times are moved to the model's dates, and
     * a null id skips the update. If no event exists, the button is wired to create one on click
     * instead.
     */
    private fun modifyCalendarEvent() {
        CalendarManager.checkEventIsAvailable(
            context,
            model.orderId ?: ""
        ) { isDone, eventId ->
            if (isDone) {
                eventId?.let {
                    CalendarManager.modifyEvent(
                        context, model.fromDate, model.toDate,
                        eventId.toLong()
                    ) { isSuccess ->
                        if (isSuccess) {
                            binding.saveToCalendarButton?.isButtonEnabled = false
                        }
                    }
                }
            } else {
                initSaveToCalendarButton(context)
            }
        }
    }

    /**
     * Saves directly on click without posting another permission check.
     */
    private fun initSaveToCalendarButton(context: Context) {
        binding.saveToCalendarButton.setOnClickListener {
            CalendarManager.saveEvent(
                context,
                model.orderId,
                model.fromDate,
                model.toDate
            ) { isSuccess ->
                if (isSuccess) {
                    binding.saveToCalendarButton?.isButtonEnabled = false
                }
            }
        }
    }

    @Subscribe(sticky = true)
    fun onCalendarPermissionGrantedEvent(event: CalendarPermissionGrantedEvent) {
        // Because the subscription is sticky, a grant posted before this view subscribed still
        // arrives here; removing it stops the same grant from being redelivered later.
        EventBus.getDefault().removeStickyEvent(event)

        when (saveEventToCalendarAction) {
            SaveEventToCalendarAction.WRITE -> {
                saveEventIntoCalendar()
            }
            SaveEventToCalendarAction.READ -> {
                handleAlreadyAddedCalendarEvent()
            }
            SaveEventToCalendarAction.MODIFY -> {
                modifyCalendarEvent()
            }
        }
    }

    enum class SaveEventToCalendarAction {
        MODIFY,
        READ,
        WRITE
    }
}
