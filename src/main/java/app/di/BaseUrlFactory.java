package app.di;

import com.braveza.di.ApiModule;

/**
 * Supplies the base URL String that the Retrofit builder factory receives.
 */
public final class BaseUrlFactory implements h.c.c_2 {
    public final ApiModule module;

    public BaseUrlFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        String baseURLR = module.getBaseURLR();
        g.e.a.b.f.r.f_2.b(baseURLR, "Cannot return null from a non-@Nullable @Provides method");
        return baseURLR;
    }
}
