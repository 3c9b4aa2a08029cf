package app.injection;

/**
 * The Hilt component is cast to this type so BaseArticleDetailFragment can inject the article
 * detail fragment once it is attached.
 */
public interface ArticleDetailComponent {

    void inject(ArticleDetailFragment fragment);
}
