/* An entry of the fragment manager. */
package app.fragments;

public final class FragmentEntry {
}
