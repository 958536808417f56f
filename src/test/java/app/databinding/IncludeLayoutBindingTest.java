/*
 * Inflates FormBarrierBinding with a Robolectric activity's context, then sets showHeader both
 * ways. Each time, exactly one of the two toolbars must be visible. The looper is idled after each
 * setter because the rebinding is posted, not run inline; without the idle, the visibilities read
 * would still be the old ones.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A layout with two included toolbars: the included bindings are made, and a variable change rebinds on the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncludeLayoutBindingTest {

    @Test
    public void showHeaderSwitchesBetweenTheIncludedToolbars() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FormBarrierBinding binding = FormBarrierBinding.inflate(LayoutInflater.from(activity));
        // header is bound through its generated Impl class, while footer only has to be some
        // ToolbarHomeBinding.
        assertTrue(binding.header instanceof HomeToolbarBindingImpl);
        assertTrue(binding.footer instanceof ToolbarHomeBinding);

        binding.setShowHeader(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.header.getRoot().getVisibility());
        assertEquals(View.GONE, binding.footer.getRoot().getVisibility());

        binding.setShowHeader(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.header.getRoot().getVisibility());
        assertEquals(View.VISIBLE, binding.footer.getRoot().getVisibility());
    }
}
