// Stand-in for the game's server (photo upload, update download) on 127.0.0.1: a POST stores
// its body as a new file and answers that file's URL; a GET serves a stored or given file.
package com.cydatro.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GameServer implements HttpHandler {
    public final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    private final HttpServer server;

    public GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        int status = 200;
        if ("POST".equals(exchange.getRequestMethod())) {
            String name = "upload-" + (files.size() + 1) + ".png";
            files.put(name, exchange.getRequestBody().readAllBytes());
            body = url(name).getBytes("UTF-8");
        } else {
            body = files.get(exchange.getRequestURI().getPath().substring(1));
            if (body == null) {
                status = 404;
                body = new byte[0];
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
