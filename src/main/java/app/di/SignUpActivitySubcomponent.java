package app.di;

import com.braveza.activities.SignUpActivity;

/**
 * Adds no members beyond its generic parent, typed on SignUpActivity.
 */
public interface SignUpActivitySubcomponent extends h.b.a.a_2<SignUpActivity> {
}
