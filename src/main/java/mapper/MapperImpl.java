package mapper;

import javax.inject.Inject;

/**
 * The app-wide Mapper that app.di2.AppModule binds.
 */
public class MapperImpl implements Mapper {
    @Inject
    public MapperImpl() {
    }
}
