package injectors;

import com.vellania.imc.activities.ArticleActivity;

/**
 * Injects ArticleActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface ArticleActivityInjector {
  void injectArticleActivity(ArticleActivity articleActivity);
}
