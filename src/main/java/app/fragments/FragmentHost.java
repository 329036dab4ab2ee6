/* Hosts fragments with their fragment manager. */
package app.fragments;

public final class FragmentHost {
    public final Q_2 fragmentManager;

    public FragmentHost(Q_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
