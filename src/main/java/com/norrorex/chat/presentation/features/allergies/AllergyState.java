package com.norrorex.chat.presentation.features.allergies;

import mj.d_2;

public abstract class AllergyState {
    public AllergyState() {
    }

    public AllergyState(int marker) {
    }

    /**
     * One shared instance. The int constructor ignores the marker it is given.
     */
    public static final class Empty extends AllergyState {
        @d_2
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(0);
        }
    }
}
