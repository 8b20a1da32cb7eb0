package app.home.viewmodels;

import app.account.AccountPresenter;
import app.account.ArticleRepository;

/**
 * Every get() builds a new ArticlesViewModel, passing the repository and then disposables in
 * constructor order.
 */
public final class ArticlesViewModelFactory implements h.c.c_2 {
    public final m.a.a<ArticleRepository> articlesRepositoryProvider;
    public final m.a.a<AccountPresenter> disposablesProvider;

    public ArticlesViewModelFactory(m.a.a<ArticleRepository> articlesRepositoryProvider, m.a.a<AccountPresenter> disposablesProvider) {
        this.articlesRepositoryProvider = articlesRepositoryProvider;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public Object get() {
        return new ArticlesViewModel(articlesRepositoryProvider.get(), disposablesProvider.get());
    }
}
