// Stand-in server: the DocTv backend, holding its data in memory.
package standin;

public class DocTvBackend extends Backend {
    @Override
    protected Reply route(Request request) {
        return notFound();
    }
}
