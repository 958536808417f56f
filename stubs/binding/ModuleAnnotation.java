// Stand-in: the code's wrong-package name for @dagger.Module; no Dagger processor runs here.
package binding; public @interface ModuleAnnotation {}
