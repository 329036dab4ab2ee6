// Stand-in for the image pipeline's fetch state: its producer context and response time.
package com.facebook.imagepipeline.producers;

public class x_2 {
    public final Object b;
    public long g;

    public x_2(Object context) {
        this.b = context;
    }
}
