/*
 * Sends HTTP GET, form POST and multipart POST requests through one lazily built
 * DefaultHttpClient. Its thread-safe connection manager lets several threads share it. Every
 * request comes from createGet or createPost, which stamp it with a source header, a 10-digit
 * timestamp and an MD5 authenticator computed from that same timestamp. getStream and postForm
 * throw ApiError(-96) on any status other than 200, while postMultipart returns whatever body came
 * back. isNetworkAvailable is a separate connectivity check.
 */
package com.renverix.health.doctor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renverix.common.util.LogUtil;
import com.renverix.common.util.StreamUtil;
import com.renverix.health.doctor.util.api.ApiError;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import lombok.SneakyThrows;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

@SuppressWarnings("deprecation")
public class HttpUtil {

	/**
	 * Built once by getClient and shared by every request, including its cookie store, so cookies
	 * from one response go out on later requests.
	 */
	private static DefaultHttpClient client;

	@SneakyThrows
	public static InputStream getStream(String url) {
		// 禁用长连接
		disableKeepAlive();

		DefaultHttpClient client = getClient();

		HttpGet httpGet = createGet(url);

		HttpResponse response = client.execute(httpGet);

		int statusCode = response.getStatusLine().getStatusCode();
		if (statusCode != HttpStatus.SC_OK) {
			HttpEntity errorEntity = response.getEntity();
			if (errorEntity != null) {
				// Consuming the error body releases the connection back to the manager before the
				// exception is thrown.
				errorEntity.consumeContent();
			}
			throw new ApiError(-96);
		}

		HttpEntity entity = response.getEntity();
		InputStream content = entity.getContent();
		return content;
	}

	/**
	 * Entries with null values are skipped, and a null or empty map sends an empty form. The body
	 * is read fully before the status check so a failed response can be logged. readLine drops
	 * line breaks, so lines "a" and "b" come back as "ab".
	 */
	@SneakyThrows
	public static String postForm(String url, Map<String, String> params) throws IOException {
		// 禁用长连接
		disableKeepAlive();

		StringBuilder sb = new StringBuilder();

		List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
		if (params != null && params.size() > 0) {
			Iterator<Entry<String, String>> iterator = params.entrySet().iterator();
			while (iterator.hasNext()) {
				Entry<String, String> entry = iterator.next();
				if (entry.getValue() == null) {
					continue;
				}
				nvps.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
			}
		}

		BufferedReader br = null;
		try {
			DefaultHttpClient client = getClient();

			HttpPost httpPost = createPost(url);
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));

			HttpResponse response = client.execute(httpPost);

			int statusCode = response.getStatusLine().getStatusCode();

			HttpEntity entity = response.getEntity();
			InputStream content = entity.getContent();

