package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Keeps final references to six views of the profile details form. They are set once, from
 * positional constructor arguments.
 */
public abstract class ProfileDetailsBindingBase extends ViewDataBinding {

    public final TextInputLayout addressLayout;
    public final TextView occupationView;
    public final ChipGroup genderGroup;
    public final TextInputLayout occupationLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout dobLayout;

    /**
     * Parameters are matched by position only. Many share a type (TextInputLayout, TextView,
     * Chip), so a swapped argument still compiles and binds the wrong view.
     */
    public ProfileDetailsBindingBase(Object bindingComponent, View root, int localFieldCount, TextInputLayout addressLayout, TextView userAddressTitle, Chip maleGenderChip, TextView occupationView, ChipGroup genderGroup, TextView genderTitle, Chip femaleGenderChip, TextInputLayout occupationLayout, TextView phoneNumberTitle, TextInputLayout phoneLayout, TextView dobTitle, TextInputLayout dobLayout, TextView occupationTitle) {
        super(bindingComponent, root, localFieldCount);
        this.addressLayout = addressLayout;
        this.occupationView = occupationView;
        this.genderGroup = genderGroup;
        this.occupationLayout = occupationLayout;
        this.phoneLayout = phoneLayout;
        this.dobLayout = dobLayout;
    }
}
