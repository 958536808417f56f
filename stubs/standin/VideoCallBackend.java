// Stand-in server: the VideoCall backend, holding its data in memory.
package standin;

public class VideoCallBackend extends Backend {
    @Override
    protected Reply route(Request request) {
        return notFound();
    }
}
