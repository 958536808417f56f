// Stand-in: the code's scrambled name for @dagger.internal.InjectedFieldSignature; no Dagger processor runs here.
package dagger.internal; public @interface i_2 { String value(); }
