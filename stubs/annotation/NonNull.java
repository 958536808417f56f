// Stand-in: the code's wrong-package name for @androidx.annotation.NonNull (a marker for lint only).
package annotation; public @interface NonNull {}
