// Stand-in for androidx's lifecycle owner; f gives its lifecycle.
package androidx.lifecycle;

public interface o_2 {
    a0_2 f();
}
