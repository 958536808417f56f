/*
 * Gives the chat module's screens a shared base whose onResume calls the onReady hook, plus static
 * launchers that start each module screen with its id or hash as an extra. The launchNew variants
 * pass id 0 to the matching launcher. openPdf shares a file through a FileProvider with read
 * permission.
 */
package com.norrorex.chat.presentation.common.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.norrorex.chat.presentation.features.allergy.AllergyActivity;
import com.norrorex.chat.presentation.features.disease.DiseaseActivity;
import com.norrorex.chat.presentation.features.medication.MedicationActivity;

import java.io.File;

import app.chat.DoctorProfileActivity;

/**
 * Base of the chat module's screens: onReady runs each time the screen comes to the front, so
 * lists reload after an edit; the launchers open the module's screens.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subclasses override onReady rather than onResume; the base version does nothing.
        onReady();
    }

    public void onReady() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void launchAllergy(Context context, long id) {
        // The extra key differs for each screen (allergy_id, disease_id, medication_id), and the
        // opened screen has to read that same key.
        context.startActivity(new Intent(context, AllergyActivity.class).putExtra("allergy_id", id));
    }

    public static void launchNewAllergy(Context context) {
        launchAllergy(context, 0L);
    }

    public static void launchDisease(Context context, long id) {
        context.startActivity(new Intent(context, DiseaseActivity.class).putExtra("disease_id", id));
    }

    public static void launchNewDisease(Context context) {
        launchDisease(context, 0L);
    }

    public static void launchMedication(Context context, long id) {
        context.startActivity(new Intent(context, MedicationActivity.class).putExtra("medication_id", id));
    }

    public static void launchNewMedication(Context context) {
        launchMedication(context, 0L);
    }

    public static void launchImageViewer(Context context, String imagePath) {
        context.startActivity(new Intent(context, ImageViewerActivity.class).putExtra("imagePath", imagePath));
    }

    public static void launchDoctorProfile(Context context, String hash) {
        context.startActivity(new Intent(context, DoctorProfileActivity.class)
                .putExtra(DoctorProfileActivity.EXTRA_PROFESSIONAL_HASH, hash));
    }

    /**
     * Hands a saved PDF to the app that views PDFs.
     */
    public static void openPdf(Context context, File file) {
        // The authority is the package name plus .norrorex.files. It must match a FileProvider
        // declared for the app, and the file must lie under a path that provider shares, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".norrorex.files", file);
        // FLAG_GRANT_READ_URI_PERMISSION lets the viewing app read the content URI. If no
        // installed app handles PDFs, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
