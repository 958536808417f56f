/*
 * Holds allergy screen state in LiveData and hands each load to a new LoadAllergiesAction, which
 * receives the whole view model.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrorex.chat.presentation.features.allergies.AllergiesState
import kotlinx.coroutines.CoroutineDispatcher

class AllergiesViewModel(
    val dispatcher: CoroutineDispatcher,
    val allergiesRepository: AllergyApi,
) : ViewModel() {
    val state = MutableLiveData<AllergiesState>()

    fun loadAllergies() {
        LoadAllergiesAction(this).execute()
    }
}
