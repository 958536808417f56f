// Stand-in: the code's wrong-package name for javax.inject.Provider, handing on to the real one.
package inject; public interface Provider<T> extends javax.inject.Provider<T> {}
