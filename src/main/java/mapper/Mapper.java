package mapper;

/**
 * The app-wide mapper. Nothing in the program calls it yet; app.di2.AppModule provides it app-wide.
 */
public interface Mapper {
}
