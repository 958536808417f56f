/*
 * Events the view model sends back to the disease screen: a loaded disease to show, go back, or
 * finish.
 */
package com.norrorex.chat.presentation.features.disease

import com.norrorex.chat.domain.entities.Disease

sealed class DiseaseUiEvent {
    data class OnLoad(val disease: Disease) : DiseaseUiEvent()
    object OnBack : DiseaseUiEvent()
    object OnFinish : DiseaseUiEvent()
}
