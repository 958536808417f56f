// Stand-in: the code's wrong-package name for @javax.inject.Named; the components are kept by hand, so nothing reads it.
package inject; public @interface Named { String value(); }
