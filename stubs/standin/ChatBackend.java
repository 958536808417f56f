// Stand-in server: the Chat backend, holding its data in memory.
package standin;

public class ChatBackend extends Backend {
    @Override
    protected Reply route(Request request) {
        return notFound();
    }
}
