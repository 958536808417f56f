// Stand-in server: the Telretra backend, holding its data in memory.
package standin;

public class TelretraBackend extends Backend {
    @Override
    protected Reply route(Request request) {
        return notFound();
    }
}
