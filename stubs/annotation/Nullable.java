// Stand-in: the code's wrong-package name for @androidx.annotation.Nullable (a marker for lint only).
package annotation; public @interface Nullable {}
