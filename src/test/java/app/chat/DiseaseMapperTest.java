/*
 * Maps one ExternalDisease to a Disease. An ISO-8601 date string becomes the diagnosis date, read
 * back field by field through a Calendar. Text that is not a date leaves the resolution date null
 * instead of failing the mapping. The name passes through unchanged.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norrorex.chat.data.entities.ExternalDisease;
import com.norrorex.chat.domain.entities.Disease;
import java.util.Calendar;
import org.junit.Test;

public class DiseaseMapperTest {
    @Test
    public void readsTheServerDatesAndDropsUnparseableOnes() {
        Disease disease = DiseaseMapper.toDisease(new ExternalDisease(7, "Asthma", null,
                "2021-03-04T10:20:30.000Z", "not a date"));

        Calendar diagnosis = Calendar.getInstance();
        diagnosis.setTime(disease.getDiagnosisDate());
        assertEquals(2021, diagnosis.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, diagnosis.get(Calendar.MONTH));
        assertEquals(4, diagnosis.get(Calendar.DAY_OF_MONTH));
        assertEquals(10, diagnosis.get(Calendar.HOUR_OF_DAY));
        assertNull(disease.getResolutionDate());
        assertEquals("Asthma", disease.getName());
    }
}
