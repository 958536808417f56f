package app.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.n1_2
import java.util.concurrent.Executors

internal class ViewModelFactory2 : ViewModelProvider.Factory {
    /**
     * Each check asks whether the requested class is the listed view model or one of its
     * supertypes. The first match wins, so asking for a shared supertype returns the first listed
     * view model.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Dependencies are read from ServiceLocator on every create call. Unlisted classes throw
        // IllegalArgumentException.
        return when {
            modelClass.isAssignableFrom(DiseaseViewModel::class.java) -> {
                DiseaseViewModel(
                    useCaseDispatcher = n1_2.c(),
                    cacheStore = ServiceLocator.cacheStore.value
                )
            }

            modelClass.isAssignableFrom(DiseasesViewModel::class.java) -> {
                DiseasesViewModel(
                    useCaseDispatcher = n1_2.c(),
                    cacheStore = ServiceLocator.cacheStore.value
                )
            }

            modelClass.isAssignableFrom(MedicationsViewModel::class.java) -> {
                MedicationsViewModel(
                    useCaseDispatcher = n1_2.c(),
                    medicationsRepository = ServiceLocator.medicationRepository.value
                )
            }

            modelClass.isAssignableFrom(MedicationViewModel::class.java) -> {
                MedicationViewModel(
                    useCaseDispatcher = n1_2.c(),
                    medicationsRepository = ServiceLocator.medicationRepository.value
                )
            }

            modelClass.isAssignableFrom(AllergyViewModel2::class.java) -> {
                AllergyViewModel2(
                    useCaseDispatcher = n1_2.c(),
                    allergiesRepository = ServiceLocator.allergyRepository.value
                )
            }

            modelClass.isAssignableFrom(AllergyViewModel::class.java) -> {
                AllergyViewModel(
                    useCaseDispatcher = n1_2.c(),
                    allergiesRepository = ServiceLocator.allergyRepository.value
                )
            }

            modelClass.isAssignableFrom(ReportsViewModel::class.java) -> {
                ReportsViewModel(
                    useCaseDispatcher = n1_2.c(),
                    reportsRepository = ServiceLocator.prescriptionApi.value
                )
            }

            modelClass.isAssignableFrom(ReportsViewModel2::class.java) -> {
                ReportsViewModel2(
                    useCaseDispatcher = n1_2.c(),
                    reportsRepository = ServiceLocator.prescriptionApi.value
                )
            }

            modelClass.isAssignableFrom(PrescriptionsViewModel::class.java) -> {
                PrescriptionsViewModel(
                    useCaseDispatcher = n1_2.c(),
                    prescriptionsRepository = ServiceLocator.documentRepository.value
                )
            }

            modelClass.isAssignableFrom(ProfessionalViewModel::class.java) -> {
                ProfessionalViewModel(
                    useCaseDispatcher = n1_2.c(),
                    professionalsRepository = ServiceLocator.prescriptionsRepository.value
                )
            }

            modelClass.isAssignableFrom(ProfessionalsViewModel::class.java) -> {
                ProfessionalsViewModel(
                    useCaseDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
                    professionalsRepository = ServiceLocator.prescriptionsRepository.value
                )
            }

            modelClass.isAssignableFrom(ChatViewModel::class.java) -> {
                // The only view model that is also given the inbox handler.
                ChatViewModel(
                    useCaseDispatcher = n1_2.c(),
                    professionalsRepository = ServiceLocator.prescriptionsRepository.value,
                    inboxHandler = ServiceLocator.inboxService.value
                )
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
