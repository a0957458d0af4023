/*
 * Stand-in for the lottery results server, which is outside this project: it serves a results
 * file (one draw a line: date, five numbers, mega ball, jackpot or 0 when not won) over HTTP on
 * 127.0.0.1, at the port of the app's results_url setting.
 * Run alone: java -cp target/classes resultsserver.ResultsServer 18512 stubs/results.txt
 */
package resultsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ResultsServer {

    private ResultsServer() {
    }

    public static HttpServer start(int port, final File results) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = Files.readAllBytes(results.toPath());
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }
}
