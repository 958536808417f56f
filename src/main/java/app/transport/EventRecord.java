/*
 * Immutable value holding an event's time in milliseconds, its payload and its encoding. AutoValue
 * generates the concrete class, along with its equals, hashCode and toString.
 */
package app.transport;

import com.google.auto.value.AutoValue;

import j4.i_2;
import j4.o_2;

@AutoValue
public abstract class EventRecord {

    public static EventRecord create(
            long eventMillis,
            o_2 payload,
            i_2 encoding
    ) {
        // Values pass to the generated class in the order its constructor expects: time, then
        // payload, then encoding.
        return new AutoValue_EventRecord(eventMillis, payload, encoding);
    }

    public abstract long getEventMillis();

    public abstract o_2 getPayload();

    public abstract i_2 getEncoding();
}
