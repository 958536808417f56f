// Stand-in: the code's scrambled name for @javax.inject.Inject; the components are kept by hand, so nothing reads it.
package ye; public @interface a_2 {}
