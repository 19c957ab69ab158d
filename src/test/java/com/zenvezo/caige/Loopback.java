/*
 * Runs a JDK HttpServer on a random loopback port so the suites can serve fixed bodies or custom
 * handlers and build absolute URLs to them. Paths are registered as HttpServer contexts, which
 * match by prefix, and close stops the server without delay.
 */
package com.zenvezo.caige;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

/** A small HTTP server on 127.0.0.1 for the tests. */
public final class Loopback implements AutoCloseable {
    private final HttpServer server;

    public Loopback() throws IOException {
        // Port 0 lets the system pick a free port, and url reads it back from the bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
    }

    /**
     * Returns this so that registrations can be chained after the constructor.
     */
    public Loopback handle(String path, HttpHandler handler) {
        server.createContext(path, handler);
        return this;
    }

    public Loopback serve(String path, String contentType, byte[] body) {
        return handle(path, exchange -> {
            exchange.getResponseHeaders().add("Content-Type", contentType);
            // Sends the exact body length as the content length before writing the body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** A small PNG of the given size. */
    public static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new RGB image starts all black, so the PNG differs only by its width and height.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
