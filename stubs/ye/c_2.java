// Stand-in: the code's scrambled name for javax.inject.Provider, handing on to the real one.
package ye; public interface c_2<T> extends javax.inject.Provider<T> {}
