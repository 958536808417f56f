/*
 * Shows one disease record and lets the user create, edit or delete it. onCreate binds the views
 * and reads the optional disease_id extra. It then either asks DiseaseViewModel to load that
 * disease or opens an empty form in edit mode. The view model answers through its state, which
 * renderState turns into a read-only view of the loaded disease, a back navigation or a finish.
 * Picked dates travel from the date pickers to saveDisease in the tag of each date field, and the
 * field disease decides whether a save sends PutDisease or PostDisease.
 */
package com.norrorex.chat.presentation.features.disease

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import app.chat.DiseaseViewModel
import app.chat.ServiceLocator
import app.chat.TitledSectionView
import com.google.android.material.textfield.TextInputLayout
import com.norrorex.chat.domain.entities.Disease
import com.norrorex.chat.presentation.common.views.TitleBarBaseActivity
import datepicker.DatePickers
import app.resources.ResourceIds
import java.util.Calendar
import java.util.Date

/**
 * Open for subclassing, but onCreate is final, so subclasses cannot replace the setup sequence.
 */
open class DiseaseActivity: TitleBarBaseActivity() {

    lateinit var editButton: ImageView
    lateinit var saveText: TextView
    lateinit var nameInput: EditText
    lateinit var descriptionInput: EditText
    lateinit var diagnosisDateInput: EditText
    lateinit var diagnosisDateContainer: RelativeLayout
    lateinit var resolutionDateInput: EditText
    lateinit var resolutionDateContainer: RelativeLayout
    lateinit var deleteButton: AppCompatButton

    /**
     * Null while creating a new disease. It is set by the OnLoad event and then edited in place by
     * saveDisease, so a non-null value selects PutDisease over PostDisease and lets enterEditMode
     * show the delete button.
     */
    var disease: Disease? = null

    lateinit var viewModel: DiseaseViewModel

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBar(TitledSectionView(this, getString(ResourceIds.Strings.diseaseTitle)))
        setContentView(ResourceIds.Layouts.activityDisease)

        editButton = findViewById(ResourceIds.LayoutIds.editButton)
        saveText = findViewById(ResourceIds.LayoutIds.saveText)
        nameInput = findViewById(ResourceIds.LayoutIds.nameInput)
        descriptionInput = findViewById(ResourceIds.LayoutIds.descriptionInput)
        diagnosisDateContainer = findViewById(ResourceIds.LayoutIds.diagnosisDateContainer)
        diagnosisDateInput = findViewById(ResourceIds.LayoutIds.diagnosisDateInput)
        resolutionDateContainer = findViewById(ResourceIds.LayoutIds.resolutionDateContainer)
        resolutionDateInput = findViewById(ResourceIds.LayoutIds.resolutionDateInput)
        deleteButton = findViewById(ResourceIds.LayoutIds.deleteButton)

        // ServiceLocator.getSettings() is passed as the factory argument; the view model must
        // exist before the observer and the load command below use it.
        viewModel = ViewModelProvider(
            this, ServiceLocator.getSettings()
        )[DiseaseViewModel::class.java]

        // Every event the view model emits goes through renderState, including the OnLoad answer
        // to the LoadDisease command sent below.
        viewModel.state.observe(this) { event ->
            renderState(event)
        }

        // A missing extra yields NO_ID, so both an absent id and an explicit 0 open the screen for
        // a new disease.
        val diseaseId = intent.getLongExtra("disease_id", NO_ID)

        if (diseaseId != NO_ID) {
            // The views stay as laid out until the OnLoad event arrives and switches them to
            // read-only.
            viewModel.onEvent(DiseaseCommand.LoadDisease(diseaseId))
        } else {
            // With disease still null, edit mode hides the delete button, since there is nothing
            // stored to delete.
            enterEditMode()
        }

        editButton.setOnClickListener {
            enterEditMode()
        }

