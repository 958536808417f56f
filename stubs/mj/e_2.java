// Stand-in: the code's scrambled name for @org.jetbrains.annotations.Nullable (a marker for tools only).
package mj; public @interface e_2 {}
