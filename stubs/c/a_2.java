// Stand-in: the code's scrambled name for @android.annotation.SuppressLint (a marker for lint only).
package c; public @interface a_2 { String[] value(); }
