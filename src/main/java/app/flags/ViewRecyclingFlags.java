/* Whether views are recycled. */
package app.flags;

public final class ViewRecyclingFlags {
    public final boolean viewRecycling;

    public ViewRecyclingFlags(boolean viewRecycling) {
        this.viewRecycling = viewRecycling;
    }

    /**
     * Returns the flag fixed at construction; the final field means it cannot change later.
     */
    public boolean enableViewRecycling() {
        return viewRecycling;
    }
}
