// Stand-in for the publishing server that net.ServerClient posts to (register, login, reset, publish).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the publishing server behind net.ServerClient's URLs, which can't be had here.
 * It runs on this machine only (loopback) and keeps its accounts and published matches in
 * memory. Every path takes the JSON body that ServerClient posts and answers with the fields
 * the app reads: status, message and, for a publication, publicationrespid.
 */
public class ScoreServer {

	private final HttpServer server;

	/** Registered accounts: email to password. */
	final Map<String, String> accounts = new HashMap<String, String>();

	/** Published matches, in the order they came; a match's id is its position plus 1. */
	public final List<JSONObject> publications = new ArrayList<JSONObject>();

	public ScoreServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/isk/", this::handle);
		server.start();
	}

	/** The base that replaces the https://host part of ServerClient's URLs. */
	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		JSONObject reply = new JSONObject();
		try {
			JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			String path = exchange.getRequestURI().getPath();
			reply = answer(path.substring(path.lastIndexOf('/') + 1), request);
		} catch (Exception e) {
			put(reply, "error", "Bad request");
		}
		byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	synchronized JSONObject answer(String call, JSONObject request) throws Exception {
		JSONObject reply = new JSONObject();
		String email = request.optString("email", "");
		String password = request.optString("password", "");
		if (call.equals("register")) {
			if (accounts.containsKey(email)) {
				return put(reply, "duplicate", "Email " + email + " is already registered");
			}
			accounts.put(email, password);
			return put(reply, "ok", "Registration completed");
		}
		if (call.equals("login")) {
			boolean allowed = accounts.containsKey(email) && accounts.get(email).equals(password);
			return put(reply, allowed ? "allowed" : "denied", allowed ? "Welcome" : "Invalid email or password");
		}
		if (call.equals("reset")) {
			boolean known = accounts.containsKey(email);
			return put(reply, known ? "ok" : "denied", known ? "Reset mail sent" : "Email " + email + " is not registered");
		}
		if (call.equals("publish")) {
			if (!request.has("match")) {
				return put(reply, "denied", "No match data in the request");
			}
			publications.add(request);
			put(reply, "accepted", "Match published");
			reply.put("publicationrespid", String.valueOf(publications.size()));
			return reply;
		}
		return put(reply, "error", "Unknown call " + call);
	}

	private static JSONObject put(JSONObject reply, String status, String message) {
		try {
			reply.put("status", status);
			reply.put("message", message);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return reply;
	}
}
