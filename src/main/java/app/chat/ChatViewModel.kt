/*
 * Turns chat commands into background work on the injected dispatcher and publishes the outcome
 * through a LiveData for observers. Load looks up a professional by hash and posts either a reset
 * event or a loaded event carrying the result. CheckRoomStatus hands the room id to
 * checkRoomStatus.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrorex.chat.presentation.features.chat.ChatCommand
import com.norrorex.chat.presentation.features.chat.ChatUiEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ChatViewModel(
    private val dispatcherIO: CoroutineDispatcher,
    private val professionalRepository: ProfessionalApi,
    val roomsRepository: RoomStatusApi,
) : ViewModel() {
    /**
     * Written only with postValue from the background dispatcher, so observers get values on the
     * main thread, and rapid posts may collapse into the latest one.
     */
    val state = MutableLiveData<ChatUiEvent>()

    fun onEvent(event: ChatCommand) {
        when (event) {
            is ChatCommand.Load -> {
                viewModelScope.launch(dispatcherIO) {
                    professionalRepository.findProfessional(event.hash)
                        .fold(
                            { state.postValue(ChatUiEvent.OnReset) },
                            { state.postValue(ChatUiEvent.OnLoad(it)) },
                        )
                }
            }

            is ChatCommand.CheckRoomStatus -> {
                viewModelScope.launch(dispatcherIO) {
                    checkRoomStatus(event.roomId)
                }
            }
        }
    }
}
