/*
 * Turns prescription events into background work on the injected IO dispatcher and publishes the
 * results through a LiveData that the UI observes.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class PrescriptionsViewModel(
    private val dispatcherIO: CoroutineDispatcher,
    val prescriptionsRepository: PrescriptionRepository
) : ViewModel(){

    /**
     * Written with postValue because the writes come from IO-dispatcher coroutines, and setValue
     * is only allowed on the main thread.
     */
    val prescriptionsState = MutableLiveData<PrescriptionsAction>()

    fun onEvent(event: PrescriptionDownloadState) {
        when (event) {
            is PrescriptionDownloadState.Idle -> {
                viewModelScope.launch(dispatcherIO) {
                    prescriptionsRepository.fetchPrescriptions().apply {
                        // fold's first lambda receives the failure and its second receives the
                        // loaded prescriptions; each path posts exactly one action.
                        this.fold({ t ->
                            prescriptionsState.postValue(PrescriptionsAction.OnError(t))
                        }, { prescriptions ->
                            prescriptionsState.postValue(PrescriptionsAction.OnLoad(prescriptions))
                        })
                    }
                }
            }

            is PrescriptionDownloadState.DownLoadPrescription -> {
                val prescription = event.prescription
                // A prescription without a uuid is ignored: no coroutine is launched and no state
                // is posted.
                prescription.uuid?.let {
                    // The download object gets this view model along with the uuid and the
                    // prescription, and runs inside a coroutine on the IO dispatcher, off the main
                    // thread.
                    val block = DownloadPrescriptionCoroutine(
                        this@PrescriptionsViewModel,
                        it,
                        prescription
                    )
                    viewModelScope.launch(dispatcherIO) {
                        block()
                    }
                }
            }
        }
    }

}
