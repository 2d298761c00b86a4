// Stand-in for the SDK's obfuscated host class (outside code that can't be had), used as a proxy
// address: a thin wrapper handing on to Apache httpclient 4.5's HttpHost.
package b.a.a;

import org.apache.http.HttpHost;

public class n_2 {
    public final HttpHost host;

    public n_2(String hostname, int port) {
        host = new HttpHost(hostname, port);
    }
}
