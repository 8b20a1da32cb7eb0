/*
 * Stand-in for the data-binding runtime's DataBindingComponent (not served). The compiler
 * generates it with getters for instance binding adapters; this app's bindings use none, so it
 * has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
