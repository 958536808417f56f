// Stand-in: the code's scrambled name for dagger.internal.Factory, handing on to the real one.
package dagger.internal; public interface g_2<T> extends Factory<T> {}
