// Stand-in server: the Alleria backend, holding its data in memory.
package standin;

public class AlleriaBackend extends Backend {
    @Override
    protected Reply route(Request request) {
        return notFound();
    }
}
