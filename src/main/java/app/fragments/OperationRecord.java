/* An operation as a transition effect records it. */
package app.fragments;

public final class OperationRecord {
    public final FragmentOperation operation;

    public OperationRecord(FragmentOperation operation) {
        this.operation = operation;
    }
}
