package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import com.norrorex.chat.NorrorexSdkTest;
import com.norrorex.chat.domain.entities.Professional;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfessionalCacheTest {
    @Test
    public void theProfessionalsAreCachedEncryptedAndReadBackByHashAndRoom() throws Exception {
        NorrorexSdkTest.signIn("patient-cache");
        ProfessionalRepositoryImpl repository = ServiceLocator.prescriptionsRepository.getValue();
        assertEquals(2, repository.getProfessionals().getRight().size());

        SharedPreferences cache = repository.getProfessionalPreferences().getPreferencesEncrypt().getContext()
                .getSharedPreferences("norroRexSDKProd_doctors", 0);
        String stored = cache.getString("doctors", null);
        assertFalse(stored.contains("Ana"));
        String key = repository.getProfessionalPreferences().getPreferencesEncrypt().getInstallationHelper().getInstallationGuid();
        assertTrue(AesCrypto.decrypt(stored, key).contains("Ana García"));
        assertEquals(null, AesCrypto.decrypt(stored, key + "x"));

        assertEquals("Luis Pérez", repository.findProfessional("pro-2").getRight().getName());
        assertEquals("pro-1", repository.getProfessional(101).getRight().getHash());
        assertTrue(repository.findProfessional("nobody") instanceof Either.Left);

        cache.edit().putInt("cacheVersion", 99).commit();
        List<Professional> stale = repository.getProfessionalPreferences().getProfessionals();
        assertTrue(stale.isEmpty());
    }
}
