/*
 * Shows one allergy for viewing, creating, editing or deleting. The screen has two modes:
 * read-only after the view model emits OnLoad, and editable after enableEditing, which a new
 * allergy gets straight away. User actions become AllergyAction events sent to
 * AllergyViewModel.onEvent. Results come back only through the observed state, where an error or a
 * closed state leaves the screen. Severity lives in the tags of five icons: setSeverityIcons
 * writes the tags and getSeverity reads them back when saving.
 */
package com.norrorex.chat.presentation.features.allergy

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
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import app.chat.AllergyViewModel
import app.chat.ServiceLocator
import app.chat.TitledSectionView
import com.google.android.material.textfield.TextInputLayout
import com.norrorex.chat.domain.entities.Allergy
import com.norrorex.chat.presentation.common.views.TitleBarBaseActivity
import resources.R

class AllergyActivity : TitleBarBaseActivity(){

    private lateinit var viewModel: AllergyViewModel
    /**
     * Null while creating a new allergy; set by OnLoad. It decides whether saving sends PutAllergy
     * or PostAllergy and whether the delete button is shown.
     */
    private var allergy: Allergy? = null

    private lateinit var editButton: ImageView
    private lateinit var saveButton: TextView
    private lateinit var deleteButton: AppCompatButton

    private lateinit var nameInput: EditText
    private lateinit var detailsInput: EditText

    /**
     * Each icon's tag is 1 when lit and DEFAULT_INDEX (0) when off, and getSeverity turns the tags
     * back into a number.
     */
    private lateinit var severityIcon1: ImageView
    private lateinit var severityIcon2: ImageView
    private lateinit var severityIcon3: ImageView
    private lateinit var severityIcon4: ImageView
    private lateinit var severityIcon5: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleBar(TitledSectionView(this, getString(R.string.allergy_title)))

        setContentView(R.layout.activity_allergy)

        viewModel = ViewModelProvider(this, ServiceLocator.getSettings())
            .get(AllergyViewModel::class.java)
        viewModel.state.observe(this) { state -> render(state) }

        editButton = findViewById(R.id.edit_button)
        saveButton = findViewById<TextView>(R.id.save_button)
        deleteButton = findViewById<AppCompatButton>(R.id.delete_button)

        nameInput = findViewById<EditText>(R.id.name_input)
        severityIcon1 = findViewById<ImageView>(R.id.severity_icon1)
        severityIcon2 = findViewById<ImageView>(R.id.severity_icon2)
        severityIcon3 = findViewById<ImageView>(R.id.severity_icon3)
        severityIcon4 = findViewById<ImageView>(R.id.severity_icon4)
        severityIcon5 = findViewById<ImageView>(R.id.severity_icon5)
        detailsInput = findViewById<EditText>(R.id.details_input)

        // A missing extra reads as 0, which means a new allergy: three icons are lit and editing
        // opens at once. Any other id requests a load, and the screen fills in when OnLoad
        // arrives.
        val id = intent.getLongExtra("allergy_id", 0)

        if (id != 0L) {
            viewModel.onEvent(AllergyAction.LoadAllergy(id))
        }
        else {
            setSeverityIcons(3)
            enableEditing()
        }

