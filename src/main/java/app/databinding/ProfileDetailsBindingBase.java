/*
 * Keeps six profile-details views in public final fields: the date-of-birth, occupation, phone and
 * address input layouts, the gender error text and the gender chip group. The constructor receives
 * thirteen views in the order ProfileDetailsBinding supplies them, with each input layout or chip
 * next to its title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProfileDetailsBindingBase extends ViewDataBinding {

    public final TextInputLayout dobLayout;
    public final TextView genderErrorView;
    public final ChipGroup genderGroup;
    public final TextInputLayout occupationLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout addressLayout;

    /**
     * Order: date-of-birth layout and title, female chip, gender error, chip group, gender title,
     * male chip, then occupation, phone and address, each layout before its title.
     */
    public ProfileDetailsBindingBase(Object bindingComponent, View root, int localFieldCount, TextInputLayout dobLayout, TextView dobTitle, Chip femaleGenderChip, TextView genderErrorView, ChipGroup genderGroup, TextView genderTitle, Chip maleGenderChip, TextInputLayout occupationLayout, TextView occupationTitle, TextInputLayout phoneLayout, TextView phoneNumberTitle, TextInputLayout addressLayout, TextView userAddressTitle) {
        super(bindingComponent, root, localFieldCount);
        this.dobLayout = dobLayout;
        this.genderErrorView = genderErrorView;
        this.genderGroup = genderGroup;
        this.occupationLayout = occupationLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
    }
}
