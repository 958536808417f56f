/*
 * Commands the disease screen sends to its view model: load or delete by id, post a new disease,
 * or put an edited one.
 */
package com.norrorex.chat.presentation.features.disease

import com.norrorex.chat.domain.entities.Disease

sealed class DiseaseCommand {
    data class LoadDisease(val id: Long): DiseaseCommand()
    data class PostDisease(val disease: Disease): DiseaseCommand()
    data class PutDisease(val disease: Disease): DiseaseCommand()
    data class DeleteDisease(val id: Long): DiseaseCommand()
}
