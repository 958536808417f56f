/*
 * Repository contracts for the chat data: installation and authentication, the user, diseases,
 * medications, prescriptions and reports. Each result is typed Either<Exception, T>, so it carries
 * an exception type beside the value type instead of declaring thrown exceptions.
 */
package app.chat

import com.norrorex.chat.data.entities.AuthenticateBody
import com.norrorex.chat.data.entities.AuthenticateResponse
import com.norrorex.chat.data.entities.InstallationBody
import com.norrorex.chat.data.entities.PrescriptionData
import com.norrorex.chat.data.entities.ReportData
import com.norrorex.chat.domain.entities.Disease
import com.norrorex.chat.domain.entities.Medication
import com.norrorex.chat.domain.entities.Prescription
import com.norrorex.chat.domain.entities.Report
import com.norrorex.chat.domain.entities.User

interface InstallationRepository {
    /**
     * Install and unregister give Unit; only authenticate returns a body, the
     * AuthenticateResponse.
     */
    fun install(body: InstallationBody): Either<Exception, Unit>
    fun authenticate(body: AuthenticateBody): Either<Exception, AuthenticateResponse>
    fun unregister(): Either<Exception, Unit>
}

interface UserRepository {
    fun fetchUnreadMessageCount(): Either<Exception, Int>
    fun getUser(): Either<Exception, User>
}

interface DiseaseRepository {
    fun findById(id: Long): Either<Exception, Disease>
    fun getAll(): Either<Exception, List<Disease>>
    fun deleteDisease(id: Long): Either<Exception, Unit>
    /**
     * Create and update both take a whole Disease and give a Disease back, unlike the delete,
     * which gives Unit.
     */
    fun createDisease(disease: Disease): Either<Exception, Disease>
    fun updateDisease(disease: Disease): Either<Exception, Disease>
}

interface MedicationRepository {
    fun getMedication(id: Long): Either<Exception, Medication>
    fun fetchMedications(): Either<Exception, List<Medication>>
    fun deleteMedication(id: Long): Either<Exception, Unit>
    fun updateMedication(medication: Medication): Either<Exception, Medication>
    fun createMedication(medication: Medication): Either<Exception, Medication>
}

interface PrescriptionRepository {
    fun fetchPrescriptions(): Either<Exception, List<Prescription>>
    /**
     * A single prescription is looked up by uuid rather than by numeric id, and it comes back as
     * PrescriptionData, a different type from the listed Prescription.
     */
    fun getPrescription(uuid: String): Either<Exception, PrescriptionData>
}

interface ReportsRepository {
    fun getReports(): Either<Exception, List<Report>>
    /**
     * Reports follow the prescription pattern: a list of Report, and ReportData for one uuid.
     */
    fun getReport(uuid: String): Either<Exception, ReportData>
}
