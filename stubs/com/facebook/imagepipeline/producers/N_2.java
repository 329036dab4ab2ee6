// Stand-in for the image pipeline's fetch callback.
package com.facebook.imagepipeline.producers;

import java.io.InputStream;

public interface N_2 {
    void c(InputStream response, int length);

    void b(Throwable error);
}
