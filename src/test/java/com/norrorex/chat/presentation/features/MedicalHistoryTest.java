package com.norrorex.chat.presentation.features;

import static com.norrorex.chat.NorrorexSdkTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.resources.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.norrorex.chat.NorrorexSDK;
import com.norrorex.chat.NorrorexSdkTest;
import com.norrorex.chat.presentation.features.allergies.AllergiesActivity;
import com.norrorex.chat.presentation.features.allergy.AllergyActivity;
import com.norrorex.chat.presentation.features.disease.DiseaseActivity;
import com.norrorex.chat.presentation.features.diseases.DiseasesActivity;
import com.norrorex.chat.presentation.features.history.MedicalHistoryActivity;
import com.norrorex.chat.presentation.features.medication.MedicationActivity;
import com.norrorex.chat.presentation.features.medications.MedicationsActivity;
import com.norrorex.chat.presentation.features.prescriptions.PrescriptionsListActivity;
import com.norrorex.chat.presentation.features.report.ReportDetailActivity;
import com.norrorex.chat.presentation.features.reports.ReportsActivity;
import datepicker.DatePickers;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MedicalHistoryTest {

    /** FileProvider keeps each authority's roots for the process; each test has its own files. */
    @Before
    public void forgetFileRoots() throws Exception {
        // The cache is a private static map, so it is reached by reflection and read with a null
        // instance. Without clearing it, a FileProvider lookup in a later test could reuse
        // directory roots built for an earlier test's application files.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static List<JsonObject> records(String user, String kind) {
        return StandInServer.chat.records.get(user).get(kind);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and becoming visible, so its
        // views can be found and clicked as soon as this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // An intent with no extras; in these tests that opens a form for a new record.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen that the given activity started last. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Taking the intent consumes it from the activity's started-activity queue. The class-name
        // check is what proves the click led to the expected screen, since building the activity
        // below accepts whatever intent it is given.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /**
     * Must follow a click that has shown the delete dialog; the cast fails if the latest dialog is
     * not an AlertDialog.
     */
    private static void confirmDelete() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theMenuLeadsToEachKindOfRecord() throws Exception {
        // A distinct user name keeps this test's server records apart from those of the other
        // tests.
        NorrorexSdkTest.signIn("history-menu");
        NorrorexSDK.getInstance().openMedicalHistory(RuntimeEnvironment.getApplication());
        // The SDK starts the menu from the application context, so the intent is taken from the
        // application's shadow, not from an activity.
        Intent menu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MedicalHistoryActivity activity = open(MedicalHistoryActivity.class, menu);
        ListView options = activity.findViewById(R.id.options_list);
        // Five options are listed; index 4, the last, is expected to read Prescriptions and to
        // open the prescriptions list when clicked.
        assertEquals(5, options.getAdapter().getCount());
        View row = options.getAdapter().getView(4, null, options);
        assertEquals("Prescriptions", ((TextView) row.findViewById(R.id.optionLabel)).getText().toString());
        options.performItemClick(row, 4, 4);
        assertEquals(PrescriptionsListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAllergyIsAddedListedEditedAndDeleted() throws Exception {
        NorrorexSdkTest.signIn("history-allergy");
        AllergyActivity form = open(AllergyActivity.class);
        ((EditText) form.findViewById(R.id.name_input)).setText("Penicillin");
        // Selecting the fourth severity icon should store severity 4, checked below on the server
        // record rather than on screen.
        form.findViewById(R.id.severity_icon4).performClick();
        form.findViewById(R.id.save_button).performClick();
        // The test treats the form finishing as the end of the save before it reads the server
        // record.
        waitFor(form::isFinishing);
        assertEquals(4, records("history-allergy", "allergies").get(0).get("severity").getAsInt());

        AllergiesActivity list = open(AllergiesActivity.class);
        ListView rows = list.findViewById(R.id.list_view);
        // The list loads asynchronously; a count of 1 means the new allergy has arrived.
        waitFor(() -> rows.getAdapter().getCount() == 1);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        // The row click must have started the allergy screen again, now for that row's record.
        AllergyActivity detail = next(list, AllergyActivity.class);
        // Waiting for the stored name shows the detail screen has loaded the record before it is
        // edited.
        waitFor(() -> ((EditText) detail.findViewById(R.id.name_input)).getText().toString().equals("Penicillin"));
        // Edit is pressed before the severity is changed and saved.
        detail.findViewById(R.id.edit_button).performClick();
        detail.findViewById(R.id.severity_icon2).performClick();
        detail.findViewById(R.id.save_button).performClick();
        waitFor(detail::isFinishing);
        // The first stored record now has severity 2.
        assertEquals(2, records("history-allergy", "allergies").get(0).get("severity").getAsInt());

        // Opens the allergy straight from its server id instead of going through the list.
        AllergyActivity again = open(AllergyActivity.class, new Intent(RuntimeEnvironment.getApplication(), AllergyActivity.class)
                .putExtra("allergy_id", records("history-allergy", "allergies").get(0).get("id").getAsLong()));
        // The edit button becoming visible marks the record as loaded.
        waitFor(() -> again.findViewById(R.id.edit_button).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.edit_button).performClick();
        again.findViewById(R.id.delete_button).performClick();
        confirmDelete();
        waitFor(again::isFinishing);
        // After the confirmed delete, the user's allergy list on the server is empty.
        assertTrue(records("history-allergy", "allergies").isEmpty());
    }

    @Test
    public void theFormsRefuseARecordWithoutItsRequiredFields() throws Exception {
        NorrorexSdkTest.signIn("history-forms");
        // Snapshot of the server's request count; the last assertion compares against it to show
        // that none of the refused saves sent anything.
        int requests = StandInServer.chat.requests.size();
        AllergyActivity allergy = open(AllergyActivity.class);
        // Saving a blank allergy form must flag the name field.
        allergy.findViewById(R.id.save_button).performClick();
        assertTrue(((TextInputLayout) allergy.findViewById(R.id.name_input_layout)).isErrorEnabled());

        DiseaseActivity disease = open(DiseaseActivity.class);
        disease.findViewById(R.id.save_button).performClick();
        assertTrue(((TextInputLayout) disease.findViewById(R.id.nameInputLayout)).isErrorEnabled());

        MedicationActivity medication = open(MedicationActivity.class);
        ((EditText) medication.findViewById(R.id.nameInput)).setText("Ibuprofen");
        medication.findViewById(R.id.save_button).performClick();
        assertTrue(((TextInputLayout) medication.findViewById(R.id.posologyInputLayout)).isErrorEnabled());
        // None of the three forms may close after a refused save.
        assertTrue(!allergy.isFinishing() && !disease.isFinishing() && !medication.isFinishing());
        assertEquals(requests, StandInServer.chat.requests.size());
    }

    @Test
    public void aDiseaseKeepsItsDiagnosisDate() throws Exception {
        NorrorexSdkTest.signIn("history-disease");
        DiseaseActivity form = open(DiseaseActivity.class);
        ((EditText) form.findViewById(R.id.nameInput)).setText("Asthma");
        form.findViewById(R.id.diagnosisDateInput).performClick();
        // Clicking the date field shows the picker as a fragment; executePendingTransactions
        // commits it now so the tag lookup below can find it.
        form.getSupportFragmentManager().executePendingTransactions();
        ((DatePickers.DatePickerFragment) form.getSupportFragmentManager().findFragmentByTag("datePicker"))
                .onDateSet(null, 2021, 2, 4);
        // onDateSet takes a zero-based month, so year 2021, month 2, day 4 is day 4 of the third
        // month, shown day first as 4/3/2021.
        assertEquals("Date 4/3/2021", ((EditText) form.findViewById(R.id.diagnosisDateInput)).getText().toString());
        form.findViewById(R.id.save_button).performClick();
        waitFor(form::isFinishing);
        // The server keeps the date with a time part after T; only the date prefix is checked.
        assertTrue(records("history-disease", "diseases").get(0).get("diagnosis_date").getAsString().startsWith("2021-03-04T"));

        DiseasesActivity list = open(DiseasesActivity.class);
        ListView rows = list.findViewById(R.id.diseasesList);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        // A null view is passed, so the click is identified by its position alone.
        rows.performItemClick(null, 0, 0);
        DiseaseActivity detail = next(list, DiseaseActivity.class);
        waitFor(() -> ((EditText) detail.findViewById(R.id.nameInput)).getText().toString().equals("Asthma"));
        assertEquals("Date 4/3/2021", ((EditText) detail.findViewById(R.id.diagnosisDateInput)).getText().toString());
        // Not resolved: no resolution date is shown.
        assertEquals("", ((EditText) detail.findViewById(R.id.resolutionDateInput)).getText().toString());
        // Delete is reached through edit mode, then confirmed in the dialog.
        detail.findViewById(R.id.edit_button).performClick();
        detail.findViewById(R.id.deleteButton).performClick();
        confirmDelete();
        waitFor(detail::isFinishing);
        assertTrue(records("history-disease", "diseases").isEmpty());
    }

    @Test
    public void aMedicationIsAddedAndListed() throws Exception {
        NorrorexSdkTest.signIn("history-medication");
        MedicationActivity form = open(MedicationActivity.class);
        ((EditText) form.findViewById(R.id.nameInput)).setText("Ibuprofen");
        ((EditText) form.findViewById(R.id.posologyInput)).setText("600 mg every 8 h");
        form.findViewById(R.id.save_button).performClick();
        waitFor(form::isFinishing);

        MedicationsActivity list = open(MedicationsActivity.class);
        ListView rows = list.findViewById(R.id.f_medications_list);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        // The progress bar is gone once the rows have loaded.
        assertEquals(View.GONE, list.findViewById(R.id.f_medications_progress_bar).getVisibility());
        View row = rows.getAdapter().getView(0, null, rows);
        // The row's detail line carries the posology exactly as typed.
        assertEquals("600 mg every 8 h", ((TextView) row.findViewById(R.id.record_detail)).getText().toString());
    }

    @Test
    public void aDetailScreenOpenedWithoutItsListCloses() throws Exception {
        NorrorexSdkTest.signIn("history-cache");
        // An id this user never stored; the screen is expected to close itself rather than stay
        // open.
        AllergyActivity detail = open(AllergyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllergyActivity.class).putExtra("allergy_id", 424242L));
        waitFor(detail::isFinishing);
    }

    @Test
    public void aReportIsShownAndItsPdfSavedAndOpened() throws Exception {
        NorrorexSdkTest.signIn("history-report");
        ReportsActivity list = open(ReportsActivity.class);
        ListView rows = list.findViewById(R.id.reports_list);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        rows.performItemClick(null, 0, 0);
        ReportDetailActivity detail = next(list, ReportDetailActivity.class);
        assertEquals("Tension headache", ((TextView) detail.findViewById(R.id.analysis)).getText().toString());

        // The download writes the PDF into the app's own downloads directory under a fixed name;
        // polling for the file covers the asynchronous write.
        detail.findViewById(R.id.download_button).performClick();
        File pdf = new File(detail.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "REPORT_history-report_04_03_2024.pdf");
        waitFor(pdf::exists);
        // Once saved, the file is handed to a viewer with ACTION_VIEW and the PDF MIME type.
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void aPrescriptionPdfIsSavedUnderItsProfessionalAndDate() throws Exception {
        NorrorexSdkTest.signIn("history-prescription");
        PrescriptionsListActivity list = open(PrescriptionsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.c_recipes_recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // A RecyclerView has no view holders until it is measured and laid out, so the holder
        // lookup below needs these two calls. The 480 by 800 size only has to fit the first row.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        // Tapping the prescription row saves its PDF to the downloads directory, then opens it.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        File pdf = new File(list.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "REC_Ana García_04_03_2024.pdf");
        waitFor(pdf::exists);
        assertEquals("application/pdf", shadowOf(list).getNextStartedActivity().getType());
    }
}
