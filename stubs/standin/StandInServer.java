// Stand-in server for the app's outside services (the backends, the chat's REST API, EMMA's web
// service and the video-call API), which can't be had here. It listens on this machine only, on
// the port that the base URL settings (res/values/settings_*.xml) name; each backend holds its data
// in memory and answers under its own path prefix.
package standin;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class StandInServer {
    public static final int PORT = 47321;
    public static final String URL = "http://127.0.0.1:" + PORT;

    private static HttpServer server;
    public static final TelretraBackend telretra = new TelretraBackend();
    public static final AlleriaBackend alleria = new AlleriaBackend();
    public static final DocTvBackend docTv = new DocTvBackend();
    public static final ChatBackend chat = new ChatBackend();
    public static final EmmaBackend emma = new EmmaBackend();
    public static final VideoCallBackend videoCall = new VideoCallBackend();

    private StandInServer() {
    }

    /** Starts the server once for this process; later calls leave it running. */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        s.createContext("/telretra/", telretra);
        s.createContext("/alleria/", alleria);
        s.createContext("/doctv/", docTv);
        s.createContext("/chat/", chat);
        s.createContext("/emma/", emma);
        s.createContext("/ws/", emma); // EMMA's tracker, whose paths are absolute (/ws/tracker)
        s.createContext("/videocall/", videoCall);
        s.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in server on " + URL);
    }
}
