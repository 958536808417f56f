// Stand-in: the code's scrambled name for @androidx.annotation.Nullable (a marker for lint only).
package i; public @interface q0_2 {}
