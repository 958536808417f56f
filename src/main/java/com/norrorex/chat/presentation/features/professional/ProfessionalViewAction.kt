/*
 * The two states of a professional screen: idle, or loaded with one Professional.
 */
package com.norrorex.chat.presentation.features.professional

import com.norrorex.chat.domain.entities.Professional

sealed class ProfessionalViewAction {
    object ProfessionalIdle : ProfessionalViewAction()
    data class ProfessionalLoaded(val professional: Professional) : ProfessionalViewAction()
}