        nameInput.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // no-op
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // no-op
            }

            // Clears the name error as soon as text appears. Emptying the field again does not
            // bring the error back; only saveDisease enables it.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (!TextUtils.isEmpty(nameInput.text)) {
                    findViewById<TextInputLayout>(ResourceIds.LayoutIds.nameInputLayout).also {
                        it.setErrorEnabled(false)
                    }
                }
            }
        })

        diagnosisDateInput.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // no-op
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // no-op
            }

            // Same rule as the name field: a non-empty diagnosis date text switches its layout's
            // error off. Writing a picked or loaded date into the field also triggers this.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (!TextUtils.isEmpty(diagnosisDateInput.text)) {
                    findViewById<TextInputLayout>(ResourceIds.LayoutIds.diagnosisDateInputLayout).also {
                        it.setErrorEnabled(false)
                    }
                }
            }
        })

        saveText.setOnClickListener { view ->
            saveDisease(view)
        }

        deleteButton.setOnClickListener {
            showDeleteDialog()
        }

        // The back arrow takes the same onBackPressed path that the OnBack event triggers.
        findViewById<View>(ResourceIds.LayoutIds.backButton).setOnClickListener {
            onBackPressed()
        }
    }

    private fun onEditClick(view: View) {
        enterEditMode()
    }

    /**
     * Uses disease!!, so it relies on the dialog being reachable only for a loaded disease.
     * enterEditMode shows the delete button only when disease is non-null, and OnLoad hides it.
     */
    private fun onDeleteConfirmed(di: DialogInterface, i: Int) { viewModel.onEvent(DiseaseCommand.DeleteDisease(disease!!.id)) }

    private fun onDeleteClick(view: View) {
        showDeleteDialog()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Undoes the read-only state that renderState sets for OnLoad. It swaps the edit icon for the
     * save text and makes name and description editable. It also attaches fresh picker listeners
     * to each date field and its container, so a tap on either one opens the picker.
     */
    fun enterEditMode() {
        editButton.visibility = View.GONE
        saveText.visibility = View.VISIBLE

        deleteButton.visibility = if (disease != null) View.VISIBLE else View.GONE

        nameInput.isClickable = true
        nameInput.isCursorVisible = true
        nameInput.isFocusable = true
        nameInput.isFocusableInTouchMode = true

        descriptionInput.isClickable = true
        descriptionInput.isCursorVisible = true
        descriptionInput.isFocusable = true
        descriptionInput.isFocusableInTouchMode = true

        diagnosisDateContainer.setOnClickListener(DiagnosisDatePickerListener())
        diagnosisDateInput.setOnClickListener(DiagnosisDatePickerListener())

        resolutionDateContainer.setOnClickListener(ResolutionDatePickerListener())
        resolutionDateInput.setOnClickListener(ResolutionDatePickerListener())

        nameInput.requestFocus()
    }

    fun renderState(event: DiseaseUiEvent) {
        when {
            event is DiseaseUiEvent.OnLoad -> {
                // Stored first, because the lines below read it through disease!!, and later
                // saveDisease and delete depend on it too.
                disease = event.disease

                editButton.visibility = View.VISIBLE
                saveText.visibility = View.GONE

                // Delete is offered only in edit mode; after OnLoad the screen is always
                // read-only.
                deleteButton.visibility = View.GONE

                nameInput.isClickable = false
                nameInput.isCursorVisible = false
                nameInput.isFocusable = false
                nameInput.isFocusableInTouchMode = false

                descriptionInput.isClickable = false
                descriptionInput.isCursorVisible = false
                descriptionInput.isFocusable = false
                descriptionInput.isFocusableInTouchMode = false

                // Removing the click listeners is what keeps the date pickers from opening while
                // read-only.
                diagnosisDateContainer.setOnClickListener(null)
                diagnosisDateInput.setOnClickListener(null)

                resolutionDateContainer.setOnClickListener(null)
                resolutionDateInput.setOnClickListener(null)

                nameInput.setText(disease!!.name)
                descriptionInput.setText(disease!!.description)

                // Show the diagnosis date
                run {
                    val date = disease!!.diagnosisDate
                    val textView = diagnosisDateInput
                    val calendar = Calendar.getInstance().apply {
                        // With a null date the calendar keeps the current time; the text stays
                        // empty and the tag null.
                        date?.let { setTime(it) }
                    }

                    val year = calendar.get(Calendar.YEAR)
                    // Calendar.MONTH is zero-based, so January (0) is shown as 1. The text reads
                    // day/month/year after the date label.
                    val month = calendar.get(Calendar.MONTH) + 1
                    val day = calendar.get(Calendar.DAY_OF_MONTH)

                    textView.setText(if (date != null) getString(ResourceIds.Strings.dateLabel) + " " + "$day/$month/$year" else "")
                    // The tag keeps the exact Date, including time of day, and saveDisease reads
                    // it back; the text is for display only.
                    textView.tag = date
                }

                // Show the resolution date
                run {
                    // Same formatting as the diagnosis date. A null date leaves the field empty
                    // and its tag null, which saveDisease turns into a null resolutionDate.
                    val date = disease!!.resolutionDate
                    val textView = resolutionDateInput
                    val calendar = Calendar.getInstance().apply {
                        date?.let { setTime(it) }
                    }

                    val year = calendar.get(Calendar.YEAR)
                    val month = calendar.get(Calendar.MONTH) + 1
                    val day = calendar.get(Calendar.DAY_OF_MONTH)

                    textView.setText(if (date != null) getString(ResourceIds.Strings.dateLabel) + " " + "$day/$month/$year" else "")
                    textView.tag = date
                }
            }

            event is DiseaseUiEvent.OnBack -> {
                onBackPressed()
            }

            event is DiseaseUiEvent.OnFinish -> {
                finish()
            }
        }
    }

    /**
     * Cancel only dismisses the dialog. Confirm sends DeleteDisease, and any navigation after
     * deletion comes from the events the view model emits.
     */
    fun showDeleteDialog() {
        val alertDialog = AlertDialog.Builder(this).apply {
            setIcon(android.R.drawable.ic_dialog_alert)
            setMessage(ResourceIds.Strings.deleteDiseaseMessage)
            setNegativeButton(ResourceIds.Strings.deleteDiseaseCancel, fun (di: DialogInterface, i: Int) {
                di.dismiss()
            })
            setPositiveButton(ResourceIds.Strings.deleteDiseaseConfirm, fun (di: DialogInterface, i: Int) { onDeleteConfirmed(di, i) })
        }
        alertDialog.create().show()
    }

    /**
     * Validates, then builds the command. An existing disease is updated in place and sent as
     * PutDisease; otherwise a new Disease with id NO_ID is sent as PostDisease. Example: an empty
     * name enables the error and returns before any command is sent.
     */
    fun saveDisease(view: View) {
        val nameInputError = findViewById<TextInputLayout>(ResourceIds.LayoutIds.nameInputLayout)

        // The error flag set here doubles as the validation result that is read just below.
        when {
            TextUtils.isEmpty(nameInput.text) -> {
                nameInputError.setErrorEnabled(true)
                nameInputError.error = getString(ResourceIds.Strings.nameRequiredError)
            }
            else -> {
                nameInputError.setErrorEnabled(false)
            }
        }
        // Besides the error check, a description over 255 characters also stops the save.
        if (
            nameInputError.isErrorEnabled
            || descriptionInput.length() > 255
        ) {
            return
        }

        // A tag is null until a date is loaded or picked, which gives a null date. The cast
        // expects only Date values or null in these tags.
        val diagnosisDate = diagnosisDateInput.tag as Date?
        val resolutionDate = resolutionDateInput.tag as Date?

        disease?.also { disease ->
            disease.name = nameInput.text.toString()
            disease.description = descriptionInput.text.toString()
            disease.diagnosisDate = diagnosisDate
            disease.resolutionDate = resolutionDate

            // The object held in disease was mutated above, so the activity's field already
            // reflects the edit before the view model answers.
            viewModel.onEvent(DiseaseCommand.PutDisease(disease))
        } ?: run {
            // NO_ID marks the record as not yet stored, and the view model receives it with that
            // id.
            val disease = Disease(
                id = NO_ID,
                name = nameInput.text.toString(),
                description = descriptionInput.text.toString(),
                diagnosisDate = diagnosisDate,
                resolutionDate = resolutionDate
            )
            viewModel.onEvent(DiseaseCommand.PostDisease(disease))
        }
    }

    /**
     * Opens the picker seeded with the loaded disease's diagnosis date, or with today's date, and
     * writes the chosen date into diagnosisDateInput.
     */
    inner class DiagnosisDatePickerListener: View.OnClickListener {
        override fun onClick(view: View) {
            val datePickerFragment = DatePickers.DatePickerFragment()
            // The seed comes from the stored disease only; for a new disease it is always null.
            val setDate = disease?.diagnosisDate
            if (setDate != null) {
                val calendar = Calendar.getInstance().apply {
                    setTime(setDate)
                }
                datePickerFragment.year = calendar.get(Calendar.YEAR)
                // The month stays zero-based here, matching Calendar.set in onDateSet, which
                // receives the picked month.
                datePickerFragment.month = calendar.get(Calendar.MONTH)
                datePickerFragment.day = calendar.get(Calendar.DAY_OF_MONTH)
            }
            val onDateSetListener = DatePickers.OnDateSetListener(::onDateSet)

            // Fall back to today when no date is preset
            if (datePickerFragment.year == null || datePickerFragment.month == null || datePickerFragment.day == null) {
                val calendar = Calendar.getInstance()
                datePickerFragment.year = calendar.get(Calendar.YEAR)
                datePickerFragment.month = calendar.get(Calendar.MONTH)
                datePickerFragment.day = calendar.get(Calendar.DAY_OF_MONTH)
            }
            datePickerFragment.onDateSetListener = onDateSetListener
            datePickerFragment.show(getSupportFragmentManager(), "datePicker")
        }

        /**
         * Calendar.set changes only year, month and day, so the resulting Date keeps the current
         * time of day. The second calendar reformats that date, so a picked month index of 11 is
         * shown as 12.
         */
        fun onDateSet(year: Int, month: Int, day: Int) {
            val date = Calendar.getInstance().apply { set(year, month, day) }.time
            val textView = diagnosisDateInput
            val calendar = Calendar.getInstance().apply {
                date?.let { setTime(it) }
            }

            val mYear = calendar.get(Calendar.YEAR)
            val mMonth = calendar.get(Calendar.MONTH) + 1
            val mDay = calendar.get(Calendar.DAY_OF_MONTH)

            textView.setText(getString(ResourceIds.Strings.dateLabel) + " " + "$mDay/$mMonth/$mYear")
            // Setting the text above fires the diagnosis watcher, which clears any error on that
            // layout.
            textView.tag = date
        }
    }

    /**
     * Mirror of DiagnosisDatePickerListener for the resolution date: it is seeded from
     * disease.resolutionDate and writes into resolutionDateInput.
     */
    inner class ResolutionDatePickerListener: View.OnClickListener {
        override fun onClick(view: View) {
            val datePickerFragment = DatePickers.DatePickerFragment()
            val setDate = disease?.resolutionDate
            if (setDate != null) {
                val calendar = Calendar.getInstance().apply {
                    setTime(setDate)
                }
                datePickerFragment.year = calendar.get(Calendar.YEAR)
                datePickerFragment.month = calendar.get(Calendar.MONTH)
                datePickerFragment.day = calendar.get(Calendar.DAY_OF_MONTH)
            }
            val onDateSetListener = DatePickers.OnDateSetListener(::onDateSet)

            // Fall back to today when no date is preset
            if (datePickerFragment.year == null || datePickerFragment.month == null || datePickerFragment.day == null) {
                val calendar = Calendar.getInstance()
                datePickerFragment.year = calendar.get(Calendar.YEAR)
                datePickerFragment.month = calendar.get(Calendar.MONTH)
                datePickerFragment.day = calendar.get(Calendar.DAY_OF_MONTH)
            }
            datePickerFragment.onDateSetListener = onDateSetListener
            datePickerFragment.show(getSupportFragmentManager(), "datePicker")
        }

        /**
         * Same conversion as the diagnosis onDateSet. The Date left in the tag becomes
         * resolutionDate on save.
         */
        fun onDateSet(year: Int, month: Int, day: Int) {
            val date = Calendar.getInstance().apply { set(year, month, day) }.time
            val textView = resolutionDateInput
            val calendar = Calendar.getInstance().apply {
                date?.let { setTime(it) }
            }

            val mYear = calendar.get(Calendar.YEAR)
            val mMonth = calendar.get(Calendar.MONTH) + 1
            val mDay = calendar.get(Calendar.DAY_OF_MONTH)

            textView.setText(getString(ResourceIds.Strings.dateLabel) + " " + "$mDay/$mMonth/$mYear")
            textView.tag = date
        }
    }

    companion object {
        /**
         * Zero serves both as the default for a missing disease_id extra and as the id of a
         * disease not yet stored.
         */
        const val NO_ID = 0L
    }
}