        findViewById<View>(R.id.edit_button).setOnClickListener { this@AllergyActivity.enableEditing() }
        // Clears the required-name error as soon as the name has text, so the message from a
        // failed save goes away while the user types.
        this@AllergyActivity.nameInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    if (!TextUtils.isEmpty(this@AllergyActivity.nameInput.text)) {
                        this@AllergyActivity.findViewById<TextInputLayout>(R.id.name_input_layout)
                            .setErrorEnabled(false)
                    }
                }

                override fun afterTextChanged(editable: Editable) {}
            }
        )

        findViewById<View>(R.id.save_button).setOnClickListener(View.OnClickListener { view ->
            this@AllergyActivity.onSaveClick(view)
        })

        findViewById<View>(R.id.delete_button).setOnClickListener { this@AllergyActivity.showDeleteDialog() }
        findViewById<View>(R.id.back_button).setOnClickListener { this@AllergyActivity.onBackPressed() }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDeleteClick(view: View) {
        showDeleteDialog();
    }

    /**
     * Saving is blocked with an error message on an empty name, and blocked silently when the
     * details are longer than 255 characters. A valid save disables the name layout and sends
     * PutAllergy with the edited loaded allergy, or PostAllergy with id 0 for a new one. Any reply
     * arrives through render.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onSaveClick(view: View) {
        var nameLayout : TextInputLayout = findViewById<TextInputLayout>(R.id.name_input_layout);

        if (TextUtils.isEmpty(nameInput.text)) {
            nameLayout.setErrorEnabled(true);
            nameLayout.setError(getString(R.string.allergy_name_required));
            return;
        }

        if (detailsInput.text.length > 255) {
            return;
        }

        nameLayout.isEnabled = false

        if (allergy != null) {
            allergy!!.title = nameInput.text.toString()
            allergy!!.severity = getSeverity()
            allergy!!.details = detailsInput.text.toString();

            viewModel.onEvent(AllergyAction.PutAllergy(allergy!!))

        } else {
            viewModel.onEvent(
                AllergyAction.PostAllergy(Allergy(
                    0,
                    nameInput.text.toString(),
                    getSeverity(),
                    detailsInput.text.toString()))
            )
        }
    }

    /**
     * Tag value for an unlit severity icon; setSeverityIcons writes it to all five icons before
     * lighting any.
     */
    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onEditClick(view: View) {
        enableEditing()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * allergy!! relies on the delete button, the only path to this dialog, being visible only when
     * allergy is non-null (see enableEditing).
     */
    private fun onDeleteConfirmed(dialog: DialogInterface, button: Int) {
        viewModel.onEvent(AllergyAction.DeleteAllergy(allergy!!.id))
    }

    /**
     * OnError and AllergyClosed both leave through onBackPressed. OnLoad stores the allergy, hides
     * save and delete, makes both inputs unfocusable, removes the severity click listeners and
     * then fills in the values.
     */
    private fun render(state: AllergyState) {
        when (state) {
            is AllergyState.OnError -> {
                onBackPressed()
            }
            is AllergyState.AllergyClosed -> {
                onBackPressed()
            }
            is AllergyState.OnLoad -> {
                allergy = state.allergy
                editButton.visibility = View.VISIBLE
                saveButton.visibility = View.GONE
                deleteButton.visibility = View.GONE
                nameInput.setClickable(false)
                nameInput.setCursorVisible(false)
                nameInput.setFocusable(false)
                nameInput.setFocusableInTouchMode(false)
                detailsInput.setClickable(false)
                detailsInput.setCursorVisible(false)
                detailsInput.setFocusable(false)
                detailsInput.setFocusableInTouchMode(false)
                severityIcon1.setOnClickListener(null)
                severityIcon2.setOnClickListener(null)
                severityIcon3.setOnClickListener(null)
                severityIcon4.setOnClickListener(null)
                severityIcon5.setOnClickListener(null)
                nameInput.setText(allergy!!.title)
                setSeverityIcons(allergy!!.severity)
                detailsInput.setText(allergy!!.details)
            }
        }
    }

    /**
     * All icons are first set grey with tag 0, then the first n are lit with tag 1. For example, 3
     * lights icons 1 to 3 and leaves 4 and 5 grey. Null or any value outside 1..5 leaves every
     * icon grey, so getSeverity then returns 0.
     */
    private fun setSeverityIcons(severity: Long?) {
        val yellow = R.drawable.severity_on
        val grey = R.drawable.severity_off;

        severityIcon1.setImageResource(grey);
        severityIcon1.tag = DEFAULT_INDEX
        severityIcon2.setImageResource(grey)
        severityIcon2.tag = DEFAULT_INDEX
        severityIcon3.setImageResource(grey)
        severityIcon3.tag = DEFAULT_INDEX
        severityIcon4.setImageResource(grey)
        severityIcon4.tag = DEFAULT_INDEX
        severityIcon5.setImageResource(grey)
        severityIcon5.tag = DEFAULT_INDEX

        when (severity?.toInt()) {
            1 -> {
                severityIcon1.setImageResource(yellow)
                severityIcon1.tag = 1;
            }
            2 -> {
                severityIcon1.setImageResource(yellow)
                severityIcon1.tag = 1;
                severityIcon2.setImageResource(yellow)
                severityIcon2.tag = 1;
            }
            3 -> {
                severityIcon1.setImageResource(yellow)
                severityIcon1.tag = 1;
                severityIcon2.setImageResource(yellow)
                severityIcon2.tag = 1;
                severityIcon3.setImageResource(yellow)
                severityIcon3.tag = 1;
            }
            4 -> {
                severityIcon1.setImageResource(yellow)
                severityIcon1.tag = 1;
                severityIcon2.setImageResource(yellow)
                severityIcon2.tag = 1;
                severityIcon3.setImageResource(yellow)
                severityIcon3.tag = 1;
                severityIcon4.setImageResource(yellow)
                severityIcon4.tag = 1;
            }
            5 -> {
                severityIcon1.setImageResource(yellow)
                severityIcon1.tag = 1;
                severityIcon2.setImageResource(yellow)
                severityIcon2.tag = 1;
                severityIcon3.setImageResource(yellow)
                severityIcon3.tag = 1;
                severityIcon4.setImageResource(yellow)
                severityIcon4.tag = 1;
                severityIcon5.setImageResource(yellow)
                severityIcon5.tag = 1;
            }
        }
    }

    /**
     * The delete button appears only for an existing allergy, because a new one has no id to
     * delete.
     */
    private fun enableEditing() {
        editButton.visibility = View.GONE
        saveButton.visibility = View.VISIBLE
        deleteButton.visibility = if (allergy != null) View.VISIBLE else View.GONE

        nameInput.setClickable(true)
        nameInput.setCursorVisible(true)
        nameInput.setFocusable(true)
        nameInput.setFocusableInTouchMode(true)

        detailsInput.setClickable(true)
        detailsInput.setCursorVisible(true)
        detailsInput.setFocusable(true)
        detailsInput.setFocusableInTouchMode(true)

        // Clicking icon n redraws the icons with severity n, so the lit icons always form a run
        // that starts at icon 1.
        severityIcon1.setOnClickListener(SeverityClickListener(1))
        severityIcon2.setOnClickListener(SeverityClickListener(2))
        severityIcon3.setOnClickListener(SeverityClickListener(3))
        severityIcon4.setOnClickListener(SeverityClickListener(4))
        severityIcon5.setOnClickListener(SeverityClickListener(5))

        nameInput.requestFocus()
    }

    /**
     * Checks from icon 5 down and returns the highest lit one. Because setSeverityIcons always
     * lights a run starting at icon 1, this equals the number lit: with icons 1 to 4 tagged 1,
     * icon 5 fails and 4 is returned. A null tag, before any setSeverityIcons call, counts as
     * unlit.
     */
    fun getSeverity(): Long {
        if (severityIcon5.tag != null && severityIcon5.tag as Int == 1)
            return 5
        if (severityIcon4.tag != null && severityIcon4.tag as Int == 1)
            return 4
        if (severityIcon3.tag != null && severityIcon3.tag as Int == 1)
            return 3
        if (severityIcon2.tag != null && severityIcon2.tag as Int == 1)
            return 2
        if (severityIcon1.tag != null && severityIcon1.tag as Int == 1)
            return 1
        return 0

    }

    /**
     * Holds the severity that its icon stands for and redraws all five icons to match when that
     * icon is clicked.
     */
    inner class SeverityClickListener(private val severity: Long?) : View.OnClickListener {
        override fun onClick(view: View) {
            setSeverityIcons(severity);
        }
    }

    /**
     * Cancel only dismisses the dialog. Delete sends DeleteAllergy through onDeleteConfirmed, and
     * the screen then waits for a state from render.
     */
    private fun showDeleteDialog() {
        val builder : AlertDialog.Builder = AlertDialog.Builder(this);

        builder.setIcon(android.R.drawable.ic_dialog_alert)
        builder.setMessage(R.string.delete_allergy_message)
        builder.setNegativeButton(R.string.cancel,
            DialogInterface.OnClickListener { dialog: DialogInterface, button: Int ->
                dialog.dismiss()
            })

        builder.setPositiveButton(R.string.delete,
            DialogInterface.OnClickListener { dialog: DialogInterface, button: Int ->
                this.onDeleteConfirmed(dialog, button)
            })


        val alert: AlertDialog = builder.create()
        alert.show()
    }
}
