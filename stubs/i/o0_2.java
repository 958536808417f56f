// Stand-in: the code's scrambled name for @androidx.annotation.NonNull (a marker for lint only).
package i; public @interface o0_2 {}
