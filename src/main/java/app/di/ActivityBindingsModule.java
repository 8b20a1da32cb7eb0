/*
 * Declares no members and serves only as a type name.
 */
package app.di;

public interface ActivityBindingsModule {
}
