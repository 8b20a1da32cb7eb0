/*
 * Supplies ArticlesViewModel instances through a Factory whose get returns Object, so callers cast
 * the result. Both providers are read on each get, not in the constructor, so their own scoping
 * decides whether instances share a repository or presenter.
 */
package app.home.viewmodels;

import javax.inject.Provider;
import app.di.internal.Factory;
import app.account.AccountPresenter;
import app.account.ArticleRepository;

/**
 * Every get() builds a new ArticlesViewModel, passing the repository and then accountPresenter in
 * constructor order.
 */
public final class ArticlesViewModelFactory implements Factory {
    public final Provider<ArticleRepository> articlesRepositoryProvider;
    public final Provider<AccountPresenter> accountPresenterProvider;

    public ArticlesViewModelFactory(Provider<ArticleRepository> articlesRepositoryProvider, Provider<AccountPresenter> accountPresenterProvider) {
        this.articlesRepositoryProvider = articlesRepositoryProvider;
        this.accountPresenterProvider = accountPresenterProvider;
    }

    @Override
    public Object get() {
        return new ArticlesViewModel(articlesRepositoryProvider.get(), accountPresenterProvider.get());
    }
}
