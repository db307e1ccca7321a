package com.brareno.android.app.testing;

import com.brareno.android.stub.server.Server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The stand-in server from stubs/server, started once for the test JVM on the port that the app's
 * host strings name (localhost:8443), with the shipped seed, and trusted by the JVM.
 */
public final class TestServer {

    public static final int PORT = 8443;
    private static Server server;

    private TestServer() {
    }

    public static synchronized Server get() {
        if (server == null) {
            try {
                Path seed = Paths.get(System.getProperty("stub.seed"));
                server = Server.start(seed, PORT);
                Path trustStore = Files.createTempFile("stub-server", ".jks");
                server.writeTrustStore(trustStore);
                System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
                System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
                // The backend keeps its background tasks in Firestore, where the app follows them.
                server.data().onTask(TestServer::toFirestore);
            } catch (Exception e) {
                throw new IllegalStateException("The stand-in server did not start", e);
            }
        }
        return server;
    }

    /** The task document teams/{team_id}/tasks/{taskId}, as the backend writes it. */
    public static void toFirestore(com.google.gson.JsonObject task) {
        java.util.Map<String, Object> doc = new java.util.LinkedHashMap<>();
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : task.entrySet()) {
            com.google.gson.JsonPrimitive v = e.getValue().getAsJsonPrimitive();
            doc.put(e.getKey(), v.isNumber() ? (Object) v.getAsLong() : v.getAsString());
        }
        com.google.firebase.firestore.FirebaseFirestore.getInstance()
                .document("teams/" + doc.get("team_id") + "/tasks/" + doc.get("taskId")).set(doc);
    }
}
