package app.home.viewmodels;

import e.q.y;

/**
 * Subclasses must define clearDisposables; several here leave it empty.
 */
public abstract class BaseViewModel extends y {
    public abstract void clearDisposables();
}
