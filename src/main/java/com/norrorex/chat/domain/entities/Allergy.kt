package com.norrorex.chat.domain.entities

import androidx.annotation.Keep

/**
 * An allergy associated. E.g. penicillin.
 * id              Id
 * title           Name of the allergy.
 * details         Notes, description or any kind of details you want to attach to the allergy.
 * severity        Allergy’s degree of gravity.
 */
@Keep
data class Allergy(
    val id: Long,
    var title: String,
    var severity: Long,
    var details: String?
)
