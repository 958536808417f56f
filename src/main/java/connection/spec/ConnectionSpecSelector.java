/*
 * Picks the first TLS configuration, in list order, for which g accepts the socket, starting after
 * the one chosen last time. After a failed connect, it decides whether retrying with a later
 * configuration is worthwhile. configureSecureSocket must run before prepareFallback, because it
 * sets isFallbackPossible. nextModeIndex carries progress between attempts, so each retry moves
 * further down the list.
 */
package connection.spec;

import fc.l_2;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {
  public final List<l_2> connectionSpecs;
  /**
   * Index of the first spec not yet tried; it moves past each spec that gets chosen.
   */
  public int nextModeIndex = 0;
  public boolean isFallback;
  public boolean isFallbackPossible;

  public ConnectionSpecSelector(List<l_2> connectionSpecs) {
    this.connectionSpecs = connectionSpecs;
  }

  public l_2 configureSecureSocket(SSLSocket sslSocket) throws IOException {
    l_2 tlsConfiguration = null;
    for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
      l_2 connectionSpec = connectionSpecs.get(i);
      if (connectionSpec.g(sslSocket)) {
        tlsConfiguration = connectionSpec;
        // For example, choosing index 0 of three specs sets this to 1, so the next attempt starts
        // at index 1.
        nextModeIndex = i + 1;
        break;
      }
    }

    if (tlsConfiguration == null) {
      throw new UnknownServiceException(
          "Unable to find acceptable protocols. isFallback="
              + isFallback
              + ", modes="
              + connectionSpecs
              + ", supported protocols="
              + Arrays.toString(sslSocket.getEnabledProtocols()));
    }

    // Checked after nextModeIndex moves, so only specs after the chosen one count as possible
    // fallbacks.
    isFallbackPossible = hasFallbackSpec(sslSocket);

    gc.d_2.b.c(tlsConfiguration, sslSocket, isFallback);
    return tlsConfiguration;
  }

  public boolean prepareFallback(IOException e) {
    // Set even when false is returned, so the next configureSecureSocket call reports isFallback
    // true and passes it to c.
    isFallback = true;
    if (!isFallbackPossible) {
      return false;
    }
    if (e instanceof ProtocolException) {
      return false;
    }
    if (e instanceof InterruptedIOException) {
      return false;
    }
    // A handshake failure caused by a certificate problem is never retried.
    boolean tlsHandshakeFailure =
        (e instanceof SSLHandshakeException)
            && (e.getCause() instanceof CertificateException);
    if (tlsHandshakeFailure) {
      return false;
    }
    if (e instanceof SSLPeerUnverifiedException) {
      return false;
    }
    // Only the remaining handshake or SSL protocol errors allow a fallback; any other IOException
    // returns false.
    return e instanceof SSLHandshakeException || e instanceof SSLProtocolException;
  }

  public final boolean hasFallbackSpec(SSLSocket socket) {
    for (int i = nextModeIndex; i < connectionSpecs.size(); i++) {
      if (connectionSpecs.get(i).g(socket)) {
        return true;
      }
    }
    return false;
  }
}
