// Stand-in for the SDK's obfuscated HTTP response class (outside code that can't be had): a thin
// wrapper handing on to Apache httpclient 4.5's HttpResponse. a() is the status line (b() its code),
// b() the entity (f() its content stream, c() its length). Only what DownloadManager uses.
package b.a.a;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class s {
    private final HttpResponse response;

    public s(HttpResponse response) {
        this.response = response;
    }

    public Status a() {
        return new Status(response.getStatusLine());
    }

    public Entity b() {
        return new Entity(response.getEntity());
    }

    public static class Status {
        private final StatusLine line;

        Status(StatusLine line) {
            this.line = line;
        }

        public int b() {
            return line.getStatusCode();
        }
    }

    public static class Entity {
        private final HttpEntity entity;

        Entity(HttpEntity entity) {
            this.entity = entity;
        }

        public InputStream f() throws IOException {
            return entity.getContent();
        }

        public long c() {
            return entity.getContentLength();
        }
    }
}
