/*
 * Creates each screen's ViewModel for ViewModelProvider, choosing the constructor by the requested
 * class and taking dependencies from ServiceLocator. Every branch except ProfessionalsViewModel
 * passes Dispatchers.IO as the background dispatcher. Paired ViewModels, such as the two
 * medication ones, are handed the same ServiceLocator property.
 */
package app.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.Executors

class ViewModelFactory2 : ViewModelProvider.Factory {
    /**
     * The final unchecked cast to T holds because each branch constructs exactly the class it
     * tested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried top to bottom with isAssignableFrom, so requesting a supertype such
        // as ViewModel itself matches the first branch and builds a DiseaseViewModel; a class
        // matching no branch throws IllegalArgumentException.
        return when {
            modelClass.isAssignableFrom(DiseaseViewModel::class.java) -> {
                DiseaseViewModel(
                    dispatcherIO = Dispatchers.IO,
                    diseasesRepository = ServiceLocator.cacheStore.value
                )
            }

            modelClass.isAssignableFrom(DiseasesViewModel::class.java) -> {
                DiseasesViewModel(
                    dispatcherIO = Dispatchers.IO,
                    diseasesRepository = ServiceLocator.cacheStore.value
                )
            }

            // Both medication ViewModels take reportsRepository as their medications repository.
            modelClass.isAssignableFrom(MedicationsViewModel::class.java) -> {
                MedicationsViewModel(
                    dispatcher = Dispatchers.IO,
                    medicationsRepository = ServiceLocator.reportsRepository.value
                )
            }

            modelClass.isAssignableFrom(MedicationViewModel::class.java) -> {
                MedicationViewModel(
                    dispatcherIO = Dispatchers.IO,
                    medicationsRepository = ServiceLocator.reportsRepository.value
                )
            }

            // The dispatcher parameter is named dispatcher in some constructors and dispatcherIO
            // in others, so each branch must use its class's name.
            modelClass.isAssignableFrom(AllergiesViewModel::class.java) -> {
                AllergiesViewModel(
                    dispatcher = Dispatchers.IO,
                    allergiesRepository = ServiceLocator.allergyRepository.value
                )
            }

            modelClass.isAssignableFrom(AllergyViewModel::class.java) -> {
                AllergyViewModel(
                    dispatcherIO = Dispatchers.IO,
                    allergiesRepository = ServiceLocator.allergyRepository.value
                )
            }

            // Both reports ViewModels receive prescriptionApi as their reports repository.
            modelClass.isAssignableFrom(ReportsViewModel::class.java) -> {
                ReportsViewModel(
                    dispatcherIO = Dispatchers.IO,
                    reportsRepository = ServiceLocator.prescriptionApi.value
                )
            }

            modelClass.isAssignableFrom(ReportsViewModel2::class.java) -> {
                ReportsViewModel2(
                    dispatcherIO = Dispatchers.IO,
                    reportsRepository = ServiceLocator.prescriptionApi.value
                )
            }

            // PrescriptionsViewModel gets documentRepository, while the professional and chat
            // ViewModels get prescriptionsRepository.
            modelClass.isAssignableFrom(PrescriptionsViewModel::class.java) -> {
                PrescriptionsViewModel(
                    dispatcherIO = Dispatchers.IO,
                    prescriptionsRepository = ServiceLocator.documentRepository.value
                )
            }

            modelClass.isAssignableFrom(ProfessionalViewModel::class.java) -> {
                ProfessionalViewModel(
                    dispatcherIO = Dispatchers.IO,
                    professionalRepository = ServiceLocator.prescriptionsRepository.value
                )
            }

            modelClass.isAssignableFrom(ProfessionalsViewModel::class.java) -> {
                // A new single-thread executor is created each time this branch runs, so that
                // ViewModel's work runs one task at a time on its own thread.
                ProfessionalsViewModel(
                    dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
                    professionalRepository = ServiceLocator.prescriptionsRepository.value
                )
            }

            // ChatViewModel alone takes two repositories; inboxService becomes roomsRepository,
            // which checkRoomStatus queries.
            modelClass.isAssignableFrom(ChatViewModel::class.java) -> {
                ChatViewModel(
                    dispatcherIO = Dispatchers.IO,
                    professionalRepository = ServiceLocator.prescriptionsRepository.value,
                    roomsRepository = ServiceLocator.inboxService.value
                )
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
