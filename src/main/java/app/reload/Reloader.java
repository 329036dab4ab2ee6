/* Reloads the app. */
package app.reload;

public interface Reloader {
    void reload();
}
