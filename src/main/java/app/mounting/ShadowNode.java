/* A mounted node; refs counts the holds on it. */
package app.mounting;

public final class ShadowNode {
    public int refs = 1;
}