			br = new BufferedReader(new InputStreamReader(content, HTTP.UTF_8), 8 * 1024);
			String line = "";
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}

			// A non-200 status is logged with its body and becomes ApiError(-96); the finally
			// block still closes the reader.
			if (statusCode != HttpStatus.SC_OK) { // failed
				LogUtil.log("NetUtils", "statusCode:" + statusCode + ";content:" + sb.toString());
				throw new ApiError(-96);
			}
		} finally {
			if (br != null) {
				br.close();
				br = null;
			}
		}
		return sb.toString();
	}

	/**
	 * Leaves the keep-alive property alone and checks no status: the body text is returned for any
	 * response, or null when there is no entity.
	 */
	public static String postMultipart(String url, Map<String, String> params, Map<String, File> files) throws IOException {
		HttpClient client = getClient();

		HttpPost httpPost = createPost(url);
		MultipartEntity entity = new MultipartEntity();
		if (params != null && params.size() > 0) {
			Iterator<Entry<String, String>> iterator = params.entrySet().iterator();
			while (iterator.hasNext()) {
				Entry<String, String> entry = iterator.next();
				// Each text value becomes a UTF-8 part named by its map key; files follow as file
				// parts keyed the same way.
				StringBody sb = new StringBody(entry.getValue(), Charset.forName("UTF-8"));
				entity.addPart(entry.getKey(), sb);
			}
		}

		if (files != null && files.size() > 0) {
			Iterator<Entry<String, File>> iterator = files.entrySet().iterator();
			while (iterator.hasNext()) {
				Entry<String, File> entry = iterator.next();
				FileBody fb = new FileBody(entry.getValue());
				entity.addPart(entry.getKey(), fb);
			}
		}
		httpPost.setEntity(entity);

		HttpResponse response = client.execute(httpPost);
		HttpEntity entity2 = response.getEntity();
		String content = entity2 != null ? EntityUtils.toString(entity2, HTTP.UTF_8) : null;
		return content;
	}

	/**
	 * Synchronized so two threads calling at once cannot each build a client.
	 */
	public static synchronized DefaultHttpClient getClient() {
		if (client == null) {
			client = createClient();
		}
		return client;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manger = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeInfo = manger.getActiveNetworkInfo();
		// No active network means unavailable; a network that is still connecting counts as
		// available.
		if (activeInfo == null) {
			return false;
		}
		return activeInfo.isConnectedOrConnecting();
	}

	public static String getText(String url) throws IOException {
		return StreamUtil.readString(getStream(url));
	}

	private static synchronized DefaultHttpClient createClient() {
		HttpParams params = new BasicHttpParams();
		// /设置http版本
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		// /设置字符集
		HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
		// /设置是否使用期望100的响应头
		HttpProtocolParams.setUseExpectContinue(params, true);
		SchemeRegistry schemeRegistry = new SchemeRegistry();

		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		// The thread-safe manager is what lets the single shared client serve concurrent requests.
		ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(params, schemeRegistry);
		// Connect and read timeouts are both 30000 ms. They are set on params, which the client
		// below is built with.
		HttpConnectionParams.setConnectionTimeout(params, 30000);
		HttpConnectionParams.setSoTimeout(params, 30000);
		DefaultHttpClient client = new DefaultHttpClient(ccm, params);
		// Uses browser-compatible cookie parsing and joins all cookies into one Cookie header.
		client.getParams().setParameter("http.protocol.cookie-policy", CookiePolicy.BROWSER_COMPATIBILITY);
		client.getParams().setParameter("http.protocol.single-cookie-header", true);
		return client;
	}

	private static HttpGet createGet(String url) {
		HttpGet httpGet = new HttpGet(url);
		// The same timestamp string goes into both the header and the hash, so the receiver can
		// recompute the authenticator from the header.
		String timeStamp = buildTimeStamp();
		String authenticatorSource = buildAuthenticator(timeStamp);
		httpGet.setHeader("sourceAddr", "app");
		httpGet.setHeader("timeStamp", timeStamp);
		httpGet.setHeader("authenticatorSource", authenticatorSource);
		return httpGet;
	}

	private static void disableKeepAlive() {
		System.setProperty("http.keepAlive", "false");
	}

	private static String buildTimeStamp() {
		// Produces ten digits, month first and seconds last, in the default time zone; there is no
		// year, so a value recurs yearly.
		SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
		String timeStamp = sdf.format(new Date(System.currentTimeMillis()));
		return timeStamp;
	}

	private static HttpPost createPost(String url) {
		HttpPost httppost = new HttpPost(url);
		String timeStamp = buildTimeStamp();
		String authenticatorSource = buildAuthenticator(timeStamp);
		httppost.setHeader("sourceAddr", "app");
		httppost.setHeader("timeStamp", timeStamp);
		httppost.setHeader("authenticatorSource", authenticatorSource);
		return httppost;
	}

	/**
	 * The hash input is "app", then the fixed string, then timeStamp, concatenated in that order.
	 * Changing the order or any part changes the result.
	 */
	private static String buildAuthenticator(String timeStamp) {
		String sourceAddr = "app";
		String pwd = "AUTH_SECRET_PLACEHOLDER";
		String content = sourceAddr + pwd + timeStamp;
		String authenticatorSource = Md5Util.md5(content);
		return authenticatorSource;
	}

}
