package injectors;

import com.vellania.imc.activities.ArticleActivity;

/**
 * The component's entry for ArticleActivity (it has no injected fields).
 */
public interface ArticleActivityInjector {
  void injectArticleActivity(ArticleActivity articleActivity);
}
