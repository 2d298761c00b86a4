// Stand-in for the SDK's obfuscated HTTP client interface (outside code that can't be had):
// getParams().a(name, value) hands on to Apache httpclient 4.5's HttpParams.setParameter, turning an
// n_2 proxy host into the HttpHost httpclient reads. Only what DownloadManager and NetworkUtils use.
package b.a.a.b;

import b.a.a.n_2;

import org.apache.http.params.HttpParams;

public interface j {
    Params getParams();

    final class Params {
        private final HttpParams params;

        public Params(HttpParams params) {
            this.params = params;
        }

        public void a(String name, Object value) {
            params.setParameter(name, value instanceof n_2 ? ((n_2) value).host : value);
        }
    }
}
