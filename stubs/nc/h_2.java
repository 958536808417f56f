// Stand-in: the code's scrambled name for @dagger.Module; no Dagger processor runs here.
package nc; public @interface h_2 {}
