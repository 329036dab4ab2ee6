/* Updates a view. */
package app.widgets;

public interface ViewUpdater {
    void update();
}
