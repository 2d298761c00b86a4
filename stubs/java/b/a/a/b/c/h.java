// Stand-in for the SDK's obfuscated HTTP GET request class (outside code that can't be had):
// a thin wrapper handing on to Apache httpclient 4.5's HttpGet. Only what DownloadManager uses.
package b.a.a.b.c;

import org.apache.http.client.methods.HttpGet;

public class h {
    public final HttpGet get;

    public h(String uri) {
        get = new HttpGet(uri);
    }
}
