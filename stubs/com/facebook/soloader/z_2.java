// Stand-in for the native library loader's library source; nothing is read from it here.
package com.facebook.soloader;

public class z_2 {
}
