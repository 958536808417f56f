// Stand-in: the code's wrong-package name for @javax.inject.Singleton; the components are kept by hand, so nothing reads it.
package inject; public @interface Singleton {}
