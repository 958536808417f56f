/*
 * Wraps a platform DatePickerDialog in a DialogFragment that passes the picked date to a plain
 * three-int callback.
 */
package datepicker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment

object DatePickers {

    fun interface OnDateSetListener {
        fun onDateSet(year: Int, month: Int, day: Int)
    }

    /**
     * A date picker dialog opened at year/month/day (month zero-based, as Calendar has it).
     */
    class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
        var year: Int? = null
        var month: Int? = null
        var day: Int? = null
        var onDateSetListener: OnDateSetListener? = null

        /**
         * Unset fields fall back to 1 January 2000, since month 0 is January, as in Calendar.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            DatePickerDialog(requireContext(), this, year ?: 2000, month ?: 0, day ?: 1)

        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
            // When no listener is set, the chosen date is dropped.
            onDateSetListener?.onDateSet(year, month, day)
        }
    }
}
