package com.app.main.article;

import app.ui.ArticleActionListener;

/**
 * The article-action host (like, share, open, track ... with defaults in app.ui.ArticleActions)
 * under the name the legacy article detail implements it by.
 */
public interface ArticleActions2 extends ArticleActionListener {
}
