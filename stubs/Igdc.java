// Stand-in for the igdc.ru server: serves stubs/ on localhost:8000, a folder as an Apache-style listing page.
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Serves files from the stubs folder by request path; a folder gets a bare page of entry links.
 */
public class Igdc {

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8000), 0);
		server.createContext("/", exchange -> {
			File file = new File("stubs"+exchange.getRequestURI().getPath());
			byte[] body;
			if(file.isDirectory()) {
				String html = "<a href=\"?C=N\">Name</a><a href=\"/\">Parent Directory</a>";
				for(File entry: file.listFiles()) {
					String name = entry.getName()+(entry.isDirectory() ? "/" : "");
					html += "<a href=\""+name.replace(" ", "%20")+"\">"+name.replaceAll("(.{20}).{4,}", "$1..>")+"</a>";
				}
				body = html.getBytes("UTF-8");
			}else
				body = Files.readAllBytes(file.toPath());
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
