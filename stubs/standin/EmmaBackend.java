// Stand-in server: the Emma backend, holding its data in memory.
package standin;

public class EmmaBackend extends Backend {
    @Override
    protected Reply route(Request request) {
        return notFound();
    }
}
