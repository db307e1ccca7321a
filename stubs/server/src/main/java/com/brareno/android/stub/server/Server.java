// Stand-in for the app's REST server (the hosts behind R.string.api_host, api_login_host,
// api_boss_host and api_venues_host): an in-memory HTTPS server on this machine, with a
// certificate made at start for the host name it serves, answering the paths the app calls.
package com.brareno.android.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Start with {@link #start(Path, int)} (https, certificate for "localhost") or
 * {@link #start(Path, int, String, boolean)}; {@link #data()} gives what it holds;
 * {@link #writeTrustStore(Path)} writes a JKS trust store (password "changeit") for
 * -Djavax.net.ssl.trustStore. Run alone: {@code --seed file --port N --truststore out.jks
 * [--host name] [--http]}.
 */
public final class Server {
    static final String PASSWORD = "changeit";
    private static final Object TLS_LOCK = new Object();
    private static String tlsHost;
    private static KeyStore tlsKeyStore;

    private final Store store;
    private final Routes routes;
    private final HttpServer http;
    private final ExecutorService pool;
    private final boolean https;

    private Server(Store store, int port, String host, boolean https) throws Exception {
        this.store = store;
        this.https = https;
        this.routes = new Routes(store);
        InetSocketAddress addr = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        if (https) {
            HttpsServer s = HttpsServer.create(addr, 64);
            s.setHttpsConfigurator(new HttpsConfigurator(sslContext(host)));
            http = s;
        } else {
            http = HttpServer.create(addr, 64);
        }
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts an https server for "localhost" on port (0 picks a free one) with the seed's data. */
    public static Server start(Path seed, int port) throws Exception {
        return start(seed, port, "localhost", true);
    }

    /** host is the name the certificate is made for; https false serves plain http. */
    public static Server start(Path seed, int port, String host, boolean https) throws Exception {
        return new Server(Store.load(seed), port, host, https);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What the server holds, for tests to read and to add to. */
    public Store data() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The server certificate (null for plain http). */
    public Certificate certificate() throws Exception {
        synchronized (TLS_LOCK) {
            return tlsKeyStore == null ? null : tlsKeyStore.getCertificate("server");
        }
    }

    /** Writes a JKS trust store holding the server certificate (password "changeit"). */
    public Path writeTrustStore(Path path) throws Exception {
        KeyStore ts = KeyStore.getInstance("JKS");
        ts.load(null, null);
        ts.setCertificateEntry("stub-server", certificate());
        if (path.toAbsolutePath().getParent() != null) Files.createDirectories(path.toAbsolutePath().getParent());
        try (OutputStream out = Files.newOutputStream(path)) {
            ts.store(out, PASSWORD.toCharArray());
        }
        return path;
    }

    // ---------------------------------------------------------------- TLS

    /** A key pair and self-signed certificate for host, made once per JVM with the JDK's keytool. */
    private static SSLContext sslContext(String host) throws Exception {
        synchronized (TLS_LOCK) {
            if (tlsKeyStore == null || !host.equals(tlsHost)) {
                Path dir = Files.createTempDirectory("stub-server-tls");
                Path ks = dir.resolve("server.p12");
                boolean ip = host.matches("[0-9.]+") || host.contains(":");
                String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
                Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA",
                        "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + host,
                        "-ext", "SAN=" + (ip ? "ip:" : "dns:") + host, "-keystore", ks.toString(),
                        "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD)
                        .redirectErrorStream(true).start();
                String out = new String(Http.readAll(p.getInputStream()), StandardCharsets.UTF_8);
                if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
                KeyStore k = KeyStore.getInstance("PKCS12");
                try (InputStream in = Files.newInputStream(ks)) {
                    k.load(in, PASSWORD.toCharArray());
                }
                Files.deleteIfExists(ks);
                Files.deleteIfExists(dir);
                tlsKeyStore = k;
                tlsHost = host;
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(tlsKeyStore, PASSWORD.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        }
    }

    // ---------------------------------------------------------------- serving

    private void serve(HttpExchange ex) throws IOException {
        Http.Resp resp;
        try {
            Http.Req r = new Http.Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.rawPath = ex.getRequestURI().getRawPath();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) r.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
            Http.parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            try (InputStream in = ex.getRequestBody()) {
                r.raw = Http.readAll(in);
            }
            Http.parseBody(r, r.header("content-type"));
            String hostHeader = r.header("host");
            r.base = (https ? "https://" : "http://") + (hostHeader != null ? hostHeader : "localhost:" + port());
            List<String> segs = new ArrayList<>();
            for (String s : r.rawPath.split("/")) if (!s.isEmpty()) segs.add(Http.decode(s));
            r.path = String.join("/", segs);
            resp = routes.dispatch(r);
        } catch (Http.Fail f) {
            resp = f.resp;
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = new Http.Fail(500, String.valueOf(e)).resp;
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        boolean empty = resp.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(resp.status, empty ? -1 : resp.body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(resp.body);
            }
        }
        ex.close();
    }

    // ---------------------------------------------------------------- alone

    public static void main(String[] args) throws Exception {
        Path seed = null;
        Path trust = null;
        int port = 8443;
        String host = "localhost";
        boolean https = true;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--seed": seed = Paths.get(args[++i]); break;
                case "--port": port = Integer.parseInt(args[++i]); break;
                case "--truststore": trust = Paths.get(args[++i]); break;
                case "--host": host = args[++i]; break;
                case "--http": https = false; break;
                default:
                    System.err.println("usage: --seed seed.json --port N --truststore out.jks [--host name] [--http]");
                    System.exit(2);
            }
        }
        Server s = start(seed, port, host, https);
        if (trust != null && https) System.out.println("trust store: " + s.writeTrustStore(trust).toAbsolutePath());
        System.out.println("stub server on " + (https ? "https://" : "http://") + host + ":" + s.port());
        Thread.currentThread().join();
    }
}
