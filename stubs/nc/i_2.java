// Stand-in: the code's scrambled name for @dagger.Provides; no Dagger processor runs here.
package nc; public @interface i_2 {}
