// Stand-in: the code's scrambled name for @org.jetbrains.annotations.NotNull (a marker for tools only).
package mj; public @interface d_2 {}
