/*
 * Holds what DiseasesActivity.renderState draws. Its one case, OnLoad, carries the loaded diseases
 * and compares by that list, so two states with element-wise equal lists are equal.
 */
package com.norrorex.chat.presentation.features.diseases

import com.norrorex.chat.domain.entities.Disease

sealed class DiseasesState {

    class OnLoad(val diseases: List<Disease>) : DiseasesState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnLoad) return false

            if (diseases != other.diseases) return false

            return true
        }

        override fun hashCode(): Int {
            return diseases.hashCode()
        }

        override fun toString(): String {
            return "OnLoad(diseases=$diseases)"
        }
    }
}
