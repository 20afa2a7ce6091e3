package android.ad;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;

/**
 * Stand-in for the ad SDK's HTTP helper. httpGet is a real GET through HttpURLConnection, which
 * honours the JVM's http.proxyHost / http.proxyPort.
 */
public final class AdClient {

	/** The body of a successful GET, or null on a failure or an error status. */
	public static HttpEntity httpGet(Context context, String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			try (InputStream in = connection.getInputStream()) {
				if (connection.getResponseCode() != 200) {
					return null;
				}
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				in.transferTo(body);
				return new ByteArrayEntity(body.toByteArray());
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}

	/** The banner's text; the stand-in shows no ads. */
	public static String getDisplayText() {
		return "";
	}
}
