package com.norrorex.chat.presentation.features.chat;

import static com.norrorex.chat.NorrorexSdkTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.DoctorProfileActivity;
import app.chat.ServiceLocator;
import app.resources.R;
import com.norrorex.chat.NorrorexSdkTest;
import com.norrorex.chat.presentation.common.views.ImageViewerActivity;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import standin.ChatSocketServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theProfileShowsTheCachedProfessional() throws Exception {
        NorrorexSdkTest.signIn("screens-profile");
        // Loading the professionals first fills the cache that the profile screen reads by hash.
        ServiceLocator.prescriptionsRepository.getValue().getProfessionals();
        DoctorProfileActivity profile = Robolectric.buildActivity(DoctorProfileActivity.class,
                new Intent(app, DoctorProfileActivity.class).putExtra(DoctorProfileActivity.EXTRA_PROFESSIONAL_HASH, "pro-2")).setup().get();
        // The name arrives asynchronously, so the check polls until it shows.
        waitFor(() -> ((TextView) profile.findViewById(R.id.profile_name)).getText().toString().equals("Luis Pérez"));
        assertEquals("Paediatrician", ((TextView) profile.findViewById(R.id.profile_speciality)).getText().toString());
    }

    @Test
    public void aFileSentInTheRoomReachesTheServerAndIsAnswered() throws Exception {
        NorrorexSdkTest.signIn("screens-file");
        ServiceLocator.prescriptionsRepository.getValue().getProfessionals();
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("doctorUserHash", "pro-2")).setup();
        ChatActivity chat = controller.get();
        // The test waits until the attach button is enabled before using it.
        waitFor(() -> chat.findViewById(R.id.chat_attach).isEnabled());
        Uri file = Uri.parse("content://documents/analysis.pdf");
        // Registers a document whose bytes start with a PDF header, so opening the uri through the
        // content resolver yields data.
        shadowOf(app.getContentResolver()).registerInputStream(file, new ByteArrayInputStream("%PDF-1.4".getBytes(StandardCharsets.US_ASCII)));

        chat.findViewById(R.id.chat_attach).performClick();
        // The attach click starts a picker; feeding its intent back with RESULT_OK and the uri
        // stands for the user's choice.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(file));

        waitFor(() -> {
            // The socket server fills its received list from another thread, so the list is read
            // under its own lock. The match wants a "message" event of type "file" that also has
            // the asserted numeric field.
            synchronized (ChatSocketServer.received) {
                return ChatSocketServer.received.stream().anyMatch(e -> e.get(0).getAsString().equals("message")
                        && e.get(4).getAsString().equals("file") && e.get(2).getAsInt() == 102);
            }
        });
        RecyclerView messages = chat.findViewById(R.id.chat_messages);
        // Two items are expected, the sent file and the reply; the view types are compared as the
        // adapter reports them.
        waitFor(() -> messages.getAdapter().getItemCount() == 2 && messages.getAdapter().getItemViewType(0) == 7);
        assertEquals(0, messages.getAdapter().getItemViewType(1));
        // Runs the room's teardown before the test ends.
        controller.destroy();
    }

    @Test
    public void theImageViewerShowsAnImageFile() throws Exception {
        NorrorexSdkTest.signIn("screens-image");
        File image = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 40 by 30 PNG in the cache directory gives the viewer a real file to decode from
            // the path extra.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class,
                new Intent(app, ImageViewerActivity.class).putExtra("imagePath", image.getPath())).setup().get();
        // Loading is over when the indicator is gone, and the viewer must still be open
        // afterwards.
        waitFor(() -> viewer.findViewById(R.id.image_viewer_loading).getVisibility() == View.GONE);
        assertTrue(!viewer.isFinishing());
    }
}
