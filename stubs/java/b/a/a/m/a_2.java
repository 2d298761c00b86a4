// Stand-in for the SDK's obfuscated HTTP context class (outside code that can't be had):
// a thin wrapper handing on to Apache httpclient 4.5's BasicHttpContext.
package b.a.a.m;

import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class a_2 {
    public final HttpContext context = new BasicHttpContext();
}
