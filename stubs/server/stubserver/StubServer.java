package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.stream.Stream;

/**
 * Stand-in for the servers the app calls: the number data service (update.jsp and the data files),
 * the error-report service (add_phone_num.jsp on both hosts), the download address of the online
 * config and the ip138 number lookup (search.asp). The app reaches it through the JVM proxy
 * setting (http.proxyHost / http.proxyPort); it answers each request by its path, from its data
 * folder:
 * <ul>
 * <li>mobile/yyyyMMdd.txt: data files; update.jsp names the newest, /mobile/yyyyMMdd.txt serves it;</li>
 * <li>numbers.txt: lines "NNNXXXX province city card-type" that search.asp looks numbers up in;</li>
 * <li>download/NAME: files served at /download/NAME;</li>
 * <li>reports.txt: add_phone_num.jsp appends the host and query of each report.</li>
 * </ul>
 * Run: java stubs/server/stubserver/StubServer.java [port] [data folder]
 */
public final class StubServer {
	private static final Charset GBK = Charset.forName("GBK");

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8138;
		HttpServer server = start(port, Paths.get(args.length > 1 ? args[1] : "stubs/server/data"));
		System.out.println("stand-in server on 127.0.0.1:" + server.getAddress().getPort());
	}

	/** Starts the server on a loopback port (0 picks a free one). */
	public static HttpServer start(int port, Path data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/xml/mobile/update.jsp", exchange -> {
			String newest = newestDataVersion(data);
			send(exchange, newest == null ? 404 : 200, ("<update ver=\"" + newest + "\" />").getBytes(StandardCharsets.UTF_8));
		});
		server.createContext("/mobile/", exchange -> sendFile(exchange, data.resolve("mobile")));
		server.createContext("/download/", exchange -> sendFile(exchange, data.resolve("download")));
		server.createContext("/search.asp", exchange -> send(exchange, 200, lookUp(data, query(exchange, "mobile")).getBytes(GBK)));
		server.createContext("/xml/sms_manage/add_phone_num.jsp", exchange -> {
			URI uri = exchange.getRequestURI();
			String line = exchange.getRequestHeaders().getFirst("Host") + " " + URLDecoder.decode(uri.getRawQuery(), StandardCharsets.UTF_8) + "\n";
			synchronized (StubServer.class) {
				Files.write(data.resolve("reports.txt"), line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			}
			send(exchange, 200, "ok".getBytes(StandardCharsets.UTF_8));
		});
		server.start();
		return server;
	}

	private static String newestDataVersion(Path data) throws IOException {
		try (Stream<Path> files = Files.list(data.resolve("mobile"))) {
			return files.map(file -> file.getFileName().toString()).filter(name -> name.matches("\\d{8}\\.txt"))
					.map(name -> name.substring(0, 8)).max(String::compareTo).orElse(null);
		}
	}

	/** The lookup page for a number: its location and card type rows, or no rows when unknown. */
	private static String lookUp(Path data, String number) throws IOException {
		StringBuilder page = new StringBuilder("<HTML><BODY><TABLE>\r\n<TR><TD>您查询的手机号码段</TD><TD>" + number + "</TD></TR>\r\n");
		String prefix = number == null || number.length() < 7 ? null : number.substring(0, 7);
		for (String line : Files.readAllLines(data.resolve("numbers.txt"), StandardCharsets.UTF_8)) {
			String[] fields = line.trim().split(" +");
			if (prefix != null && fields.length == 4 && fields[0].equals(prefix)) {
				page.append("<TR><TD>卡号归属地</TD><TD>").append(fields[1]).append("&nbsp;").append(fields[2]).append("</TD></TR>\r\n");
				page.append("<TR><TD>卡&nbsp;类&nbsp;型</TD><TD>").append(fields[3]).append("</TD></TR>\r\n");
				break;
			}
		}
		return page.append("</TABLE></BODY></HTML>").toString();
	}

	private static String query(HttpExchange exchange, String name) {
		String query = exchange.getRequestURI().getQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith(name + "=")) {
				return pair.substring(name.length() + 1);
			}
		}
		return null;
	}

	private static void sendFile(HttpExchange exchange, Path folder) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Path file = folder.resolve(path.substring(path.lastIndexOf('/') + 1));
		if (Files.isRegularFile(file)) {
			send(exchange, 200, Files.readAllBytes(file));
		} else {
			send(exchange, 404, new byte[0]);
		}
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
