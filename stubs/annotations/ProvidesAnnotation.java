// Stand-in: the code's wrong-package name for @dagger.Provides; no Dagger processor runs here.
package annotations; public @interface ProvidesAnnotation {}
