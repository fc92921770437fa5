// Stand-in for androidx's object list: size items held in values.
package collection;

public final class ObjectArray {
    public Object[] values = new Object[16];
    public int size;
}
