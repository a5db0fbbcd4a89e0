/*
 * Sends account and match requests as JSON to one server and returns the parsed JSON reply. Each
 * public request method wraps its payload with the same device header and hands it to postJson,
 * which lazily builds one HTTP client shared by all instances, posts the request, undoes gzip when
 * the reply says so, and parses the text. Any failure inside postJson yields null rather than an
 * exception, so callers have to check the result.
 */
package com.belratia.score.net;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerClient {

	/**
	 * Shared by every ServerClient and created on first use inside postJson; its thread-safe
	 * connection manager lets concurrent posts use it.
	 */
	private static DefaultHttpClient httpClient =null;

	private static String readStream(InputStream is){
		BufferedReader reader=new BufferedReader(new InputStreamReader(is));
		 StringBuilder sb = new StringBuilder();
		    String line = null;
		    try {
		        while ((line = reader.readLine()) != null) {
		            // Bytes are decoded with the platform default charset, and each line ends in
		            // "\n" whatever line ending the server sent.
		            sb.append(line + "\n");
		        }
		    } catch (IOException e) {
		        // A read error is only printed; the text read so far is still returned, so a
		        // cut-off reply fails later at JSON parsing.
		        e.printStackTrace();
		    } finally {
		        try {
		            is.close();
		        } catch (IOException e) {
		            e.printStackTrace();
		        }
		    }
		    return sb.toString();

	}
	public static DefaultHttpClient createHttpClient() {
		HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "utf-8");
		// With expect-continue off, the body is sent at once instead of waiting for an interim 100
		// response.
		params.setBooleanParameter("http.protocol.expect-continue", false);
		HttpConnectionParams.setStaleCheckingEnabled( params, true );
        // 10 seconds to connect and 15 seconds of silence while reading, after which execute
        // throws and postJson returns null.
        HttpConnectionParams.setConnectionTimeout( params, 10000 );
        HttpConnectionParams.setSoTimeout( params, 15000 );
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
		sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
		registry.register(new Scheme("https", sslSocketFactory, 443));
		ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, registry);
		return new DefaultHttpClient(manager, params);
	}
	public static JSONObject postJson(String url,JSONObject json)  {
		try{
			 // The lock guards only the creation of the client, so two first calls cannot each
			 // build one; the request itself runs outside it.
			 synchronized (ServerClient.class) {
				 if(httpClient==null)
				 {
					 httpClient=createHttpClient();
				 }
			 }

			 HttpPost request=new HttpPost(url);
			 StringEntity requestBody = new StringEntity(json.toString(), "UTF-8");
			 request.setEntity(requestBody);
			 request.setHeader("Accept","application/json");
			 request.setHeader("Content-type","application/json");
			 // gzip is requested here, and the reply is unwrapped below only when Content-Encoding
			 // names gzip, ignoring case.
			 request.setHeader( "Accept-Encoding","gzip" );
			 HttpResponse response = httpClient.execute( request );

			 HttpEntity entity = response.getEntity();
			 if (entity != null) {
				 InputStream instream = entity.getContent();
				 Header contentEncoding = response.getFirstHeader( "Content-Encoding" );
				 if( contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip") ) {
					 instream = new GZIPInputStream( instream );
				 }

				 String  responseText = readStream(instream);
				 instream.close();
				 JSONObject result=new JSONObject(responseText);
				 // The whole parsed reply is written to the Android log at info level.
				 Log.i("HttpClient", "<JSONObject>\n"+result.toString()+"\n</JSONObject>");
				 return result;
				 

			 }
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		// Reached on any exception, including a reply that is not a JSON object, and when the
		// response has no body.
		return null;
	}

	// Base of every URL below; the system property score.server points it at another server.
	String server=System.getProperty("score.server","https://www.scoreboard.example");

	String registerUrl=server+"/isk/register";

	String loginUrl=server+"/isk/login";

	String publishUrl=server+"/isk/publish";

	String resetUrl=server+"/isk/reset";
	
	String deviceUrl=server+"/isk/device";
	
	public ServerClient() {
	}


	/**
	 * The same three header fields are built again in register, login and publish, so each copy
	 * has to be changed on its own.
	 */
	public JSONObject resetPassword(String email)throws JSONException {
		JSONObject request = new JSONObject();
		request.put("email",email);

		JSONObject header=new JSONObject();
		header.put("deviceType","Android");
		header.put("deviceVersion","2.0");
		header.put("language","es-es");

		request.put("header", header);

		return postJson(resetUrl,request);

	}

	/**
	 * JSONException is declared because put declares it; the keys here are fixed strings.
	 */
	public JSONObject register(String email, String password) throws JSONException {
		JSONObject request = new JSONObject();
		request.put("email",email);
		request.put("password",password);

		JSONObject header=new JSONObject();
		header.put("deviceType","Android");
		header.put("deviceVersion","2.0");
		header.put("language","es-es");

		request.put("header", header);

		return postJson(registerUrl,request);

	}

	public JSONObject login(String email, String password)throws JSONException  {
		JSONObject request = new JSONObject();
		request.put("email",email);
		request.put("password",password);

		JSONObject header=new JSONObject();
		header.put("deviceType","Android");
		header.put("deviceVersion","2.0");
		header.put("language","es-es");

		request.put("header", header);

		return postJson(loginUrl,request);

	}

	/**
	 * Same request layout as resetPassword, with the match data in place of the email.
	 */
	public JSONObject publish(JSONObject match)throws JSONException  {
		JSONObject request = new JSONObject();
		request.put("match",match);

		JSONObject header=new JSONObject();
		header.put("deviceType","Android");
		header.put("deviceVersion","2.0");
		header.put("language","es-es");

		request.put("header", header);

		return postJson(publishUrl,request);

	}






}
