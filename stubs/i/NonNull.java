// Stand-in: the code's wrong-package name for @androidx.annotation.NonNull (a marker for lint only).
package i; public @interface NonNull {}
