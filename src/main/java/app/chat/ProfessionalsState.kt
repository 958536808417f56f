/*
 * Professionals screen state: either the loaded list, or Error, which carries no detail.
 */
package app.chat

import com.norrorex.chat.domain.entities.Professional

sealed class ProfessionalsState {
    data class OnLoad(val professionals: List<Professional>) : ProfessionalsState()
    object Error : ProfessionalsState()
}
