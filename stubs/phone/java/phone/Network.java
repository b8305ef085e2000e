// Stand-in for the phone's network towards the vendor's news and start-page servers (not served
// here): the app calls them at fixed https addresses, not at its server setting. The phone routes
// those names to the server stand-in, as its proxy: it answers CONNECT, ends TLS with a certificate
// for those names that the phone trusts, and passes the requests on to the server stand-in.
// Every other name is reached directly (and outside this machine, not at all).
package phone;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

final class Network {

    /** The vendor's news, start-page and check-number servers the app's code names; the server stand-in serves their paths. */
    static final List<String> ROUTED = Arrays.asList("manager.example", "manager.news-host.example",
            "manager.vendor.example", "manager.watchvendor.example", "news.example", "api.watchvendor.example");
    private static final String PASSWORD = "phone-network";

    private static ServerSocket proxy;
    private static int serverPort;

    private Network() {
    }

    /** Routes the vendor's names to the server stand-in at that address (once per process; the port follows the last call). */
    static synchronized void routeTo(String serverUrl) {
        serverPort = URI.create(serverUrl).getPort();
        if (proxy != null) {
            return;
        }
        try {
            File keys = certificate();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                store.load(in, PASSWORD.toCharArray());
            }
            // the phone trusts the certificate, as if a proper authority had signed it
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("vendor", store.getCertificate("vendor"));
            File trustFile = new File(keys.getParentFile(), "trusted.p12");
            try (OutputStream out = new FileOutputStream(trustFile)) {
                trusted.store(out, PASSWORD.toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);

            proxy = new ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
            Thread accept = new Thread(() -> accept(tls), "phone-network");
            accept.setDaemon(true);
            accept.start();
            ProxySelector direct = ProxySelector.getDefault();
            Proxy viaPhone = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", proxy.getLocalPort()));
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    if (uri.getHost() != null && ROUTED.contains(uri.getHost().toLowerCase())) {
                        return Collections.singletonList(viaPhone);
                    }
                    return direct != null ? direct.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                }
            });
        } catch (Exception e) {
            throw new IllegalStateException("the phone's network", e);
        }
    }

    /** A key and certificate naming the routed servers, made once per process with the JDK's keytool. */
    private static File certificate() throws IOException, InterruptedException {
        File dir = java.nio.file.Files.createTempDirectory("phone-network").toFile();
        dir.deleteOnExit();
        File keys = new File(dir, "vendor.p12");
        StringBuilder names = new StringBuilder("SAN=");
        for (String host : ROUTED) {
            names.append(names.length() > 4 ? "," : "").append("dns:").append(host);
        }
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "vendor", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=vendor servers", "-ext", names.toString(), "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", PASSWORD)
                .redirectErrorStream(true).start();
        byte[] said = keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool: " + new String(said, StandardCharsets.UTF_8));
        }
        return keys;
    }

    private static void accept(SSLContext tls) {
        while (true) {
            try {
                Socket client = proxy.accept();
                Thread one = new Thread(() -> tunnel(client, tls), "phone-network-connection");
                one.setDaemon(true);
                one.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** CONNECT host:port, then TLS as that host, then the bytes both ways to the server stand-in. */
    private static void tunnel(Socket client, SSLContext tls) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String head = readHead(in);
            if (!head.startsWith("CONNECT ")) {
                c.getOutputStream().write("HTTP/1.1 501 Not Implemented\r\nContent-Length: 0\r\n\r\n"
                        .getBytes(StandardCharsets.US_ASCII));
                return;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            c.getOutputStream().flush();
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(c, "localhost", c.getPort(), false);
            secure.setUseClientMode(false);
            secure.startHandshake();
            try (Socket server = new Socket("127.0.0.1", serverPort)) {
                Thread up = new Thread(() -> pipe(secure, server), "phone-network-up");
                up.setDaemon(true);
                up.start();
                pipe(server, secure);
            }
        } catch (IOException e) {
            // the app or the server closed the connection
        }
    }

    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        int b;
        while ((b = in.read()) != -1) {
            head.append((char) b);
            if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n")) {
                break;
            }
        }
        return head.toString();
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException | UnsupportedOperationException e) {
            // closed
        }
    }
}
