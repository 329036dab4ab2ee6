// Stand-in for a library callback that a() runs.
package m3;

public interface f_2 {
    void a();
}
