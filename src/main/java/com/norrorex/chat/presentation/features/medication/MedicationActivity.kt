/*
 * Shows a single medication for viewing, editing, creating and deleting, driven by
 * MedicationViewModel. onCreate reads medication_id from the intent: a non-zero id asks the view
 * model to load that medication, while 0 or a missing extra opens the form straight in edit mode.
 * Actions go to the view model through onEvent, and its answers come back as MedicationState
 * through renderState, which either fills a read-only form or leaves the screen. The medication
 * field is the shared state: it is null until OnLoad arrives, and it decides whether save puts or
 * posts and whether delete is offered.
 */
package com.norrorex.chat.presentation.features.medication

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import app.chat.MedicationViewModel
import app.chat.ServiceLocator
import app.chat.TitledSectionView
import app.resources.ResourceIds
import com.google.android.material.textfield.TextInputLayout
import com.norrorex.chat.domain.entities.Medication
import com.norrorex.chat.presentation.common.views.TitleBarBaseActivity

class MedicationActivity : TitleBarBaseActivity() {

    /**
     * Null until a MedicationState.OnLoad arrives; saving, deleting and enableEditing all branch
     * on it.
     */
    var medication : Medication? = null
    lateinit var editButton: ImageView
    lateinit var saveButton: TextView
    lateinit var deleteButton: AppCompatButton
    lateinit var nameInput: EditText
    lateinit var posologyInput: EditText
    lateinit var detailsInput: EditText
    lateinit var viewModel: MedicationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBar(
            TitledSectionView(
                this,
                getString(ResourceIds.Strings.medicationTitle)
            )
        )
        setContentView(ResourceIds.Layouts.activityMedication);
        viewModel = ViewModelProvider(
            this, ServiceLocator.getSettings()
        )[MedicationViewModel::class.java]
        viewModel.medications.observe(this) { renderState(it) }
        editButton = findViewById(ResourceIds.LayoutIds.editButton)
        saveButton = findViewById(ResourceIds.LayoutIds.saveButton)
        deleteButton = findViewById(ResourceIds.LayoutIds.deleteButton)
        nameInput = findViewById(ResourceIds.LayoutIds.nameInput)
        posologyInput = findViewById(ResourceIds.LayoutIds.posologyInput)
        detailsInput = findViewById(ResourceIds.LayoutIds.detailsInput)
        // getLongExtra returns 0 when the extra is absent, so 0 also marks a new medication. For
        // example, id 12 sends LoadMedication(12) and waits for renderState to fill the form.
        val id = intent.getLongExtra("medication_id", 0)
        if (id != 0L){
            viewModel.onEvent(MedicationAction.LoadMedication(id))
        }else {
            enableEditing()
        }
        editButton.setOnClickListener() {
            onEditClick()
        }
        // These watchers only clear the required-field error once the field has text. The error
        // itself is set only in onSaveClick, so typing never adds one.
        nameInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val layoutName: TextInputLayout = findViewById(ResourceIds.LayoutIds.nameInputLayout)
                if (!TextUtils.isEmpty(nameInput.text))
                    layoutName.setErrorEnabled(false)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        posologyInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val layoutName: TextInputLayout = findViewById(ResourceIds.LayoutIds.posologyInputLayout)
                if (!TextUtils.isEmpty(posologyInput.text))
                    layoutName.setErrorEnabled(false)
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        saveButton.setOnClickListener() {
            onSaveClick(it)
        }
        deleteButton.setOnClickListener() {
            onDeleteButtonClick()
        }
        findViewById<View>(ResourceIds.LayoutIds.backButton).setOnClickListener() {
            onBackClick()
        }
    }

    private fun onEditClick() {
        enableEditing()
    }

    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        // The !! holds because only enableEditing shows the delete button, and only when
        // medication is non-null; OnLoad hides it again.
        viewModel.onEvent(MedicationAction.DeleteMedication(medication!!.id))
    }

    private fun onDeleteButtonClick() {
        showDeleteDialog()
    }

    private fun onBackClick() {
        onBackPressed()
    }

    fun renderState(state: MedicationState){
        // Idle and OnError both end with onBackPressed, so both leave this screen; OnError first
        // shows the exception's message as a short toast.
        when(state){
            is MedicationState.Idle -> onBackPressed()
            is MedicationState.OnError -> {
                Toast.makeText(this, state.exception.message, Toast.LENGTH_SHORT).show()
                onBackPressed()
            }
            is MedicationState.OnLoad -> {
                // The medication is stored first because the setText calls below read it back, and
                // later saves and deletes use it. Turning off focus and the cursor makes the three
                // inputs read-only while they still show the text.
                medication = state.medication
                editButton.visibility = View.VISIBLE
                saveButton.visibility = View.GONE
                deleteButton.visibility = View.GONE
                nameInput.isClickable = false
                nameInput.isCursorVisible = false
                nameInput.isFocusable = false
                nameInput.isFocusableInTouchMode = false
                posologyInput.isClickable = false
                posologyInput.isCursorVisible = false
                posologyInput.isFocusable = false
                posologyInput.isFocusableInTouchMode = false
                detailsInput.isClickable = false
                detailsInput.isCursorVisible = false
                detailsInput.isFocusable = false
                detailsInput.isFocusableInTouchMode = false
                nameInput.setText(medication!!.name)
                posologyInput.setText(medication!!.posology)
                detailsInput.setText(medication!!.details)
            }
        }
    }

    /**
     * Reverses the read-only setup from renderState. Delete appears only when medication is
     * non-null, and focus moves to the name field.
     */
    fun enableEditing() {
        editButton.visibility = View.GONE
        saveButton.visibility = View.VISIBLE
        deleteButton.visibility = if (medication!=null) View.VISIBLE else View.GONE
        nameInput.isClickable = true
        nameInput.isCursorVisible = true
        nameInput.isFocusable = true
        nameInput.isFocusableInTouchMode = true
        posologyInput.isClickable = true
        posologyInput.isCursorVisible = true
        posologyInput.isFocusable = true
        posologyInput.isFocusableInTouchMode = true
        detailsInput.isClickable = true
        detailsInput.isCursorVisible = true
        detailsInput.isFocusable = true
        detailsInput.isFocusableInTouchMode = true
        nameInput.requestFocus()
    }

    fun showDeleteDialog() {
        // Builds a confirm dialog from string resource ids. The negative button only dismisses it;
        // only the positive one reaches onDeleteConfirmed and so the view model.
        val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
        dialog.setIcon(android.R.drawable.ic_dialog_alert)
        dialog.setMessage(ResourceIds.Strings.deleteMedicationMessage)
        dialog.setNegativeButton(ResourceIds.Strings.deleteMedicationCancel) {dialog,_->
            dialog?.dismiss()
        }
        dialog.setPositiveButton(ResourceIds.Strings.deleteMedicationConfirm) {dialog,which->
            onDeleteConfirmed(dialog, which)
        }
        dialog.create().show()
    }

    fun onSaveClick(v: View) {
        // Both required fields are checked before returning, so every empty one shows its error at
        // once; the error-enabled flags then serve as the validation result. Details longer than
        // 255 characters also stop the save, without setting any error. For example, an empty name
        // with posology filled marks only the name and sends nothing.
        val layoutName: TextInputLayout = findViewById(ResourceIds.LayoutIds.nameInputLayout)
        val layoutPosology: TextInputLayout = findViewById(ResourceIds.LayoutIds.posologyInputLayout)
        val isErrorName = TextUtils.isEmpty(nameInput.text)
        if (isErrorName) {
            layoutName.setErrorEnabled(true)
            layoutName.error = getString(ResourceIds.Strings.requiredFieldError)
        } else {
            layoutName.setErrorEnabled(false)
        }
        if (TextUtils.isEmpty(posologyInput.text)) {
            layoutPosology.setErrorEnabled(true)
            layoutPosology.error = getString(ResourceIds.Strings.requiredFieldError)
        } else {
            layoutPosology.setErrorEnabled(false)
        }
        if(layoutName.isErrorEnabled || layoutPosology.isErrorEnabled || detailsInput.text.length>255)
            return
        // A loaded medication is changed in place and sent as PutMedication, so the held object
        // already carries the edits. Otherwise a new one is built with 0 as its first argument and
        // sent as PostMedication.
        if (medication!=null) {
            medication!!.name = nameInput.text.toString()
            medication!!.posology = posologyInput.text.toString()
            medication!!.details = detailsInput.text.toString()
            viewModel.onEvent(MedicationAction.PutMedication(medication!!))
        }else{
            val newMedication = Medication(0,
                nameInput.text.toString(),
                posologyInput.text.toString(),
                detailsInput.text.toString()
            )
            viewModel.onEvent(MedicationAction.PostMedication(newMedication))
        }
    }
}
