/*
 * Factory that makes a new EmptyViewModel on each get(); INSTANCE is the shared factory.
 */
package app.home.viewmodels;

import app.di.internal.Factory;

public final class EmptyViewModelFactory implements Factory<EmptyViewModel> {
  public static final EmptyViewModelFactory INSTANCE = new EmptyViewModelFactory();

  @Override
  public EmptyViewModel get() {
    return new EmptyViewModel();
  }
}
