// Stand-in for the SDK's obfuscated default HTTP client (outside code that can't be had):
// hands on to Apache httpclient 4.5's DefaultHttpClient (direct connections unless a proxy is set in
// its params). Only what DownloadManager and NetworkUtils use.
package b.a.a.h.b;

import b.a.a.b.c.h;
import b.a.a.b.j;
import b.a.a.m.a_2;
import b.a.a.s;

import java.io.IOException;

import org.apache.http.impl.client.DefaultHttpClient;

public class k implements j {
    private final DefaultHttpClient client = new DefaultHttpClient();

    public Params getParams() {
        return new Params(client.getParams());
    }

    public s execute(h request, a_2 context) throws IOException {
        return new s(client.execute(request.get, context.context));
    }
}
