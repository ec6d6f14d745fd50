// Stand-in for the app's feed server (not available here): serves the files under a folder by
// path, on the loopback address only, for runs and tests.
package com.belravel.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * GET /path?id=X answers root/X/path when X is not empty and that file exists, else root/path;
 * 404 when neither exists.
 */
public class FeedServer
{
    private final HttpServer server;

    private FeedServer(HttpServer server)
    {
        this.server = server;
    }

    /** Starts the server on a free loopback port. */
    public static FeedServer start(File root) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> serve(root, exchange));
        server.start();
        return new FeedServer(server);
    }

    private static void serve(File root, HttpExchange exchange) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        String id = "";
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null)
        {
            for (String pair : query.split("&"))
            {
                if (pair.startsWith("id="))
                {
                    id = URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8);
                }
            }
        }

        File file = new File(new File(root, id), path);
        if (id.isEmpty() || !file.isFile())
        {
            file = new File(root, path);
        }

        byte[] body;
        int status;
        if (file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath()))
        {
            body = Files.readAllBytes(file.toPath());
            status = 200;
        }
        else
        {
            body = ("No feed at " + path).getBytes(StandardCharsets.UTF_8);
            status = 404;
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(body);
        }
    }

    /** The server's address, ending with "/". */
    public String url()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop()
    {
        server.stop(0);
    }
}
