/*
 * Starts a server main class in a child JVM and talks to it over HTTPS. The child announces its
 * port on its first output line. Tests then read its log of received requests from /requests, poll
 * that log until an expected request arrives, and POST to its control end points. close ends the
 * process. The constructor must succeed before any other call, since base comes from the announced
 * port.
 */
package server;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs a stand-in server of stubs/server in its own JVM (TLS needs that under Robolectric).
 */
public class StubServer implements AutoCloseable {

    private final Process process;
    public final String base;

    public StubServer(Class<?> mainClass, String... args) throws IOException {
        // Uses the same Java binary and class path as the test JVM, then passes the main class,
        // the keystore path and its password, then the caller's arguments.
        List<String> command = new java.util.ArrayList<>(Arrays.asList(
                System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), mainClass.getName(), "target/stub-server.p12", "changeit"));
        command.addAll(Arrays.asList(args));
        // Errors go straight to the test output, while standard output stays piped for the port
        // line.
        process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Blocks until the child prints its first line; null means it ended without printing one.
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (line == null || !line.startsWith("PORT ")) {
            throw new IOException("stand-in server did not start: " + line);
        }
        base = "https://127.0.0.1:" + line.substring(5);
    }

    /** The paths and queries the server received. */
    public List<String> requests() throws IOException {
        // One entry per line; an empty log still gives a list holding one empty string.
        return Arrays.asList(get("/requests").split("\n"));
    }

    /** Waits until a received request starts with the given path, and returns it. */
    public String awaitRequest(String prefix) throws Exception {
        // Up to 100 rounds 100 ms apart, about ten seconds plus request time; matching by prefix
        // lets a query follow the path.
        for (int i = 0; i < 100; i++) {
            for (String request : requests()) {
                if (request.startsWith(prefix)) {
                    return request;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no request " + prefix + " in " + requests());
    }

    /** A POST to the server, such as a test's own call to its control end point. */
    public void post(String pathAndQuery) throws IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new URL(base + pathAndQuery).openConnection();
        connection.setRequestMethod("POST");
        // getResponseCode sends the request; any status but 200 becomes an IOException.
        if (connection.getResponseCode() != 200) {
            throw new IOException("POST failed: " + connection.getResponseCode());
        }
    }

    public String get(String path) throws IOException {
        // openStream throws an IOException for an error status of 400 or more; otherwise the whole
        // body is read and decoded as UTF-8.
        try (InputStream in = new URL(base + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    @Override
    public void close() throws InterruptedException {
        process.destroy();
        // Waits at most ten seconds and does not report a child still running after that.
        process.waitFor(10, TimeUnit.SECONDS);
    }
}
