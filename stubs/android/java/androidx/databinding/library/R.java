/*
 * Stand-in for the data-binding runtime's resource class (androidx.databinding.library.R, not
 * served): its one id, the key under which a binding is kept on its root view, is declared by the
 * app in src/main/res/values/ids_shared.xml.
 */
package androidx.databinding.library;

public final class R {
    public static final class id {
        public static final int dataBinding = com.braveza.R.id.dataBinding;
    }
}
