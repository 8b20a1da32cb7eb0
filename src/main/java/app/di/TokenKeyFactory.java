package app.di;

import com.braveza.di.ApiModule;

/**
 * Supplies the token key String held in tokenKeyProvider. No other factory in this graph takes it.
 */
public final class TokenKeyFactory implements h.c.c_2 {
    public final ApiModule module;

    public TokenKeyFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        String tokenKey = module.get2c2pTokenKey();
        g.e.a.b.f.r.f_2.b(tokenKey, "Cannot return null from a non-@Nullable @Provides method");
        return tokenKey;
    }
}
