/*
 * Shows an image passed as the "imagePath" extra in a zoomable view. Glide loads it from a URL or
 * a local file, and the decoded bitmap is written to a file with BitmapFileWriter.
 * SubsamplingScaleImageView then displays that file, hiding the loading view. A failed load, a
 * failed write or a missing path closes the activity, and the written file is deleted in
 * onDestroy.
 */
package com.norrorex.chat.presentation.common.views;

import app.chat.BitmapFileWriter;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.norrorex.chat.NorrorexSDK;

import java.io.File;
import java.util.Locale;

import app.resources.ResourceIds;

@Keep
public class ImageViewerActivity extends BaseActivity {

    private File imageFile;

    /**
     * A hand-built target lets the activity choose the requested size and handle the result
     * itself.
     */
    private BaseTarget target = new BaseTarget() {
        @Override
        public void onResourceReady(Object resource, Transition transition) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;

            try {
                // The viewer reads from a URI, so the in-memory bitmap is written to a file first.
                imageFile = BitmapFileWriter.write(ImageViewerActivity.this, bitmapDrawable.getBitmap());

                ((SubsamplingScaleImageView) findViewById(ResourceIds.LayoutIds.image_viewer_image)).setImage(ImageSource.uri(Uri.fromFile(imageFile)));
                findViewById(ResourceIds.LayoutIds.image_viewer_loading).setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            finish();
        }

        @Override
        public void getSize(SizeReadyCallback cb) {
            // Requesting SIZE_ORIGINAL stops Glide from downscaling, so zooming keeps the full
            // resolution.
            cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
        }

        @Override
        public void removeCallback(SizeReadyCallback cb) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(ResourceIds.ResourceGroupL.activity_image_viewer);

        NorrorexSDK instance = NorrorexSDK.getInstance();

        if (instance == null) {
            Log.e("NorrorexClient", "NorrorexClient not initialized");
            finish();
            return;
        }

        String imagePath = getIntent().getStringExtra("imagePath");

        if (imagePath == null) {
            finish();
            return;
        }
        RequestBuilder<Drawable> builder;
        // The check ignores case and leading spaces, and "https" also matches. Any other value is
        // treated as a file path.
        if (imagePath.trim().toLowerCase(Locale.ROOT).startsWith("http")) {
            builder = Glide.with(this).load(imagePath);
        } else {
            builder = Glide.with(this).load(new File(imagePath));
        }

        builder.into(target);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // imageFile is set only after a successful write, so it stays null when loading failed or
        // never finished.
        if (imageFile != null) imageFile.delete();
    }
}
