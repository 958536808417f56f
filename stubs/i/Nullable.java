// Stand-in: the code's wrong-package name for @androidx.annotation.Nullable (a marker for lint only).
package i; public @interface Nullable {}
