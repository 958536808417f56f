package com.telretra.app.data.utils;

import f7.j_2;
import f7.k_2;
import f7.l_2;
import f7.p_2;

import java.lang.reflect.Type;
import java.util.Date;

import ye.a_2;

/**
 * Holds no state, so any one instance can serve every parse.
 */
public class DateDeserializer implements k_2<Date> {

    @a_2
    public DateDeserializer() {
    }

    @Override
    public Date deserialize(l_2 json, Type typeOfT, j_2 context) throws p_2 {
        return null;
    }
}
