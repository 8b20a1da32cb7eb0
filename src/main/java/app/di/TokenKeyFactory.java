/*
 * Supplies the string from ApiModule.get2c2pTokenKey, rejecting null; it takes no other provider.
 */
package app.di;

import dagger.internal.Preconditions;
import app.di.internal.Factory;
import com.braveza.di.ApiModule;

public final class TokenKeyFactory implements Factory {
    public final ApiModule module;

    public TokenKeyFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        String tokenKey = module.get2c2pTokenKey();
        // Throws NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(tokenKey, "Cannot return null from a non-@Nullable @Provides method");
        return tokenKey;
    }
}
