// Stand-in for the hash table's shared metadata of an empty table: one group, sentinel first.
package q;

public final class Groups {
    public static final long[] EMPTY = {0x80808080808080FFL};
}
