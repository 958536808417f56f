/*
 * Base type for allergy screen states; Empty is a subclass with a shared INSTANCE, and the base
 * constructor ignores the marker value it passes.
 */
package com.norrorex.chat.presentation.features.allergies;

import org.jetbrains.annotations.NotNull;

public abstract class AllergyState {
    public AllergyState() {
    }

    public AllergyState(int marker) {
    }

    public static final class Empty extends AllergyState {
        @NotNull
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(0);
        }
    }
}
