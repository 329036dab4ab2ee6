// Stand-in for the image pipeline's producer context, holding the request and its URL.
package com.facebook.imagepipeline.producers;

public class d_2 {
    public static final class Request {
        public final String b;

        public Request(String url) {
            this.b = url;
        }
    }

    public final Request a;

    public d_2(Request request) {
        this.a = request;
    }
}
